/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: only the members the app
 * calls, over okhttp3, delivering results on the main thread as OkGo does.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
