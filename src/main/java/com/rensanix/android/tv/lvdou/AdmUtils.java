package com.rensanix.android.tv.lvdou;

import com.github.catvod.net.OkHttp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.lvdou.bean.AdmUser;
import com.rensanix.android.tv.lvdou.bean.Notice;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The account API: sign-in, the signed-in user's info, the mall's goods and orders, activation codes, notices
 * and the version record. Every call is a blocking request, so callers run it off the main thread. The API
 * answers code 1 for success and any other code with a msg; the signed-in user's token goes along in the
 * "token" header.
 */
public class AdmUtils {

    public AdmUser login(String username, String password) throws IOException {
        // The answer comes back whatever its code; only the caller decides whether to keep it.
        return App.gson().fromJson(post("adm/user/login", new FormBody.Builder().add("username", username).add("password", password).build(), "登录"), AdmUser.class);
    }

    public AdmUser userInfo() throws IOException {
        return App.gson().fromJson(get(url("adm/user/info"), "用户信息"), AdmUser.class);
    }

    public AdmGroup goods() throws IOException {
        return App.gson().fromJson(get(url("adm/goods"), "商品列表"), AdmGroup.class);
    }

    /** Places an order for the goods; data holds order_no, price and pay_url. */
    public JsonObject order(int goodsId, String payType) throws IOException {
        // The raw answer is returned; the caller checks its code and msg.
        return JsonParser.parseString(post("adm/order", new FormBody.Builder().add("goods_id", String.valueOf(goodsId)).add("pay_type", payType).build(), "下单")).getAsJsonObject();
    }

    /** Whether the order is paid: data holds paid. */
    public JsonObject query(String orderNo) throws IOException {
        return JsonParser.parseString(get(url("adm/order/query").newBuilder().addQueryParameter("order_no", orderNo).build(), "订单状态")).getAsJsonObject();
    }

    public JsonObject activate(String code) throws IOException {
        return JsonParser.parseString(post("adm/card", new FormBody.Builder().add("code", code).build(), "卡密激活")).getAsJsonObject();
    }

    /** The notices; an answer other than code 1 fails with its msg. */
    public List<Notice> notices() throws IOException {
        JsonObject answer = JsonParser.parseString(get(url("adm/notice"), "公告")).getAsJsonObject();
        // A refusal becomes an IOException, so the caller can keep its cached list in this case
        // too.
        if (answer.get("code").getAsInt() != 1) throw new IOException(answer.get("msg").getAsString());
        return App.gson().fromJson(answer.get("data"), new TypeToken<List<Notice>>() {}.getType());
    }

    /** The version record: data holds version, content and url, the address of the file. */
    public JsonObject version() throws IOException {
        return JsonParser.parseString(get(url("adm/version"), "版本信息")).getAsJsonObject();
    }

    /**
     * HttpUrl.get throws IllegalArgumentException, not IOException, when the base address is empty
     * or not http(s), so callers catch Exception.
     */
    private static HttpUrl url(String path) {
        return HttpUrl.get(Utils.getApi(path));
    }

    private static String get(HttpUrl url, String label) throws IOException {
        return send(new Request.Builder().url(url), label);
    }

    private static String post(String path, RequestBody body, String label) throws IOException {
        return send(new Request.Builder().url(url(path)).post(body), label);
    }

    private static String send(Request.Builder builder, String label) throws IOException {
        // The token header always goes along. It is empty when nobody is signed in, so sign-in and
        // calls made without a user send an empty token. The response is closed here whatever
        // happens. The body goes through dataDecryption with logging off, so nothing is logged.
        try (Response response = OkHttp.client().newCall(builder.header("token", HawkUser.token()).build()).execute()) {
            return Utils.dataDecryption(response.body().string(), label, false);
        }
    }
}
