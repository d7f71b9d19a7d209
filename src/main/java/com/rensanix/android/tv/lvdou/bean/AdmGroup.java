package com.rensanix.android.tv.lvdou.bean;

import java.util.Collections;
import java.util.List;

/**
 * The goods of the mall as the account API answers them: code, msg, and data with one entry per goods.
 */
public class AdmGroup {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        // Never null: missing data reads as an empty list, so MallAdapter.setItems gets no null.
        return data == null ? Collections.emptyList() : data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String price;
        private int days;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getDays() {
            return days;
        }
    }
}
