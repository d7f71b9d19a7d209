package unnamed;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.google.android.material.internal.ViewUtils;
import com.google.zxing.client.android.AmbientLightManager;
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

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AmbientLightManager.a((AmbientLightManager) this.target, this.value);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            case 2:
                CameraInstance.a((CameraInstance) this.target, this.value);
                return;
            case 3:
                DownloadHelper.d((DownloadHelper) this.target, this.value);
                return;
            case 4:
                PreCacheHelper.c((PreCacheHelper) this.target, this.value);
                return;
            case 5:
                ViewUtils.a((View) this.target, this.value);
                return;
            default:
                ((BooleanCallback) this.target).onResult(this.value);
                return;
        }
    }
}
