/*
 * Click listener that routes a click, with the bound fragment and the clicked view, to one of ten
 * static VodFragment handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.VodFragment;

public final class VodFragmentClickListener implements View.OnClickListener {
    public final VodFragment fragment;
    /**
     * 0 search, 1 history, 2 keep, 3 live, 4 setting, 5 download, 6 site, 7 refresh, 8 top; any
     * other value, negatives included, runs the update handler.
     */
    public final int kind;

    public VodFragmentClickListener(VodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                VodFragment.onSearchClick(this.fragment, v);
                break;
            case 1:
                VodFragment.onHistoryClick(this.fragment, v);
                break;
            case 2:
                VodFragment.onKeepClick(this.fragment, v);
                break;
            case 3:
                VodFragment.onLiveClick(this.fragment, v);
                break;
            case 4:
                VodFragment.onSettingClick(this.fragment, v);
                break;
            case 5:
                VodFragment.onDownloadClick(this.fragment, v);
                break;
            case 6:
                VodFragment.onSiteClick(this.fragment, v);
                break;
            case 7:
                VodFragment.onRefreshClick(this.fragment, v);
                break;
            case 8:
                VodFragment.onTopClick(this.fragment, v);
                break;
            // Every unlisted kind reaches this branch, so a mistyped kind runs onUpdateClick
            // instead of throwing.
            default:
                VodFragment.onUpdateClick(this.fragment, v);
                break;
        }
    }
}
