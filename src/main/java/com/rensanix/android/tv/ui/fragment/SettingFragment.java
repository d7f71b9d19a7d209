package com.rensanix.android.tv.ui.fragment;

// SHELL: generated placeholder, to be replaced by the real class
public class SettingFragment {
    public static void handleJsonArray(com.rensanix.android.tv.ui.fragment.SettingFragment a0, org.json.JSONArray a1) {}
    public static void handleText(com.rensanix.android.tv.ui.fragment.SettingFragment a0, String a1) {}
    public static void onAdEvent(com.rensanix.android.tv.ui.fragment.SettingFragment a0, int a1) {}
    public static boolean onFifthOptionLongClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, android.view.View a1) { return false; }
    public static boolean onFirstOptionLongClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, android.view.View a1) { return false; }
    public static boolean onFourthOptionLongClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, android.view.View a1) { return false; }
    public static void onOptionClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, String a1, android.view.View a2) {}
    public static boolean onOtherOptionLongClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, android.view.View a1) { return false; }
    public static void onPermissionRequestResult(com.rensanix.android.tv.ui.fragment.SettingFragment a0, boolean a1, java.util.List a2, java.util.List a3) {}
    public static void onPermissionResult(com.rensanix.android.tv.ui.fragment.SettingFragment a0, boolean a1, java.util.List a2, java.util.List a3) {}
    public static boolean onSecondOptionLongClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, android.view.View a1) { return false; }
    public static void onSettingAltClick(android.view.View a0) {}
    public static void onSettingClick(android.view.View a0) {}
    public static boolean onThirdOptionLongClick(com.rensanix.android.tv.ui.fragment.SettingFragment a0, android.view.View a1) { return false; }
}
