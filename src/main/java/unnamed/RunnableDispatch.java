package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.github.catvod.utils.Prefers;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Runs one of several fixed actions chosen by kind; target and argument are cast to the types that
 * case expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class RunnableDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableDispatch(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        WallConfig wallConfig;
        Callback callback;
        // Any kind other than 0 to 10, including negative values, falls through to the
        // XLTaskHelper case.
        switch (this.kind) {
            case 0:
                VideoActivity.setViewText((TextView) this.target, (String) this.argument);
                return;
            case 1:
                VideoActivity.updateImage((VideoActivity) this.target, (ImageView) this.argument);
                return;
            case 2:
                VideoActivity.openLink((VideoActivity) this.target, (JSONObject) this.argument);
                return;
            case 3:
                VideoActivity.onFlagSelected((VideoActivity) this.target, (Flag) this.argument);
                return;
            case 4:
                ((VideoRendererEventListener.EventDispatcher) this.target).decoderReleased((String) this.argument);
                return;
            case 5:
                ((VideoRendererEventListener.EventDispatcher) this.target).videoSizeChanged((VideoSize) this.argument);
                return;
            case 6:
                ((VideoRendererEventListener.EventDispatcher) this.target).videoCodecError((Exception) this.argument);
                return;
            case 7:
                ((VideoRendererEventListener.EventDispatcher) this.target).videoCodecParametersChanged((CodecParameters) this.argument);
                return;
            case 8:
                // The emergency release of a wake lock whose handler thread hangs goes to a lock
                // that media3 keeps private, so this does nothing.
                return;
            case 9:
                wallConfig = (WallConfig) this.target;
                callback = (Callback) this.argument;
                try {
                    File wallpaperFile = FileUtil.getWallpaperFile(0);
                    WallConfig.prepareFile(wallpaperFile);
                    // A zero-length file counts as absent, so a truncated wallpaper never sets the
                    // "wall" preference.
                    if (wallpaperFile.exists() && wallpaperFile.length() > 0) {
                        Prefers.put("wall", 0);
                        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.UpdateType.WALL));
                    } else {
                        AppConfig appConfig = AppConfig.Holder.INSTANCE;
                        // Without a usable wallpaper file, the config's wallpaper address is sent
                        // instead, or an empty string when none is set.
                        wallConfig.send(Config.findOrCreate(2, TextUtils.isEmpty(appConfig.wallpaper) ? "" : appConfig.wallpaper));
                    }
                    // The callback task is posted after either branch, then the view is refreshed
                    // on this thread.
                    App.post(new CallbackTask(4, callback));
                    wallConfig.view.refresh();
                    return;
                } catch (Throwable th) {
                    // On any failure the callback gets the error and the wallpaper address is still
                    // sent, so the caller always hears back.
                    App.post(new ErrorTask(callback, th, 2));
                    AppConfig appConfig = AppConfig.Holder.INSTANCE;
                    wallConfig.send(Config.findOrCreate(2, !TextUtils.isEmpty(appConfig.wallpaper) ? appConfig.wallpaper : ""));
                    th.printStackTrace();
                    return;
                }
            case 10:
                // The emergency release of a wifi lock whose handler thread hangs goes to a lock
                // that media3 keeps private, so this does nothing.
                return;
            default:
                ((XLTaskHelper) this.target).stopTask((GetTaskId) this.argument);
                return;
        }
    }
}
