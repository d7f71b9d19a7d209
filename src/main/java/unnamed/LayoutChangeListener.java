package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.rensanix.android.tv.ui.activity.LiveActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Forwards all eight layout bounds unchanged. The default branch covers 3 and every
        // unlisted kind.
        switch (kind) {
            case 0:
                CarouselLayoutManager.b((CarouselLayoutManager) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                LiveActivity.onViewLayoutChange((LiveActivity) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                PlayerControlView.a((PlayerControlView) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                VideoActivity.onViewLayoutChange((VideoActivity) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
