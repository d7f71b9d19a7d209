package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

// SHELL: generated placeholder, to be replaced by the real class (nothing in the tree creates it or CollectRunnable)
public abstract class CollectActivity$2 extends Callback {
    public static void applyList(CollectActivity$2 a0, List a1) {}
}
