/*
 * Binds one row's position and LiveSource to a click listener that forwards the click to
 * LiveAdapter's item or item-action handler.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.LiveAdapter;

public final class LiveAdapterClickListener implements View.OnClickListener {
    public final int type;
    public final LiveAdapter adapter;
    /**
     * Captured when the listener is made, so it stays the position bound at that time even if the
     * list later shifts.
     */
    public final int position;
    public final LiveSource item;

    public LiveAdapterClickListener(LiveAdapter liveAdapter, int position, LiveSource liveSource, int type) {
        this.type = type;
        this.adapter = liveAdapter;
        this.position = position;
        this.item = liveSource;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is the row click; any other value is the action click.
        switch (this.type) {
            case 0:
                LiveAdapter.onItemClick(this.adapter, this.position, this.item, view);
                return;
            default:
                LiveAdapter.onItemActionClick(this.adapter, this.position, this.item, view);
                return;
        }
    }
}
