package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

/**
 * Where each searched site's next page of videos goes: CollectRunnable (any kind but 0) hands it on the main thread
 * to the CollectActivity that started the search.
 */
public class CollectMoreCallback extends Callback {

    private final CollectActivity activity;

    public CollectMoreCallback(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw list holds one site's next page of videos; it goes on unchecked.
     */
    public static void applyList(CollectMoreCallback callback, List list) {
        CollectActivity.onMoreSearchResult(callback.activity, list);
    }
}
