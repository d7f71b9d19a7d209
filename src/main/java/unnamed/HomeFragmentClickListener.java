/*
 * Click listener that hands a click, with the bound fragment and the clicked view, to one of two
 * static HomeFragment handlers.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.HomeFragment;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * 0 selects the refresh handler; any other value selects the top handler.
     */
    public final int kind;

    public HomeFragmentClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                HomeFragment.handleRefreshClick(this.fragment, v);
                break;
            default:
                HomeFragment.handleTopClick(this.fragment, v);
                break;
        }
    }
}
