package unnamed;

import android.text.TextUtils;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The live config: the address of the live sources (the stored config of type 1) and the source
 * that it gave. load() reads it (BackgroundTaskRunnable, kind 27); playing it is the live screen's.
 */
public final class LiveConfig {

    public static final class Holder {
        public static final LiveConfig INSTANCE = new LiveConfig();
    }

    /** The source that the address gave; the boot step clears it before it sets a new address. */
    public LiveSource cached;
    /** The sources that the address listed, when it gave a list ("lives") rather than one playlist. */
    private List<LiveSource> lives = new ArrayList<>();
    /**
     * Never null, because setUrl turns null into "".
     */
    private String url = "";

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    /** The source in use: the one the address gave, or the address's own while none is loaded. */
    public LiveSource getCurrent() {
        // Made once from the current url. A later setUrl has no effect until cached is cleared
        // again.
        if (cached == null) cached = new LiveSource(url);
        return cached;
    }

    public List<LiveSource> getLives() {
        return lives;
    }

    /**
     * The start's load of the stored live address (MainActivity), when there is one. Once it has loaded,
     * with "boot_live" set (the live screen's boot control), live TV opens by itself: SwitchRunnable 28,
     * which clears the setting, so it opens once.
     */
    public void boot() {
        String url = Config.live().getUrl();
        if (TextUtils.isEmpty(url)) return;
        // Cleared before setUrl so that getCurrent builds the source from the new address, not the
        // old one.
        cached = null;
        setUrl(url);
        App.execute(new BackgroundTaskRunnable(this, new Callback() {
            @Override
            public void success() {
                if (Prefers.getBoolean("boot_live")) App.post(new SwitchRunnable(LiveConfig.this, 28));
            }
        }, 27));
    }

    /**
     * Loads the source in use (BackgroundTaskRunnable 27, off the main thread) and reports on the main
     * thread. The address gives either a playlist or a live config whose "lives" list the sources: then
     * the one marked boot (stored flags apply), else the first, is loaded. Nothing to read is an error.
     * One load at a time: the start's, the settings' and the live screen's share the source.
     */
    public synchronized void load(Callback callback) {
        try {
            LiveSource source = getCurrent();
            String text = OkHttp.string(source.getUrl());
            // A leading '{' after trimming marks a live config; any other text is parsed as a
            // playlist.
            if (text.trim().startsWith("{")) {
                JsonObject config = JsonParser.parseString(text).getAsJsonObject();
                List<LiveSource> list = new Gson().fromJson(config.get("lives"), new LiveSourceListTypeToken().getType());
                lives = list == null ? new ArrayList<>() : list;
                if (lives.isEmpty()) throw new IllegalStateException("no live source");
                for (LiveSource live : lives) live.syncFromDatabase();
                source = lives.get(0);
                // When several sources are marked boot, the last one wins.
                for (LiveSource live : lives) if (live.isBoot()) source = live;
                // Later getCurrent calls return the chosen source, not the wrapper of the config
                // address.
                cached = source;
                // A second fetch reads the chosen source's own playlist.
                text = OkHttp.string(source.getUrl());
            }
            // Cleared first so that a reload replaces the channels instead of appending to them.
            source.getGroups().clear();
            LiveParser.parse(source, text);
            if (source.getGroups().isEmpty()) throw new IllegalStateException("no channel");
            App.post(callback::success);
        } catch (Exception e) {
            // The message can be null, for example when an exception carries none.
            App.post(() -> callback.error(e.getMessage()));
        }
    }
}
