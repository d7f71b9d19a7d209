package unnamed;

import android.text.TextUtils;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.ParseCallback;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.Utils;
import com.rensanix.android.tv.lvdou.bean.Demo;
import com.rensanix.android.tv.ui.custom.CustomWebView;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Runs one parse for the selected parser. Results go back through onParseSuccess or onParseError,
 * which post to App. The session must not be used after release.
 */
public final class ParseSession implements ParseCallback {
    public Players callback;
    public ExecutorService ioExecutor = Executors.newFixedThreadPool(2);
    public ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    public final ArrayList<CustomWebView> webViews = new ArrayList<>();
    public SourceItem parser;

    public ParseSession(Players callback) {
        this.callback = callback;
    }

    public final void handleParseResult(CategoryResult result) {
        result.setHeader(this.parser.getExt().getHeader());
        OptionList opt = result.getUrl();
        // An empty option list or a blank current value counts as a failed parse.
        if (opt.getValues().isEmpty() || TextUtils.isEmpty(opt.getCurrentValue())) {
            onParseError();
            return;
        }
        // Any value other than 1 is played directly. A value of 1 needs one more request with the
        // token added.
        if (result.getParseOrZero() != 1) {
            onParseSuccess(result.getHeaderMap(), result.getUrl().getCurrentValue(), result.getJxFrom());
            return;
        }
        Map<String, String> headerMap = result.getHeaderMap();
        String url = UrlDecoder.decode(result.getUrl().getCurrentValue());
        // Copies the headers so the token can be added without altering the result's map.
        HashMap headers = new HashMap(headerMap);
        headers.put("token", HawkUser.token());
        App.post(new MultiTaskRunnable(this, "", "", headers, url, ""));
    }

    /**
     * shutdownNow interrupts running workers. The executors and callback are nulled so that late
     * work has nowhere to go. Web views are stopped before the list is cleared.
     */
    public final void release() {
        if (this.ioExecutor != null) {
            this.ioExecutor.shutdownNow();
        }
        if (this.cachedExecutor != null) {
            this.cachedExecutor.shutdownNow();
        }
        this.cachedExecutor = null;
        this.ioExecutor = null;
        this.callback = null;
        Iterator<CustomWebView> it = this.webViews.iterator();
        while (it.hasNext()) {
            it.next().stop(false);
        }
        this.webViews.clear();
    }

    public final void postParseRequest(String key, SourceItem sourceItem, String pageUrl) {
        String name = sourceItem.getName();
        Map<String, String> map = Json.toMap(sourceItem.getExt().getHeader());
        String decodedUrl = sourceItem.getDecodedUrl();
        // A null or empty label is sent as "".
        String label = sourceItem.label;
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        HashMap headers = new HashMap(map);
        headers.put("token", HawkUser.token());
        String url = decodedUrl + pageUrl;
        App.post(new MultiTaskRunnable(this, key, name, headers, url, label));
    }

    public final void requestVideoUrl(SourceItem sourceItem, String pageUrl, boolean reportError) throws Exception {
        // The label is appended directly to the parser URL, so that URL must end where the label
        // belongs.
        String decodedUrl = sourceItem.getDecodedUrl() + pageUrl;
        HashMap headers = new HashMap(Json.toMap(sourceItem.getExt().getHeader()));
        headers.put("token", HawkUser.token());
        // Only these endpoints get the extra query parameters.
        if (decodedUrl.contains("/api/index") || sourceItem.getDecodedUrl().endsWith("/videoUrl=")) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // The seed is time in 30-second buckets. 60000 ms and 89999 ms both give "2", so
                // the names stay the same within one window.
                String paramNames = App.get().nativeGetDynamicParamNames(String.valueOf(currentTimeMillis / 30000));
                if (paramNames != null && !paramNames.isEmpty()) {
                    String[] split = paramNames.split("\\|");
                    // Exactly nine names are expected. Any other count, a blank result or any
                    // exception falls back to appid and apk_mark only.
                    if (split.length != 9) {
                        decodedUrl = appendAppParams(decodedUrl);
                    } else {
                        String token = HawkUser.token();
                        String appId = App.getStaticAppId();
                        String apkMark = App.getStaticAppMark();
                        String securityHash = App.get().nativeGetSecurityHash(currentTimeMillis);
                        String unifiedDeviceId = Utils.getUnifiedDeviceId();
                        String nativeGetTimeToken = App.get().nativeGetTimeToken(currentTimeMillis);
                        String appApi = Demo.getInstance().getApp_api();
                        // Uses "&" when the URL already has a query, otherwise "?". Only the app
                        // API value is URL-encoded; the other values are appended as they are.
                        decodedUrl = decodedUrl + (decodedUrl.contains("?") ? "&" : "?") + split[0] + "=time&token=" + token + "&" + split[2] + "=" + appId + "&" + split[3] + "=" + apkMark + "&" + split[4] + "=3.7.2&" + split[5] + "=" + securityHash + "&" + split[6] + "=" + unifiedDeviceId + "&timeToken=" + nativeGetTimeToken + "&" + split[8] + "=" + URLEncoder.encode(appApi, "UTF-8");
                    }
                } else {
                    decodedUrl = appendAppParams(decodedUrl);
                }
            } catch (Exception e) {
                decodedUrl = appendAppParams(decodedUrl);
            }
        }
        String body = OkHttp.newCall(decodedUrl, Headers.of(headers)).execute().body().string();
        JsonObject object = Json.parse(body).getAsJsonObject();
        // Responses may wrap their fields in "data". Both shapes are read the same way.
        if (object.has("data")) {
            object = object.getAsJsonObject("data");
        }
        // Either marker string anywhere in the raw body forces an empty URL, whatever the fields
        // say.
        String encryptedUrl = body.contains("不存在") || body.contains("已过期") ? "" : Json.safeString(object, "url");
        HashMap<String, String> responseHeaders = new HashMap<>();
        Map<String, String> playHeaders = responseHeaders;
        Iterator<Map.Entry<String, JsonElement>> it = object.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> next = it.next();
            // Only User-Agent and Referer keys are copied. They match case-insensitively, and the
            // name is stored in its canonical casing, so "referer" becomes "Referer".
            if (next.getKey().equalsIgnoreCase("User-Agent") || next.getKey().equalsIgnoreCase("Referer")) {
                String key = next.getKey();
                String name = "User-Agent";
                if (!"User-Agent".equalsIgnoreCase(key)) {
                    if ("Referer".equalsIgnoreCase(key)) {
                        name = "Referer";
                    } else {
                        name = "Cookie";
                        if (!"Cookie".equalsIgnoreCase(key)) {
                            name = key;
                        }
                    }
                }
                responseHeaders.put(name, object.get(next.getKey()).getAsString());
            }
        }
        // With no header keys in the response, the headers come from this.parser's ext, not from
        // sourceItem.
        if (responseHeaders.isEmpty()) {
            playHeaders = Json.toMap(this.parser.getExt().getHeader());
        }
        String videoUrl = Utils.videoAddressDecrypt(encryptedUrl);
        String jxFrom = sourceItem.getName();
        boolean playable = false;
        try {
            // A decrypted address under 40 chars fails without any request. Otherwise the request
            // must return HTTP 200, and any exception also counts as failure.
            if (videoUrl.length() >= 40) {
                HashMap probeHeaders = new HashMap(playHeaders);
                probeHeaders.put("token", HawkUser.token());
                try (Response response = OkHttp.newCall(videoUrl, Headers.of(probeHeaders)).execute()) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        playable = true;
                    }
                }
            }
        } catch (Exception e) {
            playable = false;
        }
        // With reportError false, a failure is silent, so a caller trying several parsers can suppress the
        // error for each one.
        if (playable) {
            onParseSuccess(playHeaders, videoUrl, jxFrom);
        } else if (reportError) {
            onParseError();
        }
    }

    /**
     * Fallback used when the dynamic parameter names are unavailable.
     */
    public static String appendAppParams(String url) {
        String appId = App.getStaticAppId();
        String apkMark = App.getStaticAppMark();
        return url + (url.contains("?") ? "&" : "?") + "appid=" + appId + "&apk_mark=" + apkMark;
    }

    public final void runParserByType(String keyword, String pageUrl, String flag) throws Throwable {
        CategoryResult result;
        // Type 0 falls through to postParseRequest. Type 1 queries the endpoint itself. Types 2
        // and 3 delegate to loaded classes, and 4 fans out. Any other type does nothing and
        // reports nothing.
        int type = this.parser.getType();
        if (type != 0) {
            if (type == 1) {
                requestVideoUrl(this.parser, pageUrl, true);
                return;
            } else if (type == 2) {
                // Collects every type-1 parser in configuration order. A duplicate name keeps its
                // first position but takes the last URL.
                LinkedHashMap<String, String> jsonParses = new LinkedHashMap<>();
                Iterator<SourceItem> it = AppConfig.Holder.INSTANCE.getParses().iterator();
                while (it.hasNext()) {
                    SourceItem sourceItem = it.next();
                    if (sourceItem.getType() == 1) {
                        String name = sourceItem.getName();
                        int queryStart = sourceItem.getDecodedUrl().indexOf("?");
                        // Inserts the base64 ext right after "?", so "h/p?x=1" becomes
                        // "h/p?cat_ext=<b64>&x=1". An empty ext or a URL without "?" passes
                        // unchanged.
                        jsonParses.put(name, (sourceItem.getExt().isEmpty() || queryStart == -1) ? sourceItem.getDecodedUrl() : sourceItem.getDecodedUrl().substring(0, queryStart + 1) + "cat_ext=" + Util.base64(sourceItem.getExt().toString()) + "&" + sourceItem.getDecodedUrl().substring(queryStart + 1));
                    }
                }
                AppConfig config = AppConfig.Holder.INSTANCE;
                String decodedUrl = this.parser.getDecodedUrl();
                // The class name is a fixed prefix plus the parser URL, and needs the loader
                // registered under "". A null or unparsable result becomes an empty
                // CategoryResult.
                Class<?> parserClass = config.jarLoader.loaders.get("").loadClass("com.github.catvod.parser.Json" + decodedUrl);
                JSONObject object = (JSONObject) parserClass.getMethod("parse", LinkedHashMap.class, String.class).invoke(null, jsonParses, pageUrl);
                if (object == null) {
                    result = new CategoryResult();
                } else {
                    try {
                        result = App.gson().fromJson(object.toString(), CategoryResult.class);
                    } catch (Exception e) {
                        result = new CategoryResult();
                    }
                }
                handleParseResult(result);
                return;
            } else if (type == 3) {
                // Unlike type 2, every parser is passed regardless of type, as strings for type,
                // ext and url.
                LinkedHashMap<String, Map<String, String>> mixParses = new LinkedHashMap<>();
                for (SourceItem sourceItem : AppConfig.Holder.INSTANCE.getParses()) {
                    String name = sourceItem.getName();
                    HashMap<String, String> values = new HashMap<>();
                    values.put("type", sourceItem.getType().toString());
                    values.put("ext", sourceItem.getExt().toString());
                    values.put("url", sourceItem.getDecodedUrl());
                    mixParses.put(name, values);
                }
                AppConfig config = AppConfig.Holder.INSTANCE;
                String decodedUrl = this.parser.getDecodedUrl();
                String parserName = this.parser.getName();
                Class<?> parserClass = config.jarLoader.loaders.get("").loadClass("com.github.catvod.parser.Mix" + decodedUrl);
                JSONObject object = (JSONObject) parserClass.getMethod("parse", LinkedHashMap.class, String.class, String.class, String.class).invoke(null, mixParses, parserName, flag, pageUrl);
                if (object == null) {
                    result = new CategoryResult();
                } else {
                    try {
                        result = App.gson().fromJson(object.toString(), CategoryResult.class);
                    } catch (Exception e) {
                        result = new CategoryResult();
                    }
                }
                handleParseResult(result);
                return;
            } else if (type != 4) {
                return;
            } else {
                ArrayList<SourceItem> jsonParses = AppConfig.Holder.INSTANCE.filterParses(1, flag);
                ArrayList<SourceItem> webParses = AppConfig.Holder.INSTANCE.filterParses(0, flag);
                // Counts one per type-1 parser. await blocks until every worker counts down, so
                // each worker must count down even on failure. With zero parsers it returns at
                // once.
                CountDownLatch countDownLatch = new CountDownLatch(jsonParses.size());
                Iterator<SourceItem> jsonIterator = jsonParses.iterator();
                while (jsonIterator.hasNext()) {
                    this.cachedExecutor.execute(new TaskRunnable(5, this, countDownLatch, jsonIterator.next(), pageUrl));
                }
                countDownLatch.await();
                // Type-0 parsers are posted only after all workers finish. If there are none, an
                // error is reported.
                if (webParses.isEmpty()) {
                    onParseError();
                    return;
                }
                Iterator<SourceItem> webIterator = webParses.iterator();
                while (webIterator.hasNext()) {
                    postParseRequest("", webIterator.next(), pageUrl);
                }
                return;
            }
        }
        postParseRequest(keyword, this.parser, pageUrl);
    }

    @Override
    public final void onParseSuccess(Map<String, String> headers, String url, String from) {
        // Delivered through App.post rather than on the calling worker thread.
        App.post(new TaskRunnable(4, this, headers, url, from));
    }

    @Override
    public final void onParseError() {
        App.post(new ViewActionRunnable(this, 3));
    }
}
