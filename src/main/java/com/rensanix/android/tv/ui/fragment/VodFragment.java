package com.rensanix.android.tv.ui.fragment;

// SHELL: generated placeholder, to be replaced by the real class
public class VodFragment {
    public static void checkUpdate(com.rensanix.android.tv.ui.fragment.VodFragment a0) {}
    public static void focusContent(com.rensanix.android.tv.ui.fragment.VodFragment a0) {}
    public static void hideLoading(com.rensanix.android.tv.ui.fragment.VodFragment a0) {}
    public static boolean j(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) { return false; }
    public static void onEighthClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onFifthClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onFirstClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onFourthClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onNinthClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static Object onPermissionResult(com.rensanix.android.tv.ui.fragment.VodFragment a0, unnamed.Message2 a1, String a2, boolean a3, java.util.List a4, java.util.List a5) { return null; }
    public static void onResultChanged(com.rensanix.android.tv.ui.fragment.VodFragment a0, unnamed.CategoryResult a1) {}
    public static void onSecondClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onSeventhClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onSixthClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onTenthClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void onThirdClick(com.rensanix.android.tv.ui.fragment.VodFragment a0, android.view.View a1) {}
    public static void refreshContent(com.rensanix.android.tv.ui.fragment.VodFragment a0) {}
}
