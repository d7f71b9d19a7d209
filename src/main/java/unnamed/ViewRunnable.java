package unnamed;

import android.view.View;

/**
 * Runnable acting on a view: kind 0 requests a new layout, as BottomAppBar does for its views, any
 * other value simulates a click.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;

    public final View view;

    public ViewRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.requestLayout();
                return;
            default:
                this.view.performClick();
                return;
        }
    }
}
