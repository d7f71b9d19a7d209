/*
 * Stand-in for the CatVod SDK's DNS-over-HTTPS entry: a name and the resolver URL, read from the JSON that
 * the settings store under Prefers "doh".
 */
package com.github.catvod.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

public class Doh {

    private String name;
    private String url;

    public static Doh objectFrom(String json) {
        try {
            Doh doh = new Gson().fromJson(json, Doh.class);
            return doh == null ? new Doh() : doh;
        } catch (Exception e) {
            return new Doh();
        }
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
