/*
 * Plain fields filled from the notice list JSON; NoticeAdapter shows the title and time.
 */
package com.rensanix.android.tv.lvdou.bean;

/**
 * One notice of the account API's notice list.
 */
public class Notice {

    private int id;
    private String title;
    private String content;
    /**
     * Kept as text and shown unchanged.
     */
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
