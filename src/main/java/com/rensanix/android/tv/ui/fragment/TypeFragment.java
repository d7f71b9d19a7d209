package com.rensanix.android.tv.ui.fragment;

// SHELL: generated placeholder, to be replaced by the real class
public class TypeFragment {
    public static void onResultChanged(com.rensanix.android.tv.ui.fragment.TypeFragment a0, unnamed.CategoryResult a1) {}
}
