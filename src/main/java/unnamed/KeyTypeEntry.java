/*
 * Holds a key and type pair, which Gson fills from JSON fields "key" and "type" or which of builds
 * directly. The getters turn null or empty into "", so callers need no null check.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class KeyTypeEntry {
    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;
    public static KeyTypeEntry of(String key, String type) {
        KeyTypeEntry keyTypeEntry = new KeyTypeEntry();
        keyTypeEntry.key = key;
        keyTypeEntry.type = type;
        return keyTypeEntry;
    }

    public final String getKey() {
        return TextUtils.isEmpty(this.key) ? "" : this.key;
    }

    public final String getType() {
        return TextUtils.isEmpty(this.type) ? "" : this.type;
    }
}
