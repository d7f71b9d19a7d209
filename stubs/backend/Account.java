/*
 * Stand-in for the app's account server, the API under "adm/": sign-in against the users that a test creates,
 * the mall's billing (goods, and orders that stay unpaid until a test marks them paid), the licence check of
 * activation codes (which refuses every code), the notice list, and the version record with the update's file.
 * Answers are the API's envelope {code, msg, data} in Base64, which lvdou.Utils.dataDecryption undoes.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

public class Account implements Backend.Route {

    private final JsonObject data = Backend.data("account");
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    private static class User {
        int id;
        String username;
        String password;
        String token;
    }

    private static class Order {
        String number;
        User user;
        boolean paid;
    }

    /** Test-only: a user that the sign-in accepts. */
    public void addUser(String username, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.username = username;
        user.password = password;
        users.put(username, user);
    }

    /** Test-only: the version that the version record names. */
    public void version(String version) {
        data.getAsJsonObject("version").addProperty("version", version);
    }

    /** Test-only: the user's orders are paid. */
    public void markPaid(String username) {
        for (Order order : orders.values()) if (order.user.username.equals(username)) order.paid = true;
    }

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) throws Exception {
        if (NanoHTTPD.Method.POST.equals(session.getMethod())) session.parseBody(new HashMap<>());
        Map<String, String> params = session.getParms();
        User user = signedIn(session.getHeaders().get("token"));
        switch (path) {
            case "user/login":
                return login(params.get("username"), params.get("password"));
            case "user/info":
                return user == null ? answer(401, "登录已失效，请重新登录", null) : answer(1, "", userData(user));
            case "goods":
                return answer(1, "", data.get("goods"));
            case "order":
                return order(backend, user, params.get("goods_id"));
            case "order/query":
                return query(user, params.get("order_no"));
            case "card":
                return answer(0, "卡密无效或已被使用", null);
            case "notice":
                return answer(1, "", data.get("notices"));
            case "version":
                return answer(1, "", data.get("version"));
            case "version/file":
                return file();
            default:
                if (path.startsWith("pay/")) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain; charset=utf-8", "订单 " + path.substring(4) + " 待支付");
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        }
    }

    private User signedIn(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User user : users.values()) if (token.equals(user.token)) return user;
        return null;
    }

    private NanoHTTPD.Response login(String username, String password) {
        User user = username == null ? null : users.get(username);
        if (user == null || !user.password.equals(password)) return answer(0, "用户名或密码错误", null);
        user.token = UUID.randomUUID().toString();
        return answer(1, "登录成功", userData(user));
    }

    private static JsonObject userData(User user) {
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("id", user.id);
        userinfo.addProperty("username", user.username);
        JsonObject data = new JsonObject();
        data.addProperty("token", user.token);
        data.add("userinfo", userinfo);
        return data;
    }

    private NanoHTTPD.Response order(Backend backend, User user, String goodsId) {
        if (user == null) return answer(401, "请先登录", null);
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (!goods.get("id").getAsString().equals(goodsId)) continue;
            Order order = new Order();
            order.number = "R" + (100000 + orders.size() + 1);
            order.user = user;
            orders.put(order.number, order);
            JsonObject answer = new JsonObject();
            answer.addProperty("order_no", order.number);
            answer.addProperty("price", goods.get("price").getAsString());
            answer.addProperty("pay_url", backend.url("adm/pay/" + order.number));
            return answer(1, "", answer);
        }
        return answer(0, "商品不存在", null);
    }

    private NanoHTTPD.Response query(User user, String number) {
        Order order = number == null ? null : orders.get(number);
        if (user == null || order == null || order.user != user) return answer(0, "订单不存在", null);
        JsonObject answer = new JsonObject();
        answer.addProperty("paid", order.paid);
        return answer(1, "", answer);
    }

    /** The update's file: the record's size in bytes, filled from its version. */
    private NanoHTTPD.Response file() {
        JsonObject version = data.getAsJsonObject("version");
        byte[] seed = version.get("version").getAsString().getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[version.get("size").getAsInt()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = seed[i % seed.length];
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/vnd.android.package-archive", new ByteArrayInputStream(bytes), bytes.length);
    }

    private static NanoHTTPD.Response answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return Backend.json(Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
