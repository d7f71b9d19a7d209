/*
 * Runnable that calls one static recommendation or empty-view method of a home fragment when run.
 * The action is fixed at construction, so a single class can be posted for several deferred steps.
 */
package unnamed;

import com.rensanix.android.tv.ui.fragment.HomeFragment;

public final class HomeFragmentTask implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public HomeFragmentTask(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Actions 0 to 5 each have their own case. Any other value, such as 6 or -1, reaches
        // updateRecommendIfPending after the switch.
        switch (action) {
            case 0: {
                HomeFragment.updateRecommendAgain(this.fragment);
                return;
            }
            case 1: {
                HomeFragment.showEmptyViewNow(this.fragment);
                return;
            }
            case 2: {
                HomeFragment.reloadRecommendData(this.fragment);
                return;
            }
            case 3: {
                HomeFragment.updateRecommendOnIdle(this.fragment);
                return;
            }
            case 4: {
                HomeFragment.updateRecommendDelayed(this.fragment);
                return;
            }
            case 5: {
                HomeFragment.retryRecommendUpdate(this.fragment);
                return;
            }
        }
        HomeFragment.updateRecommendIfPending(fragment);
    }
}
