/*
 * Forwards view layout changes to a handler chosen by kind. Kind 0 posts a SwitchRunnable in mode
 * 6, kind 1 calls LiveActivity, kind 2 does nothing, and any other value calls VideoActivity.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.LiveActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Cast to the type that kind implies; a mismatch throws ClassCastException on the first layout
     * change.
     */
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                // A change of bounds refreshes the carousel's keylines after the layout pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Target is handed on with mode 6, so for kind 0 it must be what
                    // SwitchRunnable's mode 6 expects.
                    view.post(new SwitchRunnable(target, 6));
                }
                break;
            case 1:
                // Both activity hooks receive all eight coordinates unfiltered and run on every
                // layout call, even when the bounds are unchanged.
                LiveActivity.onViewLayoutChange((LiveActivity) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                // Resizing the controller's settings window works on its private window, so this
                // does nothing.
                break;
            default:
                VideoActivity.onViewLayoutChange((VideoActivity) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
