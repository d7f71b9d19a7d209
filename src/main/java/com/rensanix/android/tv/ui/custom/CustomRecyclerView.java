package com.rensanix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.IntDispatchRunnable;

/**
 * A list that asks for more at its end: when a scroll, or a layout that leaves the list short of the
 * screen, shows its last row, it posts (IntDispatchRunnable type 1) the item count it saw; the listener
 * hears it only while the count still holds, so an end that a page has since filled asks nothing.
 */
public class CustomRecyclerView extends RecyclerView {

    public interface Callback {

        void onLoadMore();
    }

    private Callback mCallback;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A list that cannot scroll down is showing its last row. An empty list asks for nothing.
        // The count is taken now and checked when the post runs.
        if (mCallback != null && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1)) post(new IntDispatchRunnable(this, getAdapter().getItemCount(), 1));
    }

    /**
     * count is the item count at the moment the end was seen. If a page has since been added, the
     * counts differ and no second load is asked.
     */
    public static void checkLoadMore(CustomRecyclerView view, int count) {
        if (view.mCallback != null && view.getAdapter().getItemCount() == count) view.mCallback.onLoadMore();
    }
}
