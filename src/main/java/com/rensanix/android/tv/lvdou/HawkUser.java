/*
 * Stores, reads and deletes the signed-in AdmUser under one Hawk key; token and userInfo dig into
 * its nested data and stop at the first missing level.
 */
package com.rensanix.android.tv.lvdou;

import com.orhanobut.hawk.Hawk;
import com.rensanix.android.tv.lvdou.bean.AdmUser;

/**
 * The signed-in user, kept in Hawk under "user"; empty when nobody is signed in.
 */
public class HawkUser {

    public static AdmUser user() {
        return Hawk.get("user");
    }

    public static void save(AdmUser user) {
        Hawk.put("user", user);
    }

    public static void clear() {
        Hawk.delete("user");
    }

    /**
     * Gives an empty string rather than null, since AdmUtils puts it straight into a request
     * header.
     */
    public static String token() {
        AdmUser user = user();
        return user == null || user.getData() == null || user.getData().getToken() == null ? "" : user.getData().getToken();
    }

    public static AdmUser.DataBean.UserinfoBean userInfo() {
        AdmUser user = user();
        return user == null || user.getData() == null ? null : user.getData().getUserinfo();
    }
}
