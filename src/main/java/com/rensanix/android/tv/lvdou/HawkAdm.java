package com.rensanix.android.tv.lvdou;

import com.orhanobut.hawk.Hawk;
import com.rensanix.android.tv.lvdou.bean.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * What the account API answered last, kept in Hawk for when it can't be reached: the notice list, under
 * "notice_list" (App clears it on an upgrade).
 */
public class HawkAdm {

    public static List<Notice> notices() {
        // Returns an empty list when nothing has been kept yet.
        return Hawk.get("notice_list", new ArrayList<>());
    }

    public static void notices(List<Notice> notices) {
        Hawk.put("notice_list", notices);
    }

    public static Object runValueTask(com.rensanix.android.tv.lvdou.HawkAdm a0, int a1) { return null; }
}
