/*
 * Wraps one of two CollectActivity page loads as a Runnable, chosen once by kind, so it can be
 * posted or run later against the captured activity.
 */
package unnamed;

import com.rensanix.android.tv.ui.activity.CollectActivity;

/**
 * kind 0 runs CollectActivity.loadNextPage; any other value runs CollectActivity.loadFirstPage.
 */
public final class CollectActivityRunner implements Runnable {

    public final int kind;
    public final CollectActivity activity;

    public CollectActivityRunner(CollectActivity collectActivity, int kind) {
        this.kind = kind;
        this.activity = collectActivity;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so a negative or large kind also loads the first page.
        switch (this.kind) {
            case 0:
                CollectActivity.loadNextPage(this.activity);
                return;
            default:
                CollectActivity.loadFirstPage(this.activity);
                return;
        }
    }
}
