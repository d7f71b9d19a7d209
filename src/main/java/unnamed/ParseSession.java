/*
 * Resolves a playable video URL through the current parser and reports the outcome.
 * runParserByType branches on the parser's type: it posts a request task, fetches and decrypts a
 * URL directly, calls a parse class loaded through the jar loader, or fans out over several
 * parsers. Every path ends in onParseSuccess or onParseError, and both post a task to App rather
 * than calling the callback inline. The executors, the callback and the web view list are shared
 * state. release shuts these down and clears them, so parser must be set before runParserByType
 * and no parse should start after release.
 */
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

public final class ParseSession implements ParseCallback {
    /**
     * Set to null by release.
     */
    public Players callback;
    public ExecutorService ioExecutor = Executors.newFixedThreadPool(2);
    /**
     * Runs the per-parser tasks of the type 4 fan-out. It is null after release, so that path
     * would throw NullPointerException.
     */
    public ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    public final ArrayList<CustomWebView> webViews = new ArrayList<>();
    /**
     * The parser this session runs. Its ext header also serves as the fallback header for results.
     */
    public SourceItem parser;

    public ParseSession(Players callback) {
        this.callback = callback;
    }

    /**
     * Overwrites the result's header with the session parser's header. An empty option list or a
     * blank current URL reports an error. A parse flag other than 1 means the URL is final and is
     * reported as found. A flag of 1 means the URL must go through another request.
     */
    public final void handleParseResult(CategoryResult result) {
        result.setHeader(this.parser.getExt().getHeader());
        OptionList opt = result.getUrl();
        if (opt.getValues().isEmpty() || TextUtils.isEmpty(opt.getCurrentValue())) {
            onParseError();
            return;
        }
        if (result.getParseOrZero().intValue() != 1) {
            onParseSuccess(result.getHeaderMap(), result.getUrl().getCurrentValue(), result.getJxFrom());
            return;
        }
        Map<String, String> headerMap = result.getHeaderMap();
        String url = UrlDecoder.decode(result.getUrl().getCurrentValue());
        // Copies the headers so that adding the token does not change the result's own map.
        HashMap hashMap = new HashMap(headerMap);
        hashMap.put("token", HawkUser.token());
        // The keyword, name and label are empty for this second request.
        App.post(new MultiTaskRunnable(this, "", "", hashMap, url, ""));
    }

    public final void release() {
        ExecutorService executorService = this.ioExecutor;
        if (executorService != null) {
            // shutdownNow interrupts running tasks. Pending ones are dropped.
            executorService.shutdownNow();
        }
        ExecutorService executorService2 = this.cachedExecutor;
        if (executorService2 != null) {
            executorService2.shutdownNow();
        }
        // The fields are cleared after shutdown, so a second release skips the executor calls.
        this.cachedExecutor = null;
        this.ioExecutor = null;
        this.callback = null;
        Iterator<CustomWebView> it = this.webViews.iterator();
        while (it.hasNext()) {
            it.next().stop(false);
        }
        this.webViews.clear();
    }

    /**
     * Appends str2 to the parser's decoded URL and sends the parser's ext headers plus the user
     * token. For example, a decoded URL "base?url=" with str2 "id1" requests "base?url=id1". A
     * blank label is sent as "".
     */
    public final void postParseRequest(String str, SourceItem sourceItem, String str2) {
        String name = sourceItem.getName();
        Map<String, String> map = Json.toMap(sourceItem.getExt().getHeader());
        String decodedUrl = sourceItem.getDecodedUrl();
        String str3 = sourceItem.label;
        if (TextUtils.isEmpty(str3)) {
            str3 = "";
        }
        HashMap hashMap = new HashMap(map);
        hashMap.put("token", HawkUser.token());
        String url = decodedUrl + str2;
        App.post(new MultiTaskRunnable(this, str, name, hashMap, url, str3));
    }

    /**
     * Fetches JSON from the parser and takes its url field, decrypts it, and sends one probe
     * request to check it. When reportError is false, a failure posts nothing, so a caller trying
     * several parsers is not stopped by one miss.
     */
    public final void requestVideoUrl(SourceItem sourceItem, String str, boolean z) throws Exception {
        String decodedUrl = sourceItem.getDecodedUrl() + str;
        HashMap hashMap = new HashMap(Json.toMap(sourceItem.getExt().getHeader()));
        hashMap.put("token", HawkUser.token());
        // Only URLs containing "/api/index", or parsers whose URL ends with "/videoUrl=", get the
        // extra query parameters.
        if (decodedUrl.contains("/api/index") || sourceItem.getDecodedUrl().endsWith("/videoUrl=")) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // The native call gets the time in 30-second buckets, so the parameter names
                // change every 30 seconds. For example, 95000 ms gives "3".
                String paramNames = App.get().nativeGetDynamicParamNames(String.valueOf(currentTimeMillis / 30000));
                if (paramNames != null && !paramNames.isEmpty()) {
                    String[] split = paramNames.split("\\|");
                    // Needs exactly nine pipe-separated names. Positions 0, 2, 3, 4, 5, 6 and 8
                    // are read, while the token and timeToken parameters use fixed names. Any
                    // other count, an empty or null result, or any exception falls back to the
                    // plain appid and apk_mark parameters.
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
                        // Joins with "&" when the URL already has a query, and "?" otherwise. Only
                        // the app API value is URL-encoded.
                        decodedUrl = decodedUrl + (decodedUrl.contains("?") ? "&" : "?") + split[0] + "=time&token=" + token + "&" + split[2] + "=" + appId + "&" + split[3] + "=" + apkMark + "&" + split[4] + "=3.7.2&" + split[5] + "=" + securityHash + "&" + split[6] + "=" + unifiedDeviceId + "&timeToken=" + nativeGetTimeToken + "&" + split[8] + "=" + URLEncoder.encode(appApi, "UTF-8");
                    }
                } else {
                    decodedUrl = appendAppParams(decodedUrl);
                }
            } catch (Exception e) {
                decodedUrl = appendAppParams(decodedUrl);
            }
        }
        String decodedUrl2 = decodedUrl;
        // A body that is not a JSON object makes this method throw.
        String string = OkHttp.newCall(decodedUrl2, Headers.of(hashMap)).execute().body().string();
        JsonObject asJsonObject = Json.parse(string).getAsJsonObject();
        // Unwraps a "data" object when one is present, so both wrapped and flat replies are read
        // the same way.
        if (asJsonObject.has("data")) {
            asJsonObject = asJsonObject.getAsJsonObject("data");
        }
        // If the body contains either of the two marker phrases, the URL becomes empty and the
        // check below fails.
        String str2 = string.contains("不存在") || string.contains("已过期") ? "" : Json.safeString(asJsonObject, "url");
        HashMap<String, String> hashMap2 = new HashMap<>();
        Map<String, String> hashMap3 = hashMap2;
        Iterator<Map.Entry<String, JsonElement>> it = asJsonObject.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> next = it.next();
            // Keeps only the User-Agent and Referer keys, matched in any case, and stores them
            // under their canonical spelling. For example, "user-agent" is stored as "User-Agent".
            if (next.getKey().equalsIgnoreCase("User-Agent") || next.getKey().equalsIgnoreCase("Referer")) {
                String key = next.getKey();
                String str3 = "User-Agent";
                if (!"User-Agent".equalsIgnoreCase(key)) {
                    if ("Referer".equalsIgnoreCase(key)) {
                        str3 = "Referer";
                    } else {
                        str3 = "Cookie";
                        if (!"Cookie".equalsIgnoreCase(key)) {
                            str3 = key;
                        }
                    }
                }
                hashMap2.put(str3, asJsonObject.get(next.getKey()).getAsString());
            }
        }
        if (hashMap2.isEmpty()) {
            // When the reply names none of these headers, the session parser's header is used, not
            // sourceItem's.
            hashMap3 = Json.toMap(this.parser.getExt().getHeader());
        }
        String videoAddressDecrypt = Utils.videoAddressDecrypt(str2);
        String jxFrom = sourceItem.getName();
        boolean z2 = false;
        try {
            // A decrypted URL shorter than 40 characters counts as a failure without any request.
            if (videoAddressDecrypt.length() >= 40) {
                HashMap hashMap4 = new HashMap(hashMap3);
                hashMap4.put("token", HawkUser.token());
                // The response is closed by try-with-resources. Only status 200 counts as success,
                // and any exception counts as failure.
                try (Response response = OkHttp.newCall(videoAddressDecrypt, Headers.of(hashMap4)).execute()) {
                    if (response.code() == 200) {
                        z2 = true;
                    }
                }
            }
        } catch (Exception e2) {
            z2 = false;
        }
        if (z2) {
            onParseSuccess(hashMap3, videoAddressDecrypt, jxFrom);
        } else if (z) {
            onParseError();
        }
    }

    /**
     * Appends appid and apk_mark, choosing "&" when the URL has a "?" and "?" otherwise. For
     * example, "a" becomes "a?appid=X&apk_mark=Y" and "a?b=1" becomes "a?b=1&appid=X&apk_mark=Y".
     */
    public static String appendAppParams(String str) {
        String appId = App.getStaticAppId();
        String apkMark = App.getStaticAppMark();
        return str + (str.contains("?") ? "&" : "?") + "appid=" + appId + "&apk_mark=" + apkMark;
    }

    public final void runParserByType(String keyword, String label, String flag) throws Throwable {
        CategoryResult result;
        // Type 0 drops to the postParseRequest at the end of the method, and types 1 to 4 each
        // return from their own branch. Any other type does nothing and reports nothing.
        int type = this.parser.getType();
        if (type != 0) {
            if (type == 1) {
                requestVideoUrl(this.parser, label, true);
                return;
            } else if (type == 2) {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                Iterator<SourceItem> it = AppConfig.Holder.INSTANCE.getParses().iterator();
                while (it.hasNext()) {
                    SourceItem sourceItem = it.next();
                    if (sourceItem.getType().intValue() == 1) {
                        String name = sourceItem.getName();
                        int indexOf = sourceItem.getDecodedUrl().indexOf("?");
                        // For a type 1 parser with a non-empty ext and a query, inserts cat_ext
                        // with base64 ext as the first query parameter. For example, "p?url="
                        // becomes "p?cat_ext=E&url=".
                        linkedHashMap.put(name, (sourceItem.getExt().isEmpty() || indexOf == -1) ? sourceItem.getDecodedUrl() : sourceItem.getDecodedUrl().substring(0, indexOf + 1) + "cat_ext=" + Util.base64(sourceItem.getExt().toString()) + "&" + sourceItem.getDecodedUrl().substring(indexOf + 1));
                    }
                }
                AppConfig c = AppConfig.Holder.INSTANCE;
                String decodedUrl = this.parser.getDecodedUrl();
                // The class name is a fixed prefix followed by the parser's decoded URL.
                Class<?> loadClass = c.jarLoader.loaders.get("").loadClass("com.github.catvod.parser.Json" + decodedUrl);
                // Calls a static parse method through reflection with a null receiver. A null
                // result, or JSON that Gson cannot read, becomes an empty CategoryResult, so
                // handleParseResult always runs.
                JSONObject jSONObject = (JSONObject) loadClass.getMethod("parse", LinkedHashMap.class, String.class).invoke(null, linkedHashMap, label);
                if (jSONObject == null) {
                    result = new CategoryResult();
                } else {
                    try {
                        result = App.gson().fromJson(jSONObject.toString(), CategoryResult.class);
                    } catch (Exception e) {
                        result = new CategoryResult();
                    }
                }
                handleParseResult(result);
                return;
            } else if (type == 3) {
                LinkedHashMap<String, Map<String, String>> linkedHashMap2 = new LinkedHashMap<>();
                // Unlike type 2, this map holds every parser, whatever its type, with its type,
                // ext and url.
                for (SourceItem sourceItem2 : AppConfig.Holder.INSTANCE.getParses()) {
                    String name2 = sourceItem2.getName();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", sourceItem2.getType().toString());
                    hashMap.put("ext", sourceItem2.getExt().toString());
                    hashMap.put("url", sourceItem2.getDecodedUrl());
                    linkedHashMap2.put(name2, hashMap);
                }
                AppConfig c2 = AppConfig.Holder.INSTANCE;
                String decodedUrl2 = this.parser.getDecodedUrl();
                String name3 = this.parser.getName();
                Class<?> loadClass2 = c2.jarLoader.loaders.get("").loadClass("com.github.catvod.parser.Mix" + decodedUrl2);
                JSONObject jSONObject2 = (JSONObject) loadClass2.getMethod("parse", LinkedHashMap.class, String.class, String.class, String.class).invoke(null, linkedHashMap2, name3, flag, label);
                if (jSONObject2 == null) {
                    result = new CategoryResult();
                } else {
                    try {
                        result = App.gson().fromJson(jSONObject2.toString(), CategoryResult.class);
                    } catch (Exception e) {
                        result = new CategoryResult();
                    }
                }
                handleParseResult(result);
                return;
            } else if (type != 4) {
                return;
            } else {
                ArrayList<SourceItem> arrayList = AppConfig.Holder.INSTANCE.filterParses(1, flag);
                ArrayList<SourceItem> arrayList2 = AppConfig.Holder.INSTANCE.filterParses(0, flag);
                int size = arrayList.size();
                // A latch sized to the type 1 parsers. With none, await returns at once.
                CountDownLatch countDownLatch = new CountDownLatch(size);
                Iterator<SourceItem> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    this.cachedExecutor.execute(new TaskRunnable(5, this, countDownLatch, it2.next(), label));
                }
                // Blocks this thread until the latch has counted down size times. Only after that
                // are the type 0 parsers tried.
                countDownLatch.await();
                if (arrayList2.isEmpty()) {
                    onParseError();
                    return;
                }
                Iterator<SourceItem> it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    // Each type 0 parser gets its own request, with an empty keyword.
                    postParseRequest("", it3.next(), label);
                }
                return;
            }
        }
        postParseRequest(keyword, this.parser, label);
    }

    @Override
    public final void onParseSuccess(Map<String, String> headers, String url, String str) {
        // Posts TaskRunnable mode 4 to App instead of calling the callback on this thread.
        App.post(new TaskRunnable(4, this, headers, url, str));
    }

    @Override
    public final void onParseError() {
        // Posts ViewActionRunnable mode 3 to App, the same way as success.
        App.post(new ViewActionRunnable(this, 3));
    }
}
