/*
 * Stand-in for the CatVod SDK's shared HTTP client: one OkHttpClient for the app, with the proxy and the
 * DNS-over-HTTPS resolver that the settings choose (Prefers "proxy" and "doh", applied by App).
 */
package com.github.catvod.net;

import android.net.Uri;
import android.text.TextUtils;

import com.github.catvod.bean.Doh;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.dnsoverhttps.DnsOverHttps;

public class OkHttp {

    private static final int TIMEOUT = 15000;
    private static final OkHttp INSTANCE = new OkHttp();

    private OkHttpClient client;
    private Proxy proxy = Proxy.NO_PROXY;
    private Dns dns = Dns.SYSTEM;

    public static OkHttp get() {
        return INSTANCE;
    }

    /** "http://host:port" or "socks5://host:port"; empty means a direct connection. */
    public void setProxy(String url) {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri == null || uri.getHost() == null || uri.getPort() < 0) proxy = Proxy.NO_PROXY;
        else proxy = new Proxy(uri.getScheme() != null && uri.getScheme().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort()));
        client = null;
    }

    /** A resolver URL sends name lookups over HTTPS; none keeps the system's DNS. */
    public void setDoh(Doh doh) {
        HttpUrl url = doh == null ? null : HttpUrl.parse(doh.getUrl());
        dns = url == null ? Dns.SYSTEM : new DnsOverHttps.Builder().client(new OkHttpClient()).url(url).build();
        client = null;
    }

    public static synchronized OkHttpClient client() {
        OkHttp okHttp = get();
        if (okHttp.client == null) okHttp.client = new OkHttpClient.Builder().proxy(okHttp.proxy).dns(okHttp.dns).connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS).readTimeout(TIMEOUT, TimeUnit.MILLISECONDS).writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS).build();
        return okHttp.client;
    }

    public static OkHttpClient client(int timeout) {
        return client().newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public static Call newCall(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }

    public static Call newCall(String url, Headers headers) {
        return client().newCall(new Request.Builder().url(url).headers(headers).build());
    }

    public static Call newCall(OkHttpClient client, String url, RequestBody body) {
        return client.newCall(new Request.Builder().url(url).post(body).build());
    }

    /** The body of a GET, or "" when the request fails. */
    public static String string(String url) {
        try (Response response = newCall(url).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return "";
        }
    }
}
