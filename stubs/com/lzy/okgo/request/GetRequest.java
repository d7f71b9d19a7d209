/*
 * Stand-in for OkGo's GET request: query parameters, then an asynchronous call whose result reaches the
 * callback on the main thread. A status outside 2xx or a failed call goes to onError.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    /**
     * A plain client with okhttp3's defaults (10-second timeouts), unlike OkGo, whose requests use
     * the client set up through OkGo.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    /** A second value for the same key replaces the first, as OkGo's default does. */
    public GetRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void execute(StringCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            main.post(() -> callback.onError(Response.error()));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) builder.addQueryParameter(param.getKey(), param.getValue());
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try (okhttp3.Response closing = response) {
                    String body = closing.body().string();
                    if (closing.isSuccessful()) main.post(() -> callback.onSuccess(Response.success(body)));
                    else main.post(() -> callback.onError(Response.error()));
                } catch (IOException e) {
                    main.post(() -> callback.onError(Response.error()));
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> callback.onError(Response.error()));
            }
        });
    }
}
