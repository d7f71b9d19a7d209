package unnamed;

import com.rensanix.android.tv.App;

import java.io.File;

/**
 * The folder where download posters are kept (TaskRunnable kind 2 fills it), so that the download
 * manager can show them offline.
 */
public class ImageCacheManager {
    public final File cacheDir;

    private ImageCacheManager() {
        cacheDir = new File(App.get().getCacheDir(), "download_images");
        cacheDir.mkdirs();
    }

    /**
     * The folder is made once, on the first getInstance call, guarded by class initialisation.
     */
    private static class Holder {
        static final ImageCacheManager INSTANCE = new ImageCacheManager();
    }

    public static ImageCacheManager getInstance() {
        return Holder.INSTANCE;
    }
}
