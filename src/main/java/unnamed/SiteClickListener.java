package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.SiteAdapter;

/**
 * The adapter, position and site are captured when the listener is created. A click reports those
 * stored values, not the view's current position.
 */
public final class SiteClickListener implements View.OnClickListener {
    public final int kind;
    public final SiteAdapter obj;
    public final int position;
    public final Site site;

    public SiteClickListener(SiteAdapter siteAdapter, int i, Site site, int i5) {
        this.kind = i5;
        this.obj = siteAdapter;
        this.position = i;
        this.site = site;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SiteAdapter siteAdapter;
        int i;
        Site site;
        // Kind 0 handles a click on the site itself. Any other kind goes to the action-click
        // handler.
        switch (this.kind) {
            case 0:
                siteAdapter = this.obj;
                i = this.position;
                site = this.site;
                SiteAdapter.onSiteClick(siteAdapter, i, site, view);
                return;
            default:
                siteAdapter = this.obj;
                i = this.position;
                site = this.site;
                SiteAdapter.onCheckClick(siteAdapter, i, site, view);
                return;
        }
    }
}
