package com.rensanix.android.tv.ui.fragment;

// SHELL: generated placeholder, to be replaced by the real class
public class SettingCustomFragment {
    public static void applySetting() {}
    public static void onOptionChosen(com.rensanix.android.tv.ui.fragment.SettingCustomFragment a0, android.content.DialogInterface a1, int a2) {}
    public static void onOptionConfirmed(com.rensanix.android.tv.ui.fragment.SettingCustomFragment a0, android.content.DialogInterface a1, int a2) {}
    public static void onOptionSelected(com.rensanix.android.tv.ui.fragment.SettingCustomFragment a0, android.content.DialogInterface a1, int a2) {}
}
