/*
 * Stand-in for the CatVod SDK's spider base class. A site of type 3 is served by a subclass, loaded from
 * the site's jar; every method answers JSON text, and the base answers nothing.
 */
package com.github.catvod.crawler;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class Spider {

    public void init(Context context, String extend) throws Exception {
    }

    public String homeContent(boolean filter) throws Exception {
        return "";
    }

    public String homeVideoContent() throws Exception {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) throws Exception {
        return "";
    }

    public String detailContent(List<String> ids) throws Exception {
        return "";
    }

    public String searchContent(String key, boolean quick, String pg) throws Exception {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) throws Exception {
        return "";
    }

    public void destroy() {
    }
}
