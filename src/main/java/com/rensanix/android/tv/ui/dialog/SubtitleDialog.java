package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class SubtitleDialog {
    public static void onDialogButtonClick(com.rensanix.android.tv.ui.dialog.SubtitleDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void onDialogItemClick(com.rensanix.android.tv.ui.dialog.SubtitleDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void onSliderValueChange(com.rensanix.android.tv.ui.dialog.SubtitleDialog a0, com.google.android.material.slider.Slider a1, float a2, boolean a3) {}
}
