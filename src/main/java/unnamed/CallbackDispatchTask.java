package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.rensanix.android.tv.download.DirectVideoDownloader;

// Dispatches a download callback or a video renderer event with a long value, chosen by mode
public final class CallbackDispatchTask implements Runnable {

    public final int mode;
    public final Object target;
    public final Object data;
    public final long value;

    public CallbackDispatchTask(Object target, Object data, long value, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                long totalBytes = this.value;
                DirectVideoDownloader.DownloadCallback cb =
                        (DirectVideoDownloader.DownloadCallback) this.target;
                // Mode 0 expects a DownloadCallback as target and a String as data; other types
                // throw ClassCastException.
                cb.onStart((String) data, totalBytes);
            }
            default -> {
                VideoRendererEventListener.EventDispatcher dispatcher =
                        (VideoRendererEventListener.EventDispatcher) this.target;
                // Any mode other than 0 expects an EventDispatcher as target; the data object is
                // passed on without a cast as the rendered output. The dispatcher stamps the render
                // time itself.
                dispatcher.renderedFirstFrame(data);
            }
        }
    }
}
