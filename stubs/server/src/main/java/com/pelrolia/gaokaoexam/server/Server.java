/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server (JDK HttpServer +
 * Gson) that answers every path of http/api/APIService, UserAPIService and DownloadService on
 * localhost with the {"code","msg","data"} envelope the app parses. Data lives in memory (Store,
 * seeded by Seed at start). Start: Server.start(port) (0 = any free port), or main() with the port
 * from System property "gaokao.port" (default 8080). Verification codes are "sent" by printing them
 * to stdout; admin/order/ship stands for the operator and needs header "admin-key" (printed at
 * start, also adminKey()). No payment platform answers, so an order stays unpaid.
 */
package com.pelrolia.gaokaoexam.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

public final class Server {

    private static final Map<String, BiFunction<Store, Store.Req, JsonElement>> ROUTES = new LinkedHashMap<>();
    /** Routes whose last path segment is a parameter. */
    private static final Map<String, BiFunction<Store, Store.Req, JsonElement>> PREFIX_ROUTES = new LinkedHashMap<>();

    static {
        // APIService
        ROUTES.put("user/cancellation", Store::cancellation);
        ROUTES.put("sendCode", Store::sendCode);
        ROUTES.put("products", Store::products);
        ROUTES.put("index/get/version", Store::version);
        ROUTES.put("index/get/protocol", Store::protocol);
        ROUTES.put("article/exam", (s, r) -> s.groups(r, 0));
        ROUTES.put("article/note", (s, r) -> s.groups(r, 1));
        ROUTES.put("article/examToPage", Store::articlePage);
        ROUTES.put("article/info", Store::articleInfo);
        ROUTES.put("article/infoRead", Store::infoRead);
        ROUTES.put("cart/save", Store::cartSave);
        ROUTES.put("cart/list", Store::cartList);
        ROUTES.put("cart/delete", Store::cartDelete);
        ROUTES.put("order/pre/order", Store::preOrder);
        PREFIX_ROUTES.put("order/load/pre/", Store::loadPre);
        ROUTES.put("order/create", Store::createOrder);
        ROUTES.put("pay/payment", Store::pay);
        ROUTES.put("collect/add", Store::collectAdd);
        PREFIX_ROUTES.put("collect/cancel/", Store::collectCancel);
        ROUTES.put("collect/user", Store::collectList);
        ROUTES.put("share/add", Store::share);
        ROUTES.put("integral/user", Store::integralUser);
        ROUTES.put("integral/list", Store::integralList);
        ROUTES.put("userCenter", Store::memberInfo);
        ROUTES.put("user/edit", Store::modifyMember);
        ROUTES.put("user/sign/integral", Store::signToday);
        ROUTES.put("user/sign/list", Store::signList);
        ROUTES.put("user/sign/getSignScoreInfo", Store::signInfo);
        ROUTES.put("order/list", Store::orderList);
        ROUTES.put("order/detail", Store::orderDetail);
        ROUTES.put("order/take", (s, r) -> s.move(r, 3, 4, "已签收", "确认收货成功"));
        ROUTES.put("order/cancel", (s, r) -> s.move(r, 1, 5, "订单已取消", "订单已取消"));
        ROUTES.put("order/del", Store::orderDelete);
        ROUTES.put("category", Store::categoryTree);
        ROUTES.put("pay/queryPayItem", Store::payItems);
        ROUTES.put("address/list", Store::addressList);
        ROUTES.put("address/edit", Store::addressEdit);
        ROUTES.put("address/del", Store::addressDel);
        ROUTES.put("feedback/add", Store::feedbackAdd);
        ROUTES.put("feedback/list", Store::feedbackList);
        ROUTES.put("statistics/view", Store::statistics);
        ROUTES.put("download/list", Store::downloadList);
        ROUTES.put("download/type", Store::dataTypes);
        // UserAPIService
        ROUTES.put("login", Store::login);
        ROUTES.put("Usermanage/changePassword", Store::changePassword);
        ROUTES.put("user/downloadInvitation", Store::invitation);
        // no QQ / WeChat app credentials here, so their codes can't be checked
        ROUTES.put("qqLogin", (s, r) -> fail(400, "第三方登录暂不可用，请使用手机号登录"));
        ROUTES.put("wechat/authorize/login", (s, r) -> fail(400, "第三方登录暂不可用，请使用手机号登录"));
        ROUTES.put("register/reset", Store::registerOrReset);
        ROUTES.put("Usermanage/contractDetails", (s, r) -> fail(r.user == null ? 401 : 404,
                r.user == null ? Store.NOT_LOGGED_IN : "暂无合同信息"));
        ROUTES.put("index/get/problem", Store::problems);
        // operator (header admin-key)
        ROUTES.put("admin/order/ship", Store::ship);
    }

    private static JsonElement fail(int code, String msg) {
        throw new Store.ApiError(code, msg);
    }

    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on localhost; port 0 picks a free port (see getPort()). */
    public static Server start(int port) throws IOException {
        Server s = new Server(port);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The verification code last sent to this phone and not yet used, or null. */
    public String pendingCode(String phone) {
        return store.pendingCode(phone);
    }

    /** Key the operator paths expect in header "admin-key". */
    public String adminKey() {
        return store.adminKey;
    }

    /** Operator publishes a new app version: code, name, forced ("1") and package path under files/. */
    public void publishVersion(int code, String name, String forced, String path) {
        synchronized (store) {
            store.versionInfo[0] = String.valueOf(code);
            store.versionInfo[1] = name;
            store.versionInfo[2] = forced;
            store.versionInfo[3] = path;
        }
    }

    public static void main(String[] args) throws IOException {
        Server s = start(Integer.getInteger("gaokao.port", 8080));
        System.out.println("gaokao server on http://localhost:" + s.getPort() + "/  admin-key " + s.adminKey());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/") || path.startsWith("logistics/") || path.startsWith("page/")) {
                byte[] b = path.startsWith("files/") ? store.files.get(path.substring(6))
                        : path.startsWith("page/") ? store.page(path) : store.logistics(path.substring(10));
                String type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png"
                        : path.startsWith("files/") ? "application/octet-stream" : "text/html; charset=utf-8";
                send(ex, b == null ? 404 : 200, b == null ? "text/plain" : type, b == null ? "not found".getBytes() : b);
                return;
            }
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            if (raw.startsWith("{")) {
                try {
                    body = JsonParser.parseString(raw).getAsJsonObject();
                } catch (RuntimeException e) {
                    reply(ex, path, 400, "请求数据不是有效的JSON", null);
                    return;
                }
            } else if (!raw.isEmpty()) {
                parseForm(raw, query);
            }
            BiFunction<Store, Store.Req, JsonElement> route = ROUTES.get(path);
            String arg = null;
            for (Map.Entry<String, BiFunction<Store, Store.Req, JsonElement>> e : PREFIX_ROUTES.entrySet()) {
                if (route == null && path.startsWith(e.getKey()) && path.length() > e.getKey().length()) {
                    route = e.getValue();
                    arg = URLDecoder.decode(path.substring(e.getKey().length()), StandardCharsets.UTF_8);
                }
            }
            if (route == null) {
                reply(ex, path, 404, "接口不存在：" + path, null);
                return;
            }
            if (path.startsWith("admin/")
                    && !store.adminKey.equals(ex.getRequestHeaders().getFirst("admin-key"))) {
                reply(ex, path, 403, "无权访问", null);
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Store.Req r = new Store.Req(body, query, "http://" + (host != null ? host : "localhost:" + getPort()) + "/", arg);
            String token = ex.getRequestHeaders().getFirst("token");
            for (String k : new String[]{"store_token", "user_token", "token"}) {
                if (token == null || token.isEmpty()) token = r.s(k);
            }
            r.user = store.userByToken(token);
            try {
                JsonElement data = route.apply(store, r);
                reply(ex, path, 200, r.msg, data);
            } catch (Store.ApiError e) {
                reply(ex, path, e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(ex, path, 400, "请求参数有误", null);
            }
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void reply(HttpExchange ex, String path, int code, String msg, JsonElement data) throws IOException {
        System.out.println(ex.getRequestMethod() + " /" + path + " -> " + code + (code == 200 ? "" : " " + msg));
        String json = Store.GSON.toJson(Store.o("code", code, "msg", msg, "data", data));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
