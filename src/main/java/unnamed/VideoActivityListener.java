/*
 * Adapter that lets one VideoActivity take both ad SDK callbacks and NestedScrollView scroll
 * changes, forwarding each to a static VideoActivity method with the activity as first argument.
 * Scroll changes go to handleScrollChange with new and old positions passed unchanged, whatever
 * the kind; only onEvent reads kind.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.activity.VideoActivity;

public final class VideoActivityListener implements AdSdkUtils.Callback, NestedScrollView.OnScrollChangeListener {

    public final int kind;
    public final VideoActivity activity;

    /**
     * Kind 0 routes ad events to onPlayAdEvent; any other value routes them to onDownloadAdEvent.
     */
    public VideoActivityListener(VideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onEvent(int event) {
        switch (kind) {
            case 0:
                VideoActivity.onPlayAdEvent(activity, event);
                return;
            default:
                VideoActivity.onDownloadAdEvent(activity, event);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VideoActivity.handleScrollChange(activity, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
