/*
 * Adapts one View.OnClickListener to two ChannelAdapter click handlers, binding the adapter and
 * item at construction so the clicked view is the only input at click time.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.ChannelAdapter;

/**
 * Kind 0 routes to onChannelClick; every other value goes to onSourceClick.
 */
public final class ChannelAdapterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any nonzero value, not only 1, selects the source handler.
     */
    public final int kind;
    public final ChannelAdapter adapter;
    public final ChannelItem item;

    public ChannelAdapterClickListener(ChannelAdapter adapter, ChannelItem item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChannelAdapter.onChannelClick(this.adapter, this.item, view);
                return;
            default:
                ChannelAdapter.onSourceClick(this.adapter, this.item, view);
                return;
        }
    }

}
