/*
 * Stand-in for the backend's database and business rules: users, verification codes, tokens,
 * points, sign-in, articles, products, cart, addresses, pre-orders, orders, payments, collections,
 * feedback and downloads, all kept in memory and seeded at start. Every answer is computed from
 * this data and the request; Server.java does the HTTP side.
 */
package com.pelrolia.gaokaoexam.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String NOT_LOGGED_IN = "未登录或token过期，请登录！";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATES = {"", "待支付", "待发货", "配送中", "已完成", "已取消"};

    /** An answer other than success: code and message go into the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as the handlers see it: JSON body and query merged, caller, base URL. */
    static final class Req {
        final JsonObject body;
        final Map<String, String> query;
        final String base;
        final String pathArg;
        User user;
        String msg = "success";

        Req(JsonObject body, Map<String, String> query, String base, String pathArg) {
            this.body = body;
            this.query = query;
            this.base = base;
            this.pathArg = pathArg;
        }

        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            String q = query.get(k);
            return q == null ? null : q.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return new BigDecimal(v).intValueExact();
            } catch (RuntimeException e) {
                throw new ApiError(400, "参数" + k + "格式不正确");
            }
        }

        boolean b(String k) {
            String v = s(k);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        String need(String k, String what) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new ApiError(400, "请填写" + what);
            return v;
        }

        String url(String rel) {
            return rel == null || rel.isEmpty() ? rel : base + rel;
        }
    }

    static final class User {
        int uid;
        String phone, nickname, avatar, salt, pwdHash, invitation, vipName = "普通会员";
        String age, province, city, areas, address;
        Integer invitedBy;
        int integral, sumIntegral;
        final List<String[]> integrals = new ArrayList<>();          // title, time, type, amount; newest first
        final TreeSet<LocalDate> signDays = new TreeSet<>();
        final List<Object[]> signs = new ArrayList<>();               // title, day, points; newest first
        final List<String[]> feedback = new ArrayList<>();            // content, time, reply, handled
        final java.util.Set<String> unlocked = new java.util.HashSet<>();
        final LinkedHashMap<Integer, int[]> cart = new LinkedHashMap<>();   // cartId -> {productId, num}
        final LinkedHashMap<Integer, Address> addresses = new LinkedHashMap<>();
        final LinkedHashMap<Integer, String> collects = new LinkedHashMap<>(); // articleId -> category
        final Map<String, Integer> learning = new HashMap<>();
        LocalDate shareDay;
        int sharesThatDay;
    }

    static final class Address {
        int id;
        String realName, phone, province, city, district, detail, cityId;
        boolean isDefault;
    }

    static final class Article {
        int id, categoryId, type, visit;
        String subject, title, synopsis, image, original, parsing, overall, created;
    }

    static final class Category {
        int id, kind;               // kind 0: exam papers, 1: notes
        String name, subject;
    }

    static final class Product {
        int id, browse, price;
        String name, info, keyword, image, subjectType, examType;
        boolean freeLook;
    }

    static final class Line {
        int productId, num, price;
        String name, image;
    }

    /** What a pre-order and an order share: number, owner and lines, with their total and count. */
    static class Basket {
        String no;
        int uid;
        List<Line> lines;

        int amount() {
            return lines.stream().mapToInt(l -> l.price * l.num).sum();
        }

        int count() {
            return lines.stream().mapToInt(l -> l.num).sum();
        }
    }

    static final class PreOrder extends Basket {
        List<Integer> cartIds;
    }

    static final class Order extends Basket {
        String created, remark;
        int state = 1;
        Address address;
        final List<String> trace = new ArrayList<>();
    }

    Clock clock = Clock.systemDefaultZone();
    final String adminKey;
    private final SecureRandom random = new SecureRandom();
    private final byte[] payKey = new byte[32];
    private int nextId = 1, nextUid = 10001, orderSeq;
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>();   // phone -> {code, LocalDateTime sent}
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<String, PreOrder> preOrders = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> downloadTypes = new LinkedHashMap<>();
    final List<String[]> downloads = new ArrayList<>();       // id, typeId, title, file, count
    final List<String[]> problems = new ArrayList<>();        // title, tips, answer
    final List<String[]> plans = new ArrayList<>();           // title, price, tips, active
    final List<String[]> memberRights = new ArrayList<>();    // title, tips
    String protocolText, onlineText;
    final String[] versionInfo = {"1", "1.0", "0", ""};             // code, name, forced, package path
    final List<String> versionDesc = new ArrayList<>();

    Store() {
        random.nextBytes(payKey);
        adminKey = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        Seed.fill(this);
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return j;
    }

    static <T> JsonArray map(Collection<T> c, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : c) a.add(f.apply(t));
        return a;
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    static int pages(int n, int limit) {
        return (n + limit - 1) / limit;
    }

    /** One page of items as {countKey: page count, listKey: [...]}; limit from the request or def. */
    static <T> JsonObject paged(Req r, int def, String countKey, String listKey, List<T> all, Function<T, JsonElement> f) {
        int limit = Math.max(1, r.i("limit", def));
        return o(countKey, pages(all.size(), limit), listKey, map(page(all, r.i("page", 1), limit), f));
    }

    private String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String digest(String alg, String s) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    int newId() {
        return nextId++;
    }

    User userByToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    private static JsonElement ok(Req r, String msg) {
        r.msg = msg;
        return new JsonObject();
    }

    private static User need(Req r) {
        if (r.user == null) throw new ApiError(401, NOT_LOGGED_IN);
        return r.user;
    }

    private void addIntegral(User u, String title, int type, int amount) {
        if (type == 1) {
            u.integral += amount;
            u.sumIntegral += amount;
        } else {
            u.integral -= amount;
        }
        u.integrals.add(0, new String[]{title, now(), String.valueOf(type), String.valueOf(amount)});
    }

    /** A request that names a userId must name the caller. */
    private static void sameUser(Req r, User u) {
        String uid = r.s("userId");
        if (uid != null && !uid.isEmpty() && !uid.equals(String.valueOf(u.uid))) throw new ApiError(403, "用户不匹配");
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
    }

    // ------------------------------------------------------------------ account

    /** The form the app's login sends: lower-case hex MD5 of password followed by phone. */
    static String loginForm(String sent, String phone) {
        return sent.matches("[0-9a-fA-F]{32}") ? sent.toLowerCase() : digest("MD5", sent + phone);
    }

    private void setPassword(User u, String sent) {
        if (!sent.matches("[0-9a-fA-F]{32}") && (sent.length() < 6 || sent.length() > 20)) throw new ApiError(400, "密码长度为6-20位");
        u.salt = randomHex(8);
        u.pwdHash = digest("SHA-256", u.salt + loginForm(sent, u.phone));
    }

    private boolean passwordMatches(User u, String sent) {
        return sent != null && !sent.isEmpty() && digest("SHA-256", u.salt + loginForm(sent, u.phone)).equals(u.pwdHash);
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    synchronized String pendingCode(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }

    synchronized JsonElement sendCode(Req r) {
        String phone = r.s("phone");
        checkPhone(phone);
        Object[] old = codes.get(phone);
        if (old != null && ((LocalDateTime) old[1]).plusSeconds(60).isAfter(LocalDateTime.now(clock))) throw new ApiError(429, "验证码发送过于频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Object[]{code, LocalDateTime.now(clock)});
        System.out.println("[sms] " + phone + " 验证码 " + code + " (5分钟内有效)");
        return ok(r, "验证码已发送");
    }

    synchronized JsonElement registerOrReset(Req r) {
        String phone = r.s("account");
        checkPhone(phone);
        String password = r.need("password", "密码");
        String captcha = r.need("captcha", "验证码");
        Object[] c = codes.get(phone);
        if (c == null || ((LocalDateTime) c[1]).plusMinutes(5).isBefore(LocalDateTime.now(clock))) {
            codes.remove(phone);
            throw new ApiError(400, "验证码已失效，请重新获取");
        }
        if (!c[0].equals(captcha)) throw new ApiError(400, "验证码错误");
        User u = byPhone(phone);
        boolean created = u == null;
        if (created) {
            u = new User();
            u.phone = phone;
        }
        setPassword(u, password);
        codes.remove(phone);
        if (created) {
            u.uid = nextUid++;
            u.nickname = "用户" + phone.substring(7);
            do {
                u.invitation = randomHex(3).toUpperCase();
            } while (byInvitation(u.invitation) != null);
            users.put(u.uid, u);
            addIntegral(u, "新用户注册奖励", 1, 10);
        }
        return ok(r, created ? "注册成功" : "密码重置成功");
    }

    private User byInvitation(String code) {
        return users.values().stream().filter(u -> u.invitation.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    synchronized JsonElement login(Req r) {
        String phone = r.s("account");
        checkPhone(phone);
        User u = byPhone(phone);
        if (u == null) throw new ApiError(400, "账号不存在，请先注册");
        if (!passwordMatches(u, r.s("password"))) throw new ApiError(400, "账号或密码错误");
        String token = randomHex(16);
        tokens.put(token, u.uid);
        r.msg = "登录成功";
        return o("uid", u.uid, "phone", u.phone, "nickname", u.nickname, "token", token, "invitation", u.invitation);
    }

    synchronized JsonElement changePassword(Req r) {
        User u = need(r);
        if (!passwordMatches(u, r.s("oldPassword"))) throw new ApiError(400, "原密码错误");
        setPassword(u, r.need("newPassword", "新密码"));
        tokens.values().removeIf(id -> id == u.uid);
        return ok(r, "密码修改成功，请重新登录");
    }

    synchronized JsonElement cancellation(Req r) {
        User u = need(r);
        users.remove(u.uid);
        tokens.values().removeIf(id -> id == u.uid);
        orders.values().removeIf(x -> x.uid == u.uid);
        preOrders.values().removeIf(x -> x.uid == u.uid);
        r.msg = "账号已注销";
        return GSON.toJsonTree(true);
    }

    synchronized JsonElement memberInfo(Req r) {
        User u = need(r);
        return o("nickname", u.nickname, "avatar", r.url(u.avatar), "phone", u.phone, "integral", u.integral,
                "collectCount", u.collects.size(), "vipName", u.vipName, "age", u.age, "province", u.province,
                "city", u.city, "areas", u.areas, "address", u.address);
    }

    synchronized JsonElement modifyMember(Req r) {
        User u = need(r);
        String name = r.need("user_name", "昵称");
        if (name.length() > 20) throw new ApiError(400, "昵称最多20个字");
        String age = r.s("age");
        if (age != null && !age.isEmpty() && !age.matches("\\d{1,3}")) throw new ApiError(400, "年龄格式不正确");
        u.nickname = name;
        u.age = age;
        if (r.s("province") != null) {
            u.province = r.s("province");
            u.city = r.s("city");
            u.areas = r.s("areas");
        }
        if (r.s("address") != null) u.address = r.s("address");
        return ok(r, "修改成功");
    }

    synchronized JsonElement invitation(Req r) {
        User u = need(r);
        String code = r.need("otherInvitation", "邀请码");
        User inviter = byInvitation(code);
        if (inviter == null) throw new ApiError(404, "邀请码不存在");
        if (inviter == u) throw new ApiError(400, "不能填写自己的邀请码");
        if (u.invitedBy != null) throw new ApiError(409, "您已填写过邀请码");
        u.invitedBy = inviter.uid;
        addIntegral(inviter, "邀请好友 " + u.nickname, 1, 20);
        addIntegral(u, "填写邀请码", 1, 100);
        return ok(r, "邀请码填写成功");
    }

    // ------------------------------------------------------------------ points, sign-in, share

    synchronized JsonElement integralUser(Req r) {
        User u = need(r);
        return o("integral", u.integral, "sumIntegral", u.sumIntegral, "deductionIntegral", u.integral,
                "frozenIntegral", 0);
    }

    synchronized JsonElement integralList(Req r) {
        User u = need(r);
        return paged(r, 10, "totalPage", "list", u.integrals,
                x -> o("title", x[0], "createTime", x[1], "type", Integer.parseInt(x[2]), "integral", Integer.parseInt(x[3])));
    }

    synchronized JsonElement signToday(Req r) {
        User u = need(r);
        LocalDate today = LocalDate.now(clock);
        if (u.signDays.contains(today)) throw new ApiError(409, "今日已签到，明天再来吧");
        int streak = 0;
        for (LocalDate d = today.minusDays(1); u.signDays.contains(d); d = d.minusDays(1)) streak++;
        int points = 5 + Math.min(streak, 5);
        u.signDays.add(today);
        u.signs.add(0, new Object[]{"每日签到", today.toString(), points});
        addIntegral(u, "每日签到", 1, points);
        r.msg = "签到成功";
        return o("integral", points);
    }

    synchronized JsonElement signList(Req r) {
        User u = need(r);
        return paged(r, 10, "totalPage", "list", u.signs,
                x -> o("title", x[0], "createDay", x[1], "number", x[2]));
    }

    synchronized JsonElement signInfo(Req r) {
        User u = need(r);
        YearMonth month = YearMonth.parse(r.need("year_and_month", "月份"));
        List<Integer> days = u.signDays.stream().filter(d -> YearMonth.from(d).equals(month))
                .map(LocalDate::getDayOfMonth).collect(Collectors.toList());
        return o("continue_number_days", days.size(), "list", days);
    }

    synchronized JsonElement share(Req r) {
        User u = need(r);
        sameUser(r, u);
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(u.shareDay)) {
            u.shareDay = today;
            u.sharesThatDay = 0;
        }
        if (u.sharesThatDay >= 3) throw new ApiError(409, "今日分享积分已达上限");
        u.sharesThatDay++;
        addIntegral(u, "分享得积分", 1, 5);
        return o("sharePoints", 5);
    }

    // ------------------------------------------------------------------ content

    private JsonObject articleJson(Req r, Article a) {
        return o("id", a.id, "title", a.title, "synopsis", a.synopsis, "content", r.url(a.original),
                "imageInput", r.url(a.image), "visit", a.visit, "type", a.type, "parsing", r.url(a.parsing),
                "overall", r.url(a.overall), "userCollect", r.user != null && r.user.collects.containsKey(a.id),
                "subject", a.subject, "createTime", a.created);
    }

    private List<Article> inCategory(int categoryId) {
        List<Article> l = articles.values().stream().filter(a -> a.categoryId == categoryId).collect(Collectors.toList());
        l.sort(Comparator.comparing((Article a) -> a.created).thenComparingInt(a -> a.id).reversed());
        return l;
    }

    synchronized JsonElement groups(Req r, int kind) {
        String subject = r.s("subject"), keyword = r.s("keyword");
        JsonArray out = new JsonArray();
        for (Category c : categories.values()) {
            if (c.kind != kind || (subject != null && !subject.isEmpty() && !subject.equals(c.subject))) continue;
            List<Article> l = inCategory(c.id);
            if (keyword != null && !keyword.isEmpty()) {
                l.removeIf(a -> !a.title.contains(keyword));
                if (l.isEmpty()) continue;
            }
            out.add(o("id", c.id, "name", c.name, "subject", c.subject, "count", l.size(),
                    "articleResponses", map(l.subList(0, Math.min(3, l.size())), a -> articleJson(r, a))));
        }
        return out;
    }

    synchronized JsonElement articlePage(Req r) {
        int categoryId = r.i("categoryId", 0);
        String subject = r.s("subject");
        List<Article> l = categoryId > 0 ? inCategory(categoryId) : articles.values().stream()
                .filter(a -> subject == null || subject.isEmpty() || subject.equals(a.subject))
                .sorted(Comparator.comparing((Article a) -> a.created).reversed()).collect(Collectors.toList());
        if (r.i("mode", 0) == 1) l.sort(Comparator.comparingInt((Article a) -> a.visit).reversed());
        return paged(r, 10, "totalPage", "list", l,
                a -> o("id", a.id, "title", a.title, "synopsis", a.synopsis, "content", r.url(a.original),
                        "visit", String.valueOf(a.visit), "type", a.type,
                        "unlocked", r.user != null && r.user.unlocked.contains(a.id + ":all")));
    }

    synchronized JsonElement articleInfo(Req r) {
        Article a = articles.get(r.i("id", 0));
        if (a == null) throw new ApiError(404, "文章不存在");
        a.visit++;
        return articleJson(r, a);
    }

    synchronized JsonElement infoRead(Req r) {
        User u = need(r);
        sameUser(r, u);
        Article a = articles.get(r.i("id", 0));
        if (a == null) throw new ApiError(404, "文章不存在");
        String type = r.need("fileType", "文件类型");
        int cost;
        String what;
        switch (type) {
            case "original": cost = 1; what = "原文"; break;
            case "parsing": cost = 10; what = "解析"; break;
            case "all": cost = 10; what = "原文+解析"; break;
            default: throw new ApiError(400, "未知的文件类型");
        }
        if (cost == 10 && (type.equals("all") ? a.overall : a.parsing) == null) throw new ApiError(404, "该内容没有" + what);
        String key = a.id + ":" + type;
        if (u.unlocked.contains(key)) {
            r.msg = "已解锁，本次查看不扣积分";
        } else {
            if (u.integral < cost) throw new ApiError(500, "积分不足，当前积分" + u.integral);
            addIntegral(u, "查看《" + a.title + "》" + what, 2, cost);
            u.unlocked.add(key);
            r.msg = "查看" + what + "扣除" + cost + "积分，剩余" + u.integral + "积分";
        }
        return GSON.toJsonTree(r.msg);
    }

    synchronized JsonElement categoryTree(Req r) {
        return map(categories.values(), c -> o("id", c.id, "name", c.name, "subject", c.subject, "type", c.kind,
                "count", inCategory(c.id).size()));
    }

    synchronized JsonElement products(Req r) {
        String subjectType = r.s("subjectType"), examType = r.s("examType"), keyword = r.s("keyword");
        List<Product> l = products.values().stream()
                .filter(p -> keyword == null || p.name.contains(keyword))
                .filter(p -> subjectType == null || subjectType.isEmpty() || subjectType.equals(p.subjectType))
                .filter(p -> examType == null || examType.isEmpty() || examType.equals(p.examType))
                .collect(Collectors.toList());
        return paged(r, 20, "totalPage", "list", l,
                p -> o("id", p.id, "storeName", p.name, "storeInfo", p.info, "keyword", p.keyword, "browse", p.browse,
                        "image", r.url(p.image), "freeLook", p.freeLook, "price", p.price));
    }

    synchronized JsonElement collectAdd(Req r) {
        User u = need(r);
        Article a = articles.get(r.i("id", 0));
        if (a == null) throw new ApiError(404, "文章不存在");
        if (u.collects.containsKey(a.id)) throw new ApiError(409, "已收藏");
        String category = r.s("category");
        u.collects.put(a.id, category == null || category.isEmpty() ? (a.type == 0 ? "试卷" : "资料") : category);
        return ok(r, "收藏成功");
    }

    synchronized JsonElement collectCancel(Req r) {
        User u = need(r);
        if (u.collects.remove(Integer.parseInt(r.pathArg)) == null) throw new ApiError(404, "未收藏该内容");
        return ok(r, "已取消收藏");
    }

    synchronized JsonElement collectList(Req r) {
        User u = need(r);
        List<Integer> ids = new ArrayList<>(u.collects.keySet());
        java.util.Collections.reverse(ids);
        ids.removeIf(id -> !articles.containsKey(id));
        return paged(r, 20, "totalPage", "list", ids, id -> {
            Article a = articles.get(id);
            return o("id", a.id, "title", a.title, "content", r.url(a.original), "visit", String.valueOf(a.visit),
                    "type", a.type, "productId", r.url(a.image), "category", u.collects.get(id));
        });
    }

    synchronized JsonElement version(Req r) {
        return o("app_code", Integer.parseInt(versionInfo[0]), "app_version", versionInfo[1], "desc", versionDesc,
                "is_update", versionInfo[2], "address", r.url(versionInfo[3]));
    }

    synchronized JsonElement protocol(Req r) {
        return o("networkServicesProtocol", protocolText, "privacyAgreementAddress", 1);
    }

    synchronized JsonElement payItems(Req r) {
        return o("memberInfos", map(memberRights, x -> o("title", x[0], "tips", x[1])),
                "priceInfos", map(plans, x -> o("title", x[0], "price", x[1], "tips", x[2], "active", x[3])));
    }

    synchronized JsonElement problems(Req r) {
        List<Integer> idx = IntStream.range(0, problems.size()).boxed().collect(Collectors.toList());
        return o("online_url", r.url("page/online"), "questions_list", map(idx, i -> o("title", problems.get(i)[0],
                "tips", problems.get(i)[1], "content_url", r.url("page/problem/" + i),
                "icon_url", r.url("files/icon_help.png"))));
    }

    /** HTML pages linked from answers: page/online, page/problem/{i}. */
    synchronized byte[] page(String path) {
        if (path.equals("page/online")) return Seed.html("在线客服", Arrays.asList(onlineText.split("\n")));
        int i = path.matches("page/problem/\\d{1,3}") ? Integer.parseInt(path.substring(13)) : -1;
        return i >= 0 && i < problems.size() ? Seed.html(problems.get(i)[0], Arrays.asList(problems.get(i)[2].split("\n"))) : null;
    }

    // ------------------------------------------------------------------ downloads, feedback, statistics

    synchronized JsonElement dataTypes(Req r) {
        return o("type_list", map(downloadTypes.entrySet(), e -> o("type_id", e.getKey(), "type_name", e.getValue())));
    }

    synchronized JsonElement downloadList(Req r) {
        String keyword = r.s("keyword"), type = r.s("type");
        List<String[]> l = downloads.stream()
                .filter(d -> type == null || type.isEmpty() || type.equals(d[1]))
                .filter(d -> keyword == null || keyword.isEmpty() || d[2].contains(keyword))
                .collect(Collectors.toList());
        return paged(r, 10, "page_count", "download_list", l,
                d -> o("download_id", d[0], "title", d[2], "file_url", r.url("files/" + d[3]),
                        "file_size", String.format("%.2f", Math.max(0.01, files.get(d[3]).length / 1048576.0)),
                        "downnum", d[4]));
    }

    synchronized JsonElement statistics(Req r) {
        if ("3".equals(r.s("type"))) {
            String id = r.need("inc_id", "资料编号");
            String[] d = downloads.stream().filter(x -> x[0].equals(id)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "资料不存在"));
            d[4] = String.valueOf(Integer.parseInt(d[4]) + 1);
        } else {
            User u = need(r);
            String key = r.need("courses_type", "类型") + ":" + r.need("courses_id", "编号");
            u.learning.merge(key, Math.max(0, r.i("learning_time", 0)), Integer::sum);
        }
        return new JsonObject();
    }

    synchronized JsonElement feedbackAdd(Req r) {
        User u = need(r);
        String content = r.need("content", "反馈内容");
        if (content.length() > 500) throw new ApiError(400, "反馈内容最多500字");
        u.feedback.add(0, new String[]{content, now(), null, null});
        return ok(r, "提交成功");
    }

    synchronized JsonElement feedbackList(Req r) {
        User u = need(r);
        return paged(r, 10, "page_count", "feedback_list", u.feedback,
                f -> o("content", f[0], "create_time", f[1], "reply_content", f[2], "handle_time", f[3]));
    }

    // ------------------------------------------------------------------ addresses

    private JsonObject addressJson(Address a) {
        return o("id", a.id, "realName", a.realName, "phone", a.phone, "province", a.province, "city", a.city,
                "district", a.district, "detail", a.detail, "cityId", a.cityId, "isDefault", a.isDefault);
    }

    private static Address defaultAddress(User u) {
        return u.addresses.values().stream().filter(a -> a.isDefault).findFirst().orElse(null);
    }

    synchronized JsonElement addressList(Req r) {
        User u = need(r);
        List<Address> l = new ArrayList<>(u.addresses.values());
        l.sort(Comparator.comparing((Address a) -> !a.isDefault).thenComparingInt(a -> a.id));
        return paged(r, 20, "totalPage", "list", l, this::addressJson);
    }

    synchronized JsonElement addressEdit(Req r) {
        User u = need(r);
        int id = r.i("id", 0);
        Address a = id > 0 ? u.addresses.get(id) : new Address();
        if (a == null) throw new ApiError(404, "地址不存在");
        String name = r.need("realName", "收货人"), phone = r.s("phone"), detail = r.need("detail", "详细地址");
        checkPhone(phone);
        JsonObject g = r.body.getAsJsonObject("address");
        String province = g == null ? null : str(g, "province");
        if (province == null || province.isEmpty()) throw new ApiError(400, "请选择所在地区");
        a.realName = name;
        a.phone = phone;
        a.detail = detail;
        a.province = province;
        a.city = str(g, "city");
        a.district = str(g, "district");
        a.cityId = str(g, "cityId");
        if (id == 0) {
            a.id = newId();
            u.addresses.put(a.id, a);
        }
        boolean wantDefault = r.b("isDefault");
        if (wantDefault || defaultAddress(u) == null) {
            u.addresses.values().forEach(x -> x.isDefault = false);
            a.isDefault = true;
        } else if (a.isDefault) {
            Address other = u.addresses.values().stream().filter(x -> x != a).findFirst().orElse(null);
            if (other != null) {
                a.isDefault = false;
                other.isDefault = true;
            }
        }
        return ok(r, id == 0 ? "添加成功" : "修改成功");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    synchronized JsonElement addressDel(Req r) {
        User u = need(r);
        Address a = u.addresses.remove(r.i("id", 0));
        if (a == null) throw new ApiError(404, "地址不存在");
        if (a.isDefault && !u.addresses.isEmpty()) u.addresses.values().iterator().next().isDefault = true;
        return ok(r, "删除成功");
    }

    // ------------------------------------------------------------------ cart

    synchronized JsonElement cartSave(Req r) {
        User u = need(r);
        int num = checkNum(r.i("cartNum", 1));
        int cartId = r.i("id", 0);
        if (cartId > 0) {
            int[] e = u.cart.get(cartId);
            if (e == null) throw new ApiError(404, "购物车中没有该商品");
            e[1] = num;
            return ok(r, "修改成功");
        }
        Product p = products.get(r.i("productId", 0));
        if (p == null) throw new ApiError(404, "商品不存在");
        for (int[] e : u.cart.values()) {
            if (e[0] == p.id) {
                e[1] = Math.min(999, e[1] + num);
                return ok(r, "添加成功");
            }
        }
        u.cart.put(newId(), new int[]{p.id, num});
        return ok(r, "添加成功");
    }

    synchronized JsonElement cartList(Req r) {
        User u = need(r);
        List<Map.Entry<Integer, int[]>> l = new ArrayList<>(u.cart.entrySet());
        if (r.b("isValid")) l.removeIf(e -> !products.containsKey(e.getValue()[0]));
        java.util.Collections.reverse(l);
        int totalNum = 0, totalPrice = 0;
        for (Map.Entry<Integer, int[]> e : l) {
            Product p = products.get(e.getValue()[0]);
            totalNum += e.getValue()[1];
            totalPrice += p == null ? 0 : p.price * e.getValue()[1];
        }
        JsonObject out = paged(r, 20, "totalPage", "list", l, e -> {
            Product p = products.get(e.getValue()[0]);
            return o("id", e.getKey(), "productId", e.getValue()[0], "storeName", p == null ? "已下架商品" : p.name,
                    "price", p == null ? 0 : p.price, "image", p == null ? null : r.url(p.image),
                    "cartNum", e.getValue()[1], "checked", false, "valid", p != null);
        });
        out.addProperty("totalNum", totalNum);
        out.addProperty("totalPrice", totalPrice);
        return out;
    }

    synchronized JsonElement cartDelete(Req r) {
        User u = need(r);
        String ids = r.need("ids", "购物车编号");
        List<Integer> list = Arrays.stream(ids.split(",")).map(x -> Integer.parseInt(x.trim())).collect(Collectors.toList());
        for (Integer id : list) if (!u.cart.containsKey(id)) throw new ApiError(404, "购物车中没有该商品");
        list.forEach(u.cart::remove);
        return ok(r, "删除成功");
    }

    // ------------------------------------------------------------------ orders

    private static int checkNum(int num) {
        if (num < 1 || num > 999) throw new ApiError(400, "数量应在1-999之间");
        return num;
    }

    private Line line(Product p, int num) {
        Line l = new Line();
        l.productId = p.id;
        l.num = checkNum(num);
        l.price = p.price;
        l.name = p.name;
        l.image = p.image;
        return l;
    }

    synchronized JsonElement preOrder(Req r) {
        User u = need(r);
        String type = r.need("preOrderType", "下单类型");
        JsonElement details = r.body.get("orderDetails");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) throw new ApiError(400, "请选择商品");
        PreOrder pre = new PreOrder();
        pre.uid = u.uid;
        pre.lines = new ArrayList<>();
        pre.cartIds = new ArrayList<>();
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if ("shoppingCart".equals(type)) {
                int cartId = Integer.parseInt(str(d, "shoppingCartId"));
                int[] c = u.cart.get(cartId);
                Product p = c == null ? null : products.get(c[0]);
                if (p == null) throw new ApiError(404, "购物车中没有该商品或商品已下架");
                pre.lines.add(line(p, c[1]));
                pre.cartIds.add(cartId);
            } else if ("buyNow".equals(type)) {
                Product p = products.get(Integer.parseInt(str(d, "productId")));
                if (p == null) throw new ApiError(404, "商品不存在");
                String n = str(d, "productNum");
                pre.lines.add(line(p, n == null ? 1 : Integer.parseInt(n)));
            } else {
                throw new ApiError(400, "不支持的下单类型");
            }
        }
        pre.no = "PRE" + randomHex(8);
        preOrders.put(pre.no, pre);
        return o("preOrderNo", pre.no);
    }

    private PreOrder ownPre(User u, String no) {
        PreOrder pre = preOrders.get(no);
        if (pre == null || pre.uid != u.uid) throw new ApiError(404, "预下单信息不存在或已失效");
        return pre;
    }

    synchronized JsonElement loadPre(Req r) {
        User u = need(r);
        PreOrder pre = ownPre(u, r.pathArg);
        Address a = defaultAddress(u);
        int total = pre.amount();
        JsonObject vo = o("payFee", total, "freightFee", 0, "couponFee", BigDecimal.ZERO, "proTotalFee", new BigDecimal(total),
                "orderProNum", pre.count(), "userIntegral", u.integral,
                "userBalance", 0, "isVideo", false, "cartIdList", pre.cartIds, "remark", "",
                "orderDetailList", map(pre.lines, l -> o("productId", l.productId, "productName", l.name,
                        "image", r.url(l.image), "price", l.price, "vipPrice", l.price, "payNum", l.num,
                        "sku", "默认", "attrValueId", 0, "productType", 0)));
        if (a != null) addressJson(a).entrySet().forEach(e -> vo.add(e.getKey().equals("id") ? "addressId" : e.getKey(), e.getValue()));
        return o("preOrderNo", pre.no, "payWeixinOpen", "1", "aliPayStatus", "1", "yuePayStatus", "0",
                "storeSelfMention", "false", "orderInfoVo", vo);
    }

    synchronized JsonElement createOrder(Req r) {
        User u = need(r);
        PreOrder pre = ownPre(u, r.need("preOrderNo", "预下单号"));
        Address a = u.addresses.get(r.i("addressId", 0));
        if (a == null) throw new ApiError(400, "请选择收货地址");
        Order o = new Order();
        o.no = "GK" + LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", ++orderSeq % 10000);
        o.uid = u.uid;
        o.lines = pre.lines;
        o.address = GSON.fromJson(GSON.toJson(a), Address.class);
        o.remark = r.s("mark") == null ? "" : r.s("mark");
        o.created = now();
        o.trace.add(o.created + " 订单已提交，等待付款");
        orders.put(o.no, o);
        preOrders.remove(pre.no);
        pre.cartIds.forEach(u.cart::remove);
        return o("orderNo", o.no, "order_amount", String.valueOf(o.amount()));
    }

    private Order ownOrder(Req r, String key) {
        User u = need(r);
        Order o = orders.get(r.need(key, "订单号"));
        if (o == null || o.uid != u.uid) throw new ApiError(404, "订单不存在");
        return o;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(payKey, "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a payment request for an unpaid order; no payment platform answers here, so it stays unpaid. */
    synchronized JsonElement pay(Req r) {
        Order o = ownOrder(r, "orderNo");
        if (o.state != 1) throw new ApiError(409, "订单当前状态不可支付");
        String payType = r.s("payType") == null ? "weixin" : r.s("payType");
        if (!payType.equals("weixin") && !payType.equals("alipay")) throw new ApiError(400, "不支持的支付方式");
        String nonce = randomHex(16);
        String ts = String.valueOf(clock.millis() / 1000);
        String paySign = sign(o.no + "|" + o.amount() + "|" + nonce + "|" + ts);
        String appId = System.getProperty("gaokao.pay.appId", ""), partner = System.getProperty("gaokao.pay.partnerId", "");
        JsonObject js = o("appId", appId, "partnerid", partner, "nonceStr", nonce, "timeStamp", ts,
                "paySign", paySign, "signType", "HMAC-SHA256", "packages", "Sign=WXPay");
        String ali = "app_id=" + appId + "&method=alipay.trade.app.pay&out_trade_no=" + o.no + "&total_amount="
                + o.amount() + ".00&subject=" + o.lines.get(0).name + "&timestamp=" + ts + "&nonce=" + nonce
                + "&sign=" + paySign;
        return o("orderNo", o.no, "jsConfig", js, "alipayRequest", ali);
    }

    /** Operator ships a paid order (needs the admin key). */
    synchronized JsonElement ship(Req r) {
        Order o = orders.get(r.need("orderNo", "订单号"));
        if (o == null) throw new ApiError(404, "订单不存在");
        if (o.state != 2) throw new ApiError(409, "订单不是待发货状态");
        o.state = 3;
        o.trace.add(now() + " 已发货：" + r.need("company", "快递公司") + " 运单号 " + r.need("trackingNo", "运单号"));
        return new JsonObject();
    }

    private JsonArray goods(Req r, Order o) {
        return map(o.lines, l -> o("thumbimage", r.url(l.image), "goods_name", l.name,
                "goods_price", String.valueOf(l.price), "number", String.valueOf(l.num)));
    }

    synchronized JsonElement orderList(Req r) {
        User u = need(r);
        int state = r.i("orderstate", 0);
        List<Order> l = orders.values().stream().filter(o -> o.uid == u.uid && (state == 0 || o.state == state))
                .collect(Collectors.toList());
        java.util.Collections.reverse(l);
        return paged(r, 10, "page_count", "list", l,
                o -> o("ordertoken", o.no, "orderstate", String.valueOf(o.state), "total_num", String.valueOf(o.count()),
                        "order_amount", String.valueOf(o.amount()), "goods_list", goods(r, o)));
    }

    synchronized JsonElement orderDetail(Req r) {
        Order o = ownOrder(r, "ordertoken");
        Address a = o.address;
        return o("list", o("orderno", o.no, "orderstate", String.valueOf(o.state), "orderstate_desc", STATES[o.state],
                "consignee", a.realName, "phone", a.phone, "province", a.province, "city", a.city,
                "areas", a.district, "address", a.detail, "total_num", String.valueOf(o.count()),
                "order_amount", String.valueOf(o.amount()), "goods_list", goods(r, o), "create_time", o.created,
                "remark", o.remark, "logistic_link", o.state >= 3 && o.state <= 4 ? r.url("logistics/" + o.no) : ""));
    }

    synchronized JsonElement move(Req r, int from, int to, String note, String msg) {
        Order o = ownOrder(r, "ordertoken");
        if (o.state != from) throw new ApiError(409, "订单当前状态为" + STATES[o.state] + "，无法操作");
        o.state = to;
        o.trace.add(now() + " " + note);
        return ok(r, msg);
    }

    synchronized JsonElement orderDelete(Req r) {
        Order o = ownOrder(r, "ordertoken");
        if (o.state != 4 && o.state != 5) throw new ApiError(409, "只能删除已完成或已取消的订单");
        orders.remove(o.no);
        return ok(r, "订单已删除");
    }

    synchronized byte[] logistics(String no) {
        Order o = orders.get(no);
        if (o == null) return null;
        List<String> lines = new ArrayList<>();
        lines.add("订单号：" + o.no + "　状态：" + STATES[o.state]);
        for (int i = o.trace.size() - 1; i >= 0; i--) lines.add(o.trace.get(i));
        return Seed.html("物流信息", lines);
    }
}
