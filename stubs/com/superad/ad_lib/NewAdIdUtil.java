/*
 * Stand-in for the superad library's ad slot ids. Ad services are not rebuilt: there are no slots, so every id is
 * empty and no ad is ever asked for.
 */
package com.superad.ad_lib;

public class NewAdIdUtil {

    private static final NewAdIdUtil INSTANCE = new NewAdIdUtil();

    public static NewAdIdUtil getInstance() {
        return INSTANCE;
    }

    /** The Pangle (CSJ) slot id. */
    public String getCsjId() {
        return "";
    }

    /** The Kuaishou slot id. */
    public String getKsId() {
        return "";
    }
}
