package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

/**
 * The wallpaper config: the stored config of type 2, whose address the boot step hands over (setUrl).
 * Its load (RunnableDispatch 9, off the main thread) fetches the newest such config's address into the
 * wallpaper file; without a picture there, the video config's wallpaper address becomes the newest, for
 * the next load. Its view shows the wallpaper behind the screen on show.
 */
public class WallConfig {

    public static final class Holder {
        /**
         * The instance is made when Holder is first touched, under the class-loading rules.
         */
        public static final WallConfig INSTANCE = new WallConfig();
    }

    public View view = new View();

    public void setUrl(String url) {
        // Type 2 is the wallpaper config. The found or new entry is kept as the newest of that
        // type.
        send(Config.findOrCreate(2, url));
    }

    /** Loads the wallpaper; the callback hears the end on the main thread. */
    public void load(Callback callback) {
        App.execute(new RunnableDispatch(this, callback, 9));
    }

    /** Takes the config in use: kept as the newest of its type. */
    public void send(Config config) {
        config.saveCache();
    }

    /** Fetches the config's address into the file; without an address the file goes. */
    public static void prepareFile(File file) throws IOException {
        Config config = Config.wall();
        if (TextUtils.isEmpty(config.getUrl())) {
            // With no address, any earlier picture goes too, so refresh then finds no file and
            // shows nothing.
            file.delete();
            return;
        }
        try (Response response = OkHttp.newCall(config.getUrl()).execute()) {
            // A failed answer throws with its code and address, as in "404 <address>", and the
            // file is left as it was.
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + config.getUrl());
            Path.write(file, response.body().bytes());
        }
    }

    public static class View {

        /** Shows the wallpaper file, when it is the one in use ("wall" 0), behind the screen on show. */
        public void refresh() {
            // This runs on the main thread because it touches the activity's window.
            App.post(() -> {
                File file = FileUtil.getWallpaperFile(0);
                Activity activity = App.activity();
                // Nothing is shown with no current activity, when "wall" isn't 0 (it reads -1 when
                // unset), or before the file exists.
                if (activity == null || Prefers.getInt("wall", -1) != 0 || !file.exists()) return;
                activity.getWindow().setBackgroundDrawable(Drawable.createFromPath(file.getAbsolutePath()));
            });
        }
    }
}
