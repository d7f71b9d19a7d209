package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class DetailActivity {
    public static void onResultChanged(com.rensanix.android.tv.ui.activity.DetailActivity a0, unnamed.CategoryResult a1) {}
}
