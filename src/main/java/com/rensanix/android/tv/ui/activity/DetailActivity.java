package com.rensanix.android.tv.ui.activity;

// Only SiteObserver's case 0 names this class, and no observer is made with that case.
public class DetailActivity {
    public static void onResultChanged(DetailActivity activity, unnamed.CategoryResult result) {}
}
