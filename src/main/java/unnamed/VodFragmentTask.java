/*
 * Runnable that runs one static step of a VodFragment when run, chosen by the action index fixed
 * at construction, so the step can be posted and run later.
 */
package unnamed;

import com.rensanix.android.tv.ui.fragment.VodFragment;

public final class VodFragmentTask implements Runnable {
    public final int action;
    public final VodFragment fragment;

    public VodFragmentTask(VodFragment vodFragment, int action) {
        this.action = action;
        this.fragment = vodFragment;
    }

    @Override
    public final void run() {
        // 0 refreshes and 1 hides loading. Case 2 falls through to focusContent. Any other value,
        // for example 3 or -1, runs checkUpdate.
        switch (this.action) {
            default: {
                VodFragment.checkUpdate(this.fragment);
                return;
            }
            case 0: {
                VodFragment.refreshContent(this.fragment);
                return;
            }
            case 1: {
                VodFragment.hideLoading(this.fragment);
                return;
            }
            case 2: 
        }
        VodFragment.focusContent(this.fragment);
    }
}
