/*
 * Gson-mapped source entry whose getters replace missing JSON values with defaults: an empty name,
 * type 0, an empty flag list and an ExtInfo made on first use. Identity rests on the name alone,
 * so equals and hashCode treat items with the same name as one, and a null name counts the same as
 * an empty one. The static factories fill only the fields they take and leave the rest null until
 * a getter supplies a default.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.App;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SourceItem {
    public boolean selected;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private Integer type;
    @SerializedName("url")
    private String url;
    public String label;
    @SerializedName("ext")
    private ExtInfo ext;

    public static class ExtInfo {
        @SerializedName("flag")
        private List<String> flags;
        @SerializedName("header")
        private JsonElement header;

        public final List<String> getFlags() {
            // The empty list is immutable, so adding to it throws UnsupportedOperationException.
            return flags == null ? Collections.emptyList() : flags;
        }

        public final JsonElement getHeader() {
            return header;
        }

        public final boolean isEmpty() {
            // True only when both fields are absent; an empty flag list still counts as present.
            return flags == null && header == null;
        }

        public final void setHeader(JsonElement jsonElement) {
            header = jsonElement;
        }

        @Override
        @NonNull
        public final String toString() {
            // Serializes through the app's shared Gson, so the output uses the @SerializedName
            // keys.
            return App.gson().toJson(this);
        }
    }

    public static SourceItem godSource() {
        SourceItem sourceItem = new SourceItem();
        sourceItem.name = DensityUtil.getString(R.string.parse_god);
        // Type 4 with a name from resources; url and ext stay null.
        sourceItem.type = 4;
        return sourceItem;
    }

    public static SourceItem ofName(String str) {
        SourceItem sourceItem = new SourceItem();
        sourceItem.name = str;
        return sourceItem;
    }

    public static SourceItem ofUrlType(String str, Integer num) {
        SourceItem sourceItem = new SourceItem();
        sourceItem.type = num;
        sourceItem.url = str;
        return sourceItem;
    }

    public final ExtInfo getExt() {
        // Creates the ExtInfo once and keeps it, so changes made through the returned object
        // persist and later calls return that same object.
        if (ext == null) {
            ext = new ExtInfo();
        }
        return ext;
    }

    public final String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public final Integer getType() {
        return type == null ? 0 : type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares through getName, so a null name and an empty name are equal; hashCode below
        // follows the same rule.
        return (obj instanceof SourceItem) && getName().equals(((SourceItem) obj).getName());
    }

    @Override
    public final int hashCode() {
        return getName().hashCode();
    }

    public final String getDecodedUrl() {
        // A null or empty url gives "" without calling the decoder.
        return TextUtils.isEmpty(url) ? "" : UrlDecoder.decode(url);
    }

    public final void setName(String str) {
        name = str;
    }
}
