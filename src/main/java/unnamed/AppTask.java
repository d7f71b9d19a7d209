package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.lvdou.Utils;

import java.io.File;

/**
 * The two jobs App posts once the app has settled: kind 1 (after 15 s) writes the app id to the app's
 * external files folder, kind 0 (after 30 s) writes the config file (files/external_config.dat, which the
 * upgrade check keeps). Both go through the native library.
 */
public final class AppTask implements Runnable {

    public final App app;
    public final int kind;

    public AppTask(App app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        File dir = app.getExternalFilesDir(null);
        // With no external storage there is nowhere to write, and the job does nothing.
        if (dir == null) return;
        // Any kind other than 0 writes the app id.
        if (kind == 0) app.nativeSetConfigToExternalFiles(dir.getAbsolutePath(), App.getStaticAppId(), Utils.getUnifiedDeviceId(), new File(app.getFilesDir(), "external_config.dat").getAbsolutePath());
        else app.nativeSetAppIdToExternalFile(dir.getAbsolutePath());
    }
}
