/*
 * One click listener class serves both click targets of a ConfigAdapter row. It holds the adapter,
 * the row's Config and a mode, and onClick hands all three, with the clicked view, to the
 * adapter's matching static handler.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.ConfigAdapter;

public final class ConfigClickListener implements View.OnClickListener {
    public final ConfigAdapter adapter;
    public final Config item;
    public final int mode;

    public ConfigClickListener(ConfigAdapter adapter, Config item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is the item-view click; any other value is the delete click.
        switch (this.mode) {
            case 0: {
                ConfigAdapter.onItemViewClick(this.adapter, this.item, view);
                return;
            }
            default: {
                ConfigAdapter.onDeleteClick(this.adapter, this.item, view);
                return;
            }
        }
    }
}
