package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class ControlDialog {
    public static void b(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void d(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void f(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void g(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void h(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void i(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void j(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void k(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void l(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void m(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void n(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static boolean onResetLongClick(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) { return false; }
    public static boolean onScaleLongClick(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) { return false; }
    public static void onSliderValueChange(com.rensanix.android.tv.ui.dialog.ControlDialog a0, com.google.android.material.slider.Slider a1, float a2, boolean a3) {}
    public static boolean onSpeedLongClick(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) { return false; }
    public static void p(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void r(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void t(com.rensanix.android.tv.ui.dialog.ControlDialog a0, android.view.View a1) {}
    public static void update(com.rensanix.android.tv.ui.dialog.ControlDialog a0) {}
}
