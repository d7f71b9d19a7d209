package unnamed;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.google.android.material.internal.ViewUtils;
import com.journeyapps.barcodescanner.camera.CameraInstance;

public final class SetFlagRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public SetFlagRunnable(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The light sensor switches the torch through a camera manager it keeps private,
                // so this does nothing.
                return;
            case 1:
                ((AudioRendererEventListener.EventDispatcher) this.target).skipSilenceEnabledChanged(this.value);
                return;
            case 2:
                ((CameraInstance) this.target).setTorch(this.value);
                return;
            case 3:
                // The prepared report goes to a callback that DownloadHelper keeps private, so this
                // does nothing.
                return;
            case 4:
                ((PreCacheHelper) this.target).release(this.value);
                return;
            case 5:
                ViewUtils.showKeyboard((View) this.target, this.value);
                return;
            default:
                ((BooleanCallback) this.target).onResult(this.value);
                return;
        }
    }
}
