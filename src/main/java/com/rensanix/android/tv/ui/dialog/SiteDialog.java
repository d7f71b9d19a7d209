package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class SiteDialog {
    public static void refreshList(com.rensanix.android.tv.ui.dialog.SiteDialog a0) {}
}
