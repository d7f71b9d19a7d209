package com.rensanix.android.tv.ui.custom;

// SHELL: generated placeholder, to be replaced by the real class
public class CustomRecyclerView {
    public static Object runValueTask(com.rensanix.android.tv.ui.custom.CustomRecyclerView a0, int a1) { return null; }
}
