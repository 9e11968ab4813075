/*
 * Stand-in for the backend's seeded content and file storage: fills a fresh Store with subjects,
 * article categories, articles with their PDF files, products, download items, help answers,
 * member plans, protocol text and the version record, and makes the bytes the server hands out
 * (a one-page PDF written from text, a solid-colour PNG, small HTML pages).
 */
package com.pelrolia.gaokaoexam.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Seed {

    private Seed() {
    }

    private static final String[][] SUBJECTS = {{"语文", "Chinese"}, {"数学", "Mathematics"}, {"英语", "English"},
            {"物理", "Physics"}, {"化学", "Chemistry"}, {"历史", "History"}, {"地理", "Geography"},
            {"政治", "Politics"}, {"日语", "Japanese"}};
    private static final int[] COLOURS = {0xC0392B, 0x2980B9, 0x27AE60, 0x8E44AD, 0xD35400, 0x7F8C8D,
            0x16A085, 0xB7950B, 0x2C3E50};

    static void fill(Store s) {
        s.files.put("icon_help.png", png(48, 48, 0x3498DB));
        for (int i = 0; i < SUBJECTS.length; i++) {
            String cn = SUBJECTS[i][0], en = SUBJECTS[i][1];
            String image = "files/img_" + Integer.toHexString(COLOURS[i]) + ".png";
            s.files.put(image.substring(6), png(64, 64, COLOURS[i]));
            Store.Category exam = category(s, 0, cn, cn + "高考真题");
            Store.Category note = category(s, 1, cn, cn + "知识点笔记");
            for (int year = 2023; year >= 2022; year--) {
                Store.Article a = article(s, exam, image, year + "年全国卷" + cn + "真题",
                        year + "年普通高等学校招生全国统一考试" + cn + "试卷", (year % 100) * 3 + i * 7, year + "-06-08 09:00:00");
                String head = "Gaokao " + year + " national paper - " + en;
                a.original = pdfFile(s, "paper_" + a.id + ".pdf", head, questions(en), null);
                a.parsing = pdfFile(s, "paper_" + a.id + "_parsing.pdf", head + " (answers)", null, answers(en));
                a.overall = pdfFile(s, "paper_" + a.id + "_all.pdf", head + " (questions and answers)", questions(en), answers(en));
            }
            for (int part = 1; part <= 2; part++) {
                Store.Article a = article(s, note, image, cn + "高频考点梳理（" + (part == 1 ? "一" : "二") + "）",
                        "按考纲整理的" + cn + "核心考点与易错点", 20 + part * 9 + i * 5, "2023-0" + (part + 2) + "-15 10:00:00");
                a.original = pdfFile(s, "note_" + a.id + ".pdf", en + " key points, part " + part, Arrays.asList(
                        "1. Core concepts listed in the exam outline.", "2. Typical question patterns and methods.",
                        "3. Common mistakes and how to avoid them.", "4. Practice: ten short exercises."), null);
            }
            if (i < 3) {
                product(s, cn + "一轮复习讲义（纸质版）", "覆盖全部考点，配套练习与答案", image, i, 39, true, 120 + i * 13);
                product(s, cn + "五年真题汇编（纸质版）", "2019-2023年全国卷真题及详解", image, i, 29, false, 86 + i * 9);
            }
        }
        s.downloadTypes.put("1", "真题试卷");
        s.downloadTypes.put("2", "复习资料");
        s.downloadTypes.put("3", "作文素材");
        String[][] dl = {{"1", "2023年高考数学全国甲卷"}, {"1", "2023年高考英语新课标I卷"}, {"2", "高中物理公式大全"},
                {"2", "高中化学方程式汇总"}, {"3", "高考作文常用名人素材100例"}};
        for (int k = 0; k < dl.length; k++) {
            String name = "download_" + (k + 1) + ".pdf";
            s.files.put(name, pdf("Download " + (k + 1), Arrays.asList("Study material for the gaokao.",
                    "Category " + dl[k][0] + ", item " + (k + 1) + ".")));
            s.downloads.add(new String[]{String.valueOf(s.newId()), dl[k][0], dl[k][1], name, "0"});
        }
        s.protocolText = "欢迎使用高考试题服务。\n1. 用户须使用本人手机号注册，并妥善保管密码。\n"
                        + "2. 平台资料仅供个人学习使用，不得转载或用于商业用途。\n"
                        + "3. 积分可通过签到、分享、邀请好友获得，用于查看试卷原文与解析。\n"
                        + "4. 我们仅收集提供服务所必需的信息，不会向第三方出售您的个人信息。";
        s.onlineText = "客服工作时间：每天 9:00-21:00\n请在“意见反馈”中留言，我们会在一个工作日内回复。";
        s.problems.addAll(Arrays.asList(new String[]{"如何获得积分？", "签到、分享、邀请好友", "每日签到可得5积分，连续签到每天多得1积分（最多10积分）；"
                                + "每次分享得5积分，每天3次；好友填写您的邀请码，您得20积分。"},
                        new String[]{"查看试卷扣多少积分？", "原文1积分，解析10积分", "查看原文扣除1积分，查看解析或原文+解析扣除10积分；"
                                + "同一份内容解锁后再次查看不再扣分。"},
                        new String[]{"忘记密码怎么办？", "通过短信验证码重置", "在登录页点击“忘记密码”，输入手机号获取验证码后设置新密码。"}));
        s.plans.addAll(Arrays.asList(new String[]{"月度会员", "18", "30天有效", "首月特惠"}, new String[]{"季度会员", "48", "90天有效", "8.9折"},
                        new String[]{"年度会员", "128", "365天有效", "最划算"}));
        s.memberRights.addAll(Arrays.asList(new String[]{"免积分查看", "会员期内查看原文与解析不扣积分"},
                        new String[]{"资料下载", "全部下载资料不限次数"}, new String[]{"专属客服", "问题优先处理"}));
        s.versionDesc.addAll(Arrays.asList("首个正式版本", "提供试卷、笔记、资料下载与积分功能"));
    }

    private static Store.Category category(Store s, int kind, String subject, String name) {
        Store.Category c = new Store.Category();
        c.id = s.newId();
        c.kind = kind;
        c.subject = subject;
        c.name = name;
        s.categories.put(c.id, c);
        return c;
    }

    private static Store.Article article(Store s, Store.Category c, String image, String title, String synopsis,
                                         int visit, String created) {
        Store.Article a = new Store.Article();
        a.id = s.newId();
        a.categoryId = c.id;
        a.subject = c.subject;
        a.type = c.kind;
        a.title = title;
        a.synopsis = synopsis;
        a.image = image;
        a.visit = visit;
        a.created = created;
        s.articles.put(a.id, a);
        return a;
    }

    private static void product(Store s, String name, String info, String image, int subject, int price,
                                boolean freeLook, int browse) {
        Store.Product p = new Store.Product();
        p.id = s.newId();
        p.name = name;
        p.info = info;
        p.keyword = "纸质资料";
        p.image = image;
        p.subjectType = String.valueOf(subject);
        p.examType = "2";
        p.price = price;
        p.freeLook = freeLook;
        p.browse = browse;
        s.products.put(p.id, p);
    }

    private static List<String> questions(String en) {
        return Arrays.asList("Part I  " + en + " - questions", "1. Read the material and answer the questions below.",
                "2. Choose the best option for each item (A/B/C/D).", "3. Fill in the blanks with the correct answers.",
                "4. Solve the problem and show all working.");
    }

    private static List<String> answers(String en) {
        return Arrays.asList("Part II  " + en + " - answers and analysis", "1. Key points: identify the main idea first.",
                "2. Answers: B, D, A, C; each option is explained in class notes.", "3. Scoring: full marks need complete steps.",
                "4. Common errors: skipped conditions and unit mistakes.");
    }

    private static String pdfFile(Store s, String name, String title, List<String> a, List<String> b) {
        List<String> lines = new ArrayList<>();
        if (a != null) lines.addAll(a);
        if (b != null) lines.addAll(b);
        s.files.put(name, pdf(title, lines));
        return "files/" + name;
    }

    /** A valid single-page PDF (A4, Helvetica) that shows the title and lines; text kept ASCII. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 50 790 Td (").append(pdfText(title)).append(") Tj ET\n");
        int y = 755;
        for (String line : lines) {
            content.append("BT /F1 12 Tf 50 ").append(y).append(" Td (").append(pdfText(line)).append(") Tj ET\n");
            y -= 20;
            if (y < 40) break;
        }
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + stream.length + " >>\nstream\n" + content + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) tail.append(String.format("%010d 00000 n \n", off));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\');
            b.append(c < 32 || c > 126 ? '?' : c);
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    /** A solid-colour RGB PNG of the given size. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** A plain HTML page with a title and one paragraph per line. */
    static byte[] html(String title, List<String> lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(title)).append("</title></head><body><h3>").append(esc(title)).append("</h3>");
        for (String line : lines) b.append("<p>").append(esc(line)).append("</p>");
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
