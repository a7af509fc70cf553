// Stands in for the app's server: the HTTP API of data.api.ServerApi (accounts, SMS code login,
// sport sessions and samples, alerts, overview, daily report, articles and banners), in memory.
// The SMS gateway's stand-in prints each code on the console. Run: main [port], default 18080.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServerStandIn {
    public static final int DEFAULT_PORT = 18080;
    private static final ObjectMapper JSON = new ObjectMapper();
    /** Profile fields a user may change (the rest of UserInfo is left out). */
    private static final List<String> PROFILE = List.of("nickname", "gender", "userHeight", "bodyWeight", "birthday", "icon", "age");
    private static ServerStandIn started;

    private static class Account {
        String password, token;
        final Map<String, Object> user = new LinkedHashMap<>();
    }

    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SportData sport = new SportData();
    private final SecureRandom random = new SecureRandom();
    private final JsonNode content;
    private long nextUserId = 1;

    public ServerStandIn(int port) throws IOException {
        content = JSON.readTree(ServerStandIn.class.getResource("/server-content.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle); // no executor: one dispatcher thread handles requests in turn
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ServerStandIn(port);
        System.out.println("server stand-in on http://127.0.0.1:" + port + "/");
    }

    /** For tests: starts one stand-in on DEFAULT_PORT for this JVM; later calls return the same one. */
    public static synchronized ServerStandIn ensureStarted() {
        if (started == null) {
            try {
                started = new ServerStandIn(DEFAULT_PORT);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return started;
    }

    /** For tests: the SMS code last sent to the phone and not used yet (what the console shows), or null. */
    public static String lastSmsCode(String phone) {
        return ensureStarted().smsCodes.get(phone);
    }

    /** For tests: whether an account with this phone exists. */
    public static boolean hasAccount(String phone) {
        ServerStandIn s = ensureStarted();
        synchronized (s) {
            return s.byPhone.containsKey(phone);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/files/")) { // the cover images: solid-colour placeholders in data/files
                try (InputStream file = ServerStandIn.class.getResourceAsStream(path)) {
                    if (file == null) throw new IllegalArgumentException("no file " + path);
                    out = file.readAllBytes();
                }
                type = "image/png";
            } else {
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                out = JSON.writeValueAsBytes(route(path, params, body, ex.getRequestHeaders().getFirst("token"), base));
            }
        } catch (RuntimeException | IOException e) {
            out = JSON.writeValueAsBytes(fail(400, "请求错误: " + e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void parseForm(String form, Map<String, List<String>> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String param(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 200);
        r.put("message", "success");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        return r;
    }

    private Map<String, Object> route(String path, Map<String, List<String>> p, byte[] body, String token, String base)
            throws IOException {
        switch (path) {
            case "/user/login":
                return login(param(p, "phone"), param(p, "password"));
            case "/user/sendSms":
                return sendSms(param(p, "phone"));
            case "/user/smsLogin":
                return smsLogin(param(p, "phone"), param(p, "code"));
            case "/article/list":
                return ok(articles(base));
            case "/banner/list":
                return ok(banners(base));
            default:
                break;
        }
        Account a = token == null ? null : byToken.get(token);
        if (a == null) return fail(401, "登录已失效，请重新登录");
        long userId = (long) a.user.get("id");
        switch (path) {
            case "/user/update":
                JsonNode info = JSON.readTree(body);
                for (String field : PROFILE) {
                    if (info.hasNonNull(field)) a.user.put(field, JSON.treeToValue(info.get(field), Object.class));
                }
                return ok(a.user);
            case "/user/withdraw":
                byPhone.remove(a.user.get("phone"));
                byToken.remove(token);
                sport.forget(userId);
                return ok(null);
            case "/sport/start":
                return ok(sport.start(userId));
            case "/sport/upload":
                String sportId = param(p, "sportId");
                int kept = sportId == null ? -1 : sport.upload(userId, Long.parseLong(sportId), p.getOrDefault("items", List.of()));
                return kept < 0 ? fail(400, "运动记录不存在") : ok(kept);
            case "/sport/overview":
                return ok(sport.overview(userId));
            case "/sport/dailyAlert":
                return ok(sport.daily(userId, LocalDate.parse(param(p, "date"))));
            case "/sport/monthAlert":
                return ok(sport.month(userId, LocalDate.parse(param(p, "start")), LocalDate.parse(param(p, "end"))));
            case "/sport/trend":
                return ok(sport.trend(userId, LocalDate.parse(param(p, "start")), LocalDate.parse(param(p, "end"))));
            case "/sport/dailyReport":
                Object height = a.user.get("userHeight");
                Map<String, Object> report = sport.report(userId, LocalDate.parse(param(p, "date")),
                        height instanceof Number ? ((Number) height).doubleValue() : 170);
                return report == null ? fail(404, "当天运动数据未上传,暂无数据") : ok(report);
            default:
                return fail(404, "没有这个接口: " + path);
        }
    }

    private static boolean badPhone(String phone) {
        return phone == null || !phone.matches("1\\d{10}");
    }

    private Map<String, Object> login(String phone, String password) {
        if (badPhone(phone)) return fail(400, "请输入正确的手机号");
        if (password == null || password.isEmpty()) return fail(400, "请输入密码");
        Account a = byPhone.get(phone);
        if (a == null) {
            a = register(phone);
            a.password = password;
        } else if (!password.equals(a.password)) {
            return fail(400, "密码错误");
        }
        return signIn(a);
    }

    private Map<String, Object> sendSms(String phone) {
        if (badPhone(phone)) return fail(400, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return ok(null);
    }

    private Map<String, Object> smsLogin(String phone, String code) {
        if (badPhone(phone)) return fail(400, "请输入正确的手机号");
        if (code == null || !code.equals(smsCodes.get(phone))) return fail(400, "验证码错误");
        smsCodes.remove(phone);
        Account a = byPhone.get(phone);
        return signIn(a != null ? a : register(phone));
    }

    private Account register(String phone) {
        Account a = new Account();
        long id = nextUserId++;
        a.user.put("id", id);
        a.user.put("phone", phone);
        a.user.put("outsideNum", String.format("U%08d", id));
        a.user.put("gender", 0);
        byPhone.put(phone, a);
        return a;
    }

    /** A new token for each login; the previous one stops working. */
    private Map<String, Object> signIn(Account a) {
        if (a.token != null) byToken.remove(a.token);
        a.token = UUID.randomUUID().toString();
        byToken.put(a.token, a);
        a.user.put("token", a.token);
        return ok(a.user);
    }

    private List<Map<String, Object>> banners(String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        long id = 1;
        for (JsonNode b : content.get("banners")) {
            out.add(Map.of("id", id++, "title", b.get("title").asText(), "coverUrl", base + "files/" + b.get("cover").asText(),
                    "type", b.get("type").asInt()));
        }
        return out;
    }

    private List<Map<String, Object>> articles(String base) {
        List<Map<String, Object>> topics = new ArrayList<>();
        long topicId = 1, articleId = 1;
        for (JsonNode t : content.get("topics")) {
            List<ObjectNode> list = new ArrayList<>();
            for (JsonNode a : t.get("articles")) {
                ObjectNode article = a.deepCopy();
                article.put("id", articleId++).put("topicId", topicId).put("coverUrl", base + "files/" + article.remove("cover").asText());
                list.add(article);
            }
            topics.add(Map.of("id", topicId++, "topicName", t.get("topicName").asText(), "num", list.size(), "articleList", list));
        }
        return topics;
    }
}
