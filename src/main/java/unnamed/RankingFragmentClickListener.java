package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.RankingFragment;

/**
 * Click listener shared by RankingFragment views; kind picks the handler.
 */
public final class RankingFragmentClickListener
implements View.OnClickListener {
    // Selects which RankingFragment handler onClick() calls.
    public final int kind;
    public final RankingFragment fragment;

    public RankingFragmentClickListener(RankingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The default branch and case 2 both retry, which reloads like a refresh.
            default: {
                RankingFragment.onRefreshClick(this.fragment, view);
                return;
            }
            case 2: {
                RankingFragment.onRefreshClick(this.fragment, view);
                return;
            }
            case 1: {
                RankingFragment.onTypeClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        // Reached only for kind 0.
        RankingFragment.onRefreshClick(this.fragment, view);
    }
}
