// Stand-in for the app's backend (<host>/appSignOn/index), which can't be had here: a small in-memory server.
package com.cyvaza.standin;

import com.cyvaza.consts.NetConstans;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Every request is a JSON POST to /appSignOn/index whose "function" selects the operation; the reply is
 * {status, desc, data}. Images handed out are served from /img/ as a placeholder PNG; any other path is a web page (Pages).
 * In a test: StandInServer.start(0); alone: main() on 127.0.0.1:18080.
 */
public class StandInServer {

    /** One operation: the request's data (never null) and the caller's token -> reply. */
    interface Op {
        Map<String, Object> run(JsonObject data, String token, Context ctx);
    }

    /** What an operation may need of the exchange. */
    static class Context {
        StandInServer server;
        /** http://<the host the app asked>, for URLs on this server. */
        String base;

        String image(String name) {
            return base + "/img/" + name;
        }
    }

    /** An operation for a logged-in user, whose ended terms are settled first; -998 when the token is unknown. */
    abstract static class UserOp implements Op {
        @Override
        public Map<String, Object> run(JsonObject data, String token, Context ctx) {
            User user = ctx.server.byToken(token);
            if (user == null) {
                return fail(-998, "用户未登录");
            }
            ctx.server.products.settle(user);
            return run(user, data, ctx);
        }

        abstract Map<String, Object> run(User user, JsonObject data, Context ctx);
    }

    private final HttpServer server;
    private final Map<Integer, Op> ops = new HashMap<Integer, Op>();
    final Gson gson = new Gson();
    final JsonObject store;
    /** Registered users by mobile. */
    final Map<String, User> users = new LinkedHashMap<String, User>();
    /** Investing and holdings; matured holdings are settled before a user's operation. */
    Products products;
    /** The last SMS code sent to each mobile. */
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Random random = new Random();
    /** Recharge orders: mobile, amount, paid. */
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<String, Map<String, Object>>();

    private StandInServer(String host, int port) throws IOException {
        store = loadData();
        register();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/appSignOn/index", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.createContext("/img/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, placeholderPng(exchange.getRequestURI().getPath()));
            }
        });
        server.createContext("/", new Pages(this));
        server.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer("127.0.0.1", port);
    }

    public static void main(String[] args) throws IOException {
        start(18080);
        System.out.println("stand-in server on http://127.0.0.1:18080");
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject loadData() throws IOException {
        File file = new File(System.getProperty("cyvaza.standin.data", "stubs/com/cyvaza/standin/data.json"));
        Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            int function = request.get("function").getAsInt();
            JsonElement data = request.get("data");
            String token = request.has("token") ? request.get("token").getAsString() : "";
            Context ctx = context(exchange);
            Op op = ops.get(function);
            if (op == null) {
                reply = fail(-1, "未知的功能号 " + function);
            } else {
                synchronized (this) {
                    reply = op.run(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(),
                            token, ctx);
                }
            }
        } catch (RuntimeException e) {
            reply = fail(-1, "请求格式错误");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    Context context(HttpExchange exchange) {
        Context ctx = new Context();
        ctx.server = this;
        ctx.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        return ctx;
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A placeholder picture: one solid shape filling 480x240, in a colour of its own for each image path. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(480, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.6f, 0.6f));
        g.fillRect(0, 0, 480, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("status", 1);
        reply.put("desc", "成功");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(int status, String desc) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("status", status);
        reply.put("desc", desc);
        return reply;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** The SMS code last sent to a mobile, as the phone would show it. */
    public synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** The bank's payment of a recharge order: only a test marks an order paid. */
    public synchronized void markPaid(String order) {
        Map<String, Object> o = orders.get(order);
        if (o != null && !Boolean.TRUE.equals(o.get("paid"))) {
            o.put("paid", true);
            users.get(o.get("mobile")).book("1", number((String) o.get("amount")), "充值");
        }
    }

    /** Recharge orders not yet paid, oldest first. */
    public synchronized List<String> unpaidOrders() {
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, Map<String, Object>> e : orders.entrySet()) {
            if (!Boolean.TRUE.equals(e.getValue().get("paid"))) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Page (1-based, 10 rows) of a list. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page) {
        int p = Math.max(1, (int) number(page));
        return new ArrayList<Map<String, Object>>(rows.subList(Math.min(rows.size(), (p - 1) * 10),
                Math.min(rows.size(), p * 10)));
    }

    String sendCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        return code;
    }

    boolean checkCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    User byToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    static String str(JsonObject data, String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void register() {
        // 启动页广告
        ops.put(NetConstans.STARTLANCHER, new Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, Context ctx) {
                return ok(map("url", ctx.image(store.get("splash").getAsString())));
            }
        });
        products = new Products(this);
        new Accounts(this).register(ops);
        products.register(ops);
    }
}
