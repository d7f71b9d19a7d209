package com.rensanix.android.tv.lvdou;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.github.catvod.utils.Prefers;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.rensanix.android.tv.lvdou.bean.Demo;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The account layer's setup and its API helpers. The app info (JSON from App.getAppInfo) names the API's
 * base address.
 */
public class Utils {

    /** The flags of the big video sites, whose play pages go through a parser before they play. */
    private static final List<String> PARSE_FLAGS = Arrays.asList("qq", "qiyi", "iqiyi", "youku", "mgtv", "imgo", "letv", "sohu", "pptv", "bilibili", "m1905", "xigua", "cntv", "wasu");

    public static void init(Context context, String appInfo) {
        // Hawk must be ready before HawkUser or HawkAdm read anything.
        Hawk.init(context).build();
        // An app info that is null or parses to null leaves an empty Demo, so getApi gives just
        // the path.
        Demo.setInstance(new Gson().fromJson(appInfo, Demo.class));
    }

    /** The API's base address joined with a path such as "api/ranking/getRankingList". */
    public static String getApi(String path) {
        String base = Demo.getInstance().getApp_api();
        // Exactly one slash is put between base and path: "a/b" with "adm/notice" gives
        // "a/b/adm/notice", and "a/b/" gives the same. An empty base gives "adm/notice" alone.
        return base.endsWith("/") || base.isEmpty() ? base + path : base + "/" + path;
    }

    /** An id made once on this device and kept in the settings. */
    public static String getUnifiedDeviceId() {
        String id = Prefers.getString("device_id");
        // The id is assigned inside put, so the new id is both stored and returned.
        if (TextUtils.isEmpty(id)) Prefers.put("device_id", id = UUID.randomUUID().toString());
        return id;
    }

    /**
     * Undoes the Base64 that the API puts on a response body; a body that is JSON already comes back as
     * it is. The label names the data in the log, which is written when log is true.
     */
    public static String dataDecryption(String body, String label, boolean log) {
        String text = body == null ? "" : body.trim();
        // A body that is neither JSON nor valid Base64, such as an error page, makes Base64.decode
        // throw IllegalArgumentException.
        if (!text.startsWith("{") && !text.startsWith("[")) text = new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        if (log) Logger.d(label + ": " + text);
        return text;
    }

    public static boolean isParse(String flag) {
        // Exact, case-sensitive match against the list.
        return PARSE_FLAGS.contains(flag);
    }

    /** An episode's address from the API's vod data; see address. */
    public static String vodUrlDecrypt(String url) {
        return address(url);
    }

    /** The video address that a parse answer names; see address. */
    public static String videoAddressDecrypt(String url) {
        return address(url);
    }

    /**
     * The API sends an address either plain (with a scheme, such as "https://") or as the Base64 of one. Anything
     * else, such as a site's own episode id, comes back as it is.
     */
    private static String address(String text) {
        // Null and empty values come back as they are.
        if (TextUtils.isEmpty(text) || text.contains("://")) return text;
        try {
            String decoded = new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
            // Text that decodes but holds no scheme stays as sent, so an id that happens to be
            // valid Base64 is not mangled.
            return decoded.contains("://") ? decoded : text;
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
