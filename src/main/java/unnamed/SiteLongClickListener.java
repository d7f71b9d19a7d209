package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.SiteAdapter;

/**
 * Routes a long press to a SiteAdapter handler for the given site, picked by the index fixed at
 * construction.
 */
public final /* synthetic */ class SiteLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Site site;
    public final /* synthetic */ SiteAdapter adapter;

    public /* synthetic */ SiteLongClickListener(SiteAdapter adapter, Site site, int i) {
        index = i;
        this.adapter = adapter;
        this.site = site;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Index 0 handles the name, any other value the check; the handler's result says whether
        // the press was consumed.
        switch (index) {
            case 0: {
                Site site = this.site;
                return SiteAdapter.onNameLongClick(this.adapter, site, view);
            }
            default: {
                Site site = this.site;
                return SiteAdapter.onCheckLongClick(this.adapter, site, view);
            }
        }
    }
}
