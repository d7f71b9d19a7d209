package com.rensanix.android.tv.lvdou.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class MallDialog {
    public static void handleItemClick(com.rensanix.android.tv.lvdou.dialog.MallDialog a0, com.rensanix.android.tv.lvdou.bean.AdmGroup.DataBean a1) {}
    public static void onDialogClick(com.rensanix.android.tv.lvdou.dialog.MallDialog a0, android.content.DialogInterface a1, int a2) {}
}
