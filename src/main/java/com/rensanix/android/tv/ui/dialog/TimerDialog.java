package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class TimerDialog {
    public static Object onFirstClick(com.rensanix.android.tv.ui.dialog.TimerDialog a0, android.view.View a1) { return null; }
    public static Object onSecondClick(com.rensanix.android.tv.ui.dialog.TimerDialog a0, android.view.View a1) { return null; }
    public static Object onThirdClick(com.rensanix.android.tv.ui.dialog.TimerDialog a0, android.view.View a1) { return null; }
}
