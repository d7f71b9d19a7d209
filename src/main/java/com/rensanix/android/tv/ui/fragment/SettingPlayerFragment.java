package com.rensanix.android.tv.ui.fragment;

// SHELL: generated placeholder, to be replaced by the real class
public class SettingPlayerFragment {
    public static void a(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void c(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void d(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void e(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void f(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void h(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void i(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void j(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void k(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void l(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void m(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void n(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void o(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) {}
    public static void onDialogButtonClick(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.content.DialogInterface a1, int a2) {}
    public static void onDialogItemClick(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.content.DialogInterface a1, int a2) {}
    public static boolean p(com.rensanix.android.tv.ui.fragment.SettingPlayerFragment a0, android.view.View a1) { return false; }
}
