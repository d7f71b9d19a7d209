package com.rensanix.android.tv.impl;

import com.rensanix.android.tv.App;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The outcome of a background job, reported on the main thread. A success with a result falls back to
 * the plain success, so a caller only overrides the form it needs. Handed to an OkHttp call, it hears
 * the answer's body, or the failure's message, on the main thread.
 */
public abstract class Callback implements okhttp3.Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        // String.valueOf turns a failure with no message into the text "null", so error never gets
        // a null.
        App.post(() -> error(String.valueOf(e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, on OkHttp's thread, so the main thread never blocks on it; a
        // response without a body counts as empty.
        String body = response.body() == null ? "" : response.body().string();
        if (response.isSuccessful()) App.post(() -> success(body));
        else App.post(() -> error(response.code() + " " + body));
    }

    /**
     * Drops the result and falls back to the plain success.
     */
    public void success(String result) {
        success();
    }

    public void success() {
    }

    public void error(String msg) {
    }
}
