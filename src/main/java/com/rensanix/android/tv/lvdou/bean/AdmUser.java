package com.rensanix.android.tv.lvdou.bean;

/**
 * The signed-in user as the account API answers it: code, msg, and data with the token and user info.
 */
public class AdmUser {

    /**
     * 1 means the API accepted the request; msg carries its text either way.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        // May be null; HawkUser checks it before reading the token or user info.
        return data;
    }

    public static class DataBean {

        private String token;
        private UserinfoBean userinfo;

        public String getToken() {
            return token;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
