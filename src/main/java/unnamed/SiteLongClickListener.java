/*
 * Long-click listener for a site row: index 0 goes to the adapter's name handler and any other
 * index to its check handler. The handler's boolean result goes back to Android to say whether the
 * long click was consumed.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.SiteAdapter;

public final class SiteLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final Site site;
    public final SiteAdapter adapter;

    public SiteLongClickListener(SiteAdapter adapter, Site site, int index) {
        this.index = index;
        this.adapter = adapter;
        this.site = site;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0: {
                return SiteAdapter.onNameLongClick(this.adapter, this.site, view);
            }
            default: {
                return SiteAdapter.onCheckLongClick(this.adapter, this.site, view);
            }
        }
    }
}
