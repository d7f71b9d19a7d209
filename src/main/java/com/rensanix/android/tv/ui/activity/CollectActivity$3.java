package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

/**
 * Where each searched site's next page of videos goes: CollectRunnable (any kind but 0) hands it on the main thread
 * to the CollectActivity that started the search. A top-level class: javac's name for CollectActivity's third
 * anonymous class, which CollectActivity therefore doesn't have.
 */
public class CollectActivity$3 extends Callback {

    private final CollectActivity activity;

    public CollectActivity$3(CollectActivity activity) {
        this.activity = activity;
    }

    public static void applyList(CollectActivity$3 callback, List list) {
        CollectActivity.onMoreSearchResult(callback.activity, list);
    }
}
