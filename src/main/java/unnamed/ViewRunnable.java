package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Runnable acting on a view: kind 0 goes to the bottom app bar helper, any other value simulates a
 * click.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;

    public final View view;

    public ViewRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BottomAppBar.a(this.view);
                return;
            default:
                this.view.performClick();
                return;
        }
    }
}
