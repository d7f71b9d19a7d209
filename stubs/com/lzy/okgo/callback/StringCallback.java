/*
 * Stand-in for OkGo's StringCallback: the body as text on success; onError does nothing unless overridden.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * No onStart or onFinish here, unlike OkGo's callbacks.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
