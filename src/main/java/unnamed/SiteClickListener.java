/*
 * A click listener bound to one adapter row. It holds the SiteAdapter, the row position and the
 * Site, and forwards each click with its view to onSiteClick for kind 0 or to onCheckClick for any
 * other kind.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.SiteAdapter;

public final class SiteClickListener implements View.OnClickListener {
    public final int kind;
    public final SiteAdapter adapter;
    public final int position;
    public final Site site;

    public SiteClickListener(SiteAdapter adapter, int position, Site site, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.site = site;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SiteAdapter.onSiteClick(this.adapter, this.position, this.site, view);
                return;
            default:
                SiteAdapter.onCheckClick(this.adapter, this.position, this.site, view);
                return;
        }
    }
}
