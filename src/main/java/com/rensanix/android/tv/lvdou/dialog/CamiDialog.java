package com.rensanix.android.tv.lvdou.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class CamiDialog {
    public static void handleItemClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, com.rensanix.android.tv.lvdou.bean.AdmGroup.DataBean a1) {}
    public static void onBuyClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, android.view.View a1) {}
    public static void onCancelClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, android.view.View a1) {}
    public static void onCloseClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, android.view.View a1) {}
    public static void onConfirmClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, android.view.View a1) {}
    public static void onDialogClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void onPasteClick(com.rensanix.android.tv.lvdou.dialog.CamiDialog a0, android.view.View a1) {}
}
