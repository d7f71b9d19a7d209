package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.RankingFragment;

/**
 * Click listener shared by RankingFragment views; classId picks the handler.
 */
public final class RankingFragmentClickListener
implements View.OnClickListener {
    // Selects which RankingFragment handler onClick() calls.
    public final int classId;
    public final RankingFragment fragment;

    public RankingFragmentClickListener(RankingFragment rankingFragment, int n) {
        this.classId = n;
        this.fragment = rankingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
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
        // Reached only for classId 0.
        RankingFragment.onRefreshClick(this.fragment, view);
    }
}
