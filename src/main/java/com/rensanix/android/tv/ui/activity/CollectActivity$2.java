package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

/**
 * Where each searched site's first page of videos goes: CollectRunnable (kind 0) hands it on the main thread
 * to the CollectActivity that started the search. A top-level class: javac's name for CollectActivity's second
 * anonymous class, which CollectActivity therefore doesn't have.
 */
public class CollectActivity$2 extends Callback {

    private final CollectActivity activity;

    public CollectActivity$2(CollectActivity activity) {
        this.activity = activity;
    }

    public static void applyList(CollectActivity$2 callback, List list) {
        CollectActivity.onSearchResult(callback.activity, list);
    }
}
