/*
 * Static helpers for building and running OkHttp calls. appendDynamicParams adds nine query
 * parameters whose names come from a native call keyed by a 30-second time window and whose values
 * are a user token, app identifiers, native hash and time tokens, a device id and an encoded API
 * address. newGetCall and newCallWithHeaders build requests that also carry a URL-encoded copy of
 * the target in a Real-Host header and share one lazily created static client. fetchBody runs a
 * GET on the calling thread and returns the body text or an empty string.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.Utils;
import com.rensanix.android.tv.lvdou.bean.Demo;
import com.github.catvod.net.OkHttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** @noinspection unused*/
public class HttpClient {
    /**
     * Null until the first call to newGetCall or newCallWithHeaders creates it, then reused;
     * assigning a client beforehand makes both methods use that one.
     */
    public static OkHttpClient client;
    /**
     * 追加动态参数到URL
     * @param baseUrl 原始URL
     * @return 包含动态参数的URL
     */
    public static String appendDynamicParams(String baseUrl) {
        try {
            long timestamp = System.currentTimeMillis();
            // Example: a timestamp of 1000000000 ms gives window "33333", and every call within
            // the same 30000 ms bucket passes the same window, so parameter names stay fixed for
            // up to 30 seconds.
            String timeWindow = String.valueOf(timestamp / 30000); // 30秒时间窗口
            
            // 调用native方法获取动态参数名
            String dynamicNames = App.get().nativeGetDynamicParamNames(timeWindow);
            // A null or empty name list, or one that does not split into exactly nine names,
            // returns the URL unchanged, as any exception does through the catch below.
            if (dynamicNames == null || dynamicNames.isEmpty()) {
                return baseUrl;
            }
            
            String[] paramNames = dynamicNames.split("\\|");
            if (paramNames.length != 9) {
                return baseUrl;
            }
            String args = HawkUser.token();
            String device = App.getStaticAppId();
            String channel = App.getStaticAppMark();
            
            // 生成动态参数值
            String securityHash = App.get().nativeGetSecurityHash(timestamp);
            String deviceId = Utils.getUnifiedDeviceId();
            String timeToken = App.get().nativeGetTimeToken(timestamp);

            // 构建URL参数
            String separator = baseUrl.contains("?") ? "&" : "?";
            StringBuilder urlBuilder = new StringBuilder(baseUrl);

            // 添加time参数
            urlBuilder.append(separator);
            // The value here is the literal text "time", not the timestamp.
            urlBuilder.append(paramNames[0]).append("=time");
            separator = "&";

            // 添加args参数
            urlBuilder.append(separator);
            // These three values are appended as they are; only the last parameter's value is
            // URL-encoded.
            urlBuilder.append(paramNames[1]).append("=").append(args);
            urlBuilder.append(separator);
            urlBuilder.append(paramNames[2]).append("=").append(device);
            urlBuilder.append(separator);
            urlBuilder.append(paramNames[3]).append("=").append(channel);
            // 添加版本参数
            urlBuilder.append(separator);
            urlBuilder.append(paramNames[4]).append("=").append("3.7.2");
            // 添加安全哈希参数
            urlBuilder.append(separator);
            urlBuilder.append(paramNames[5]).append("=").append(securityHash);

            // 添加设备ID参数
            urlBuilder.append(separator);
            urlBuilder.append(paramNames[6]).append("=").append(deviceId);
            
            // 添加时间令牌参数
            urlBuilder.append(separator);
            urlBuilder.append(paramNames[7]).append("=").append(timeToken);

            // 添加API参数
            urlBuilder.append(separator);
            String app_api = Demo.getInstance().getApp_api();
            // URLEncoder form-encodes the value, writing spaces as "+"; a null API string throws
            // inside the try and makes the method return baseUrl.
            urlBuilder.append(paramNames[8]).append("=").append(URLEncoder.encode(app_api, "UTF-8"));

            return urlBuilder.toString();
        } catch (Exception e) {
            return baseUrl;
        }
    }

    public static Call newGetCall(String fullUrl) {
        String fixedUrl;
        if (fullUrl != null && !fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
            if (fullUrl.startsWith("/")) {
                fixedUrl = "http://localhost" + fullUrl;
            } else {
                fixedUrl = "http://" + fullUrl;
            }
        } else {
            fixedUrl = fullUrl;
        }

        // The URL is set on the builder before fixedUrl is reassigned, so the request goes to the
        // plain URL and only the Real-Host header gets the encoded form.
        Request.Builder builder = new Request.Builder().url(fixedUrl);
        if (fixedUrl != null && !fixedUrl.isEmpty()) {
            try {
                fixedUrl = URLEncoder.encode(fixedUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

            Request request = builder.header("Real-Host", fixedUrl).build();
            if (client == null) {
                client = OkHttp.client();
            }
            return client.newCall(request);
        }

        public static Call newCallWithHeaders(String url, Headers headers) {
            // headers() replaces all headers on the builder, and the later header() call then sets
            // Real-Host, overriding any Real-Host in the given set.
            Request.Builder builder = new Request.Builder().url(url).headers(headers);
            if (url != null && !url.isEmpty()) {
                try {
                    url = URLEncoder.encode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            Request request = builder.header("Real-Host", url).build();
            if (client == null) {
                client = OkHttp.client();
            }
            return client.newCall(request);
        }

        public static String fetchBody(String str) {
            try {
                // Only strings starting with "http" are requested, and others return "" with no
                // call. A null input, a network failure or a missing body also end in "" through
                // the catch.
                return str.startsWith("http") ? newGetCall(str).execute().body().string() : "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Holder is loaded on first access, and the JVM initialises it once, so every caller gets
         * the same instance.
         */
        public static HttpClient get() {
            return Holder.instance;
        }

        /** @noinspection unused*/
        public static class Holder {
        public static volatile HttpClient instance = new HttpClient();

        private Holder() {
        }
    }
}
