package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

/**
 * Where each searched site's first page of videos goes: CollectRunnable (kind 0) hands it on the main thread
 * to the CollectActivity that started the search.
 */
public class CollectSearchCallback extends Callback {

    private final CollectActivity activity;

    public CollectSearchCallback(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw list holds one site's first page of videos; it goes on unchecked.
     */
    public static void applyList(CollectSearchCallback callback, List list) {
        CollectActivity.onSearchResult(callback.activity, list);
    }
}
