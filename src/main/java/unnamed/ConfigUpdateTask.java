/*
 * Asks the config url for its update time, compares it with the time last seen and posts the
 * outcome to the callback through App.post, storing a newer time in Hawk first. Each failure posts
 * a ConfigStatusMessage code: 2 for an empty reply, 3 when data or its key is absent, 0 for a null
 * time and 1 for any thrown exception.
 */
package unnamed;

import android.text.TextUtils;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.api.Decoder;
import com.github.catvod.utils.Json;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

/**
 * Checks the remote config update time and reports the result to the callback.
 */
public final class ConfigUpdateTask implements Runnable {

    public final AppConfig owner;
    public final String url;
    public final ConfigCallback callback;
    public final long previousUpdateTime;

    public ConfigUpdateTask(AppConfig owner, String url, ConfigCallback callback, long previousUpdateTime) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
        this.previousUpdateTime = previousUpdateTime;
    }

    @Override
    public void run() {
        // This throws before the try if owner is null, so in that case nothing is posted to the
        // callback.
        owner.getClass();
        try {
            String jsonStr = Decoder.getJson(url);
            if (TextUtils.isEmpty(jsonStr)) {
                App.post(new ConfigStatusMessage(callback, 2));
                return;
            }
            JsonObject root = Json.parse(jsonStr).getAsJsonObject();
            if (!root.has("data") || root.get("data").isJsonNull() || !root.getAsJsonObject("data").has("config_update_time")) {
                App.post(new ConfigStatusMessage(callback, 3));
                return;
            }
            JsonObject data = root.getAsJsonObject("data");
            if (data.get("config_update_time").isJsonNull()) {
                App.post(new ConfigStatusMessage(callback, 0));
                return;
            }
            long serverTime = data.get("config_update_time").getAsLong();
            // Only a strictly newer time counts: a server time equal to the previous one, say 500
            // against 500, yields false and stores nothing.
            boolean hasNewConfig = serverTime > previousUpdateTime;
            if (hasNewConfig) {
                // The stored key is per config, for example "config_update_time_" followed by that
                // config's url.
                Hawk.put("config_update_time_" + owner.config.getUrl(), serverTime);
            }
            App.post(new SetFlagRunnable(6, callback, hasNewConfig));
        } catch (Exception e) {
            e.printStackTrace();
            App.post(new ConfigStatusMessage(callback, 1));
        }
    }
}
