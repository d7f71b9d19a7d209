/*
 * A site definition that Gson reads from config, Parcelable for passing between components and a
 * Room entity. Only key, searchable and changeable are stored; every other field is @Ignore.
 * Getters supply defaults for missing values. restoreSettings and the flag setters keep the user's
 * enable and disable choices, and equality depends on the key alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.gson.ExtAdapter;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Prefers;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

@Entity
public class Site implements Parcelable {

    /**
     * Parcel creator; createFromParcel goes through the Site(Parcel) constructor.
     */
    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            return new Site(in);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };

    @SerializedName("key")
    @PrimaryKey
    @NonNull
    private String key;
    @SerializedName("name")
    @Ignore
    private String name;
    @SerializedName("type")
    @Ignore
    private Integer type;
    @SerializedName("api")
    @Ignore
    private String api;
    /**
     * The values mean 0 for locked off, 1 for enabled and 2 for disabled by the user; null reads
     * as 1. changeable follows the same scheme.
     */
    @SerializedName("searchable")
    private Integer searchable;
    @SerializedName("changeable")
    private Integer changeable;
    @JsonAdapter(ExtAdapter.class)
    @SerializedName("ext")
    @Ignore
    private String ext;
    @SerializedName("jar")
    @Ignore
    private String jar;
    @SerializedName("playUrl")
    @Ignore
    private String playUrl;
    @SerializedName("categories")
    @Ignore
    private List<String> categories;
    @SerializedName("click")
    @Ignore
    private String click;
    @SerializedName("header")
    @Ignore
    private JsonElement header;
    @SerializedName("indexs")
    @Ignore
    private Integer indexs;
    @SerializedName("style")
    @Ignore
    private DisplayMode style;
    @SerializedName("timeout")
    @Ignore
    private Integer timeout;
    @SerializedName("playerType")
    @Ignore
    private Integer playerType;
    @Ignore
    public boolean selected;

    public static Site create(String key) {
        Site site = new Site();
        site.key = key;
        return site;
    }

    /**
     * Builds a site with the key "all" and the given display name.
     */
    public static Site createNamed(String name) {
        Site site = new Site();
        site.key = "all";
        site.name = name;
        return site;
    }

    public Site() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods in step.
     */
    public Site(Parcel in) {
        key = in.readString();
        name = in.readString();
        api = in.readString();
        ext = in.readString();
        jar = in.readString();
        click = in.readString();
        playUrl = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        timeout = (Integer) in.readValue(Integer.class.getClassLoader());
        playerType = (Integer) in.readValue(Integer.class.getClassLoader());
        searchable = (Integer) in.readValue(Integer.class.getClassLoader());
        changeable = (Integer) in.readValue(Integer.class.getClassLoader());
        indexs = (Integer) in.readValue(Integer.class.getClassLoader());
        categories = in.createStringArrayList();
        style = in.readParcelable(DisplayMode.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(api);
        dest.writeString(ext);
        dest.writeString(jar);
        dest.writeString(click);
        dest.writeString(playUrl);
        dest.writeValue(type);
        dest.writeValue(timeout);
        dest.writeValue(playerType);
        dest.writeValue(searchable);
        dest.writeValue(changeable);
        dest.writeValue(indexs);
        dest.writeStringList(categories);
        dest.writeParcelable(style, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Site values of 0 are kept, so a locked site stays locked. Otherwise the stored choice is
     * taken, raised to at least 1: stored 2 stays disabled, and stored 0 or null becomes 1.
     */
    public void restoreSettings() {
        Site site = AppDatabase.get().getSiteDao().findByKey(getKey());
        if (site == null) return;
        if (getChangeable() != 0) this.changeable = Math.max(1, site.getChangeable());
        if (getSearchable() != 0) this.searchable = Math.max(1, site.getSearchable());
    }

    /**
     * Writes 1 or 2 only when the value isn't 0, so a locked site stays locked. The same rule
     * holds for setSearchableFlag.
     */
    public void setChangeableFlag(boolean enabled) {
        if (getChangeable() != 0) this.changeable = enabled ? 1 : 2;
    }

    public void setSearchableFlag(boolean enabled) {
        if (getSearchable() != 0) this.searchable = enabled ? 1 : 2;
    }

    /**
     * True only when both key and name are null or empty.
     */
    public boolean isEmpty() {
        return getKey().isEmpty() && getName().isEmpty();
    }

    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }


    public String getApi() {
        return TextUtils.isEmpty(api) ? "" : api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public Integer getSearchable() {
        return searchable == null ? 1 : searchable;
    }

    public void setSearchable(Integer searchable) {
        this.searchable = searchable;
    }

    public Integer getChangeable() {
        return changeable == null ? 1 : changeable;
    }

    public void setChangeable(Integer changeable) {
        this.changeable = changeable;
    }

    public String getExt() {
        return TextUtils.isEmpty(ext) ? "" : ext;
    }

    /**
     * The argument must not be null, since trim is called on it.
     */
    public void setExt(String ext) {
        this.ext = ext.trim();
    }

    public String getJar() {
        return TextUtils.isEmpty(jar) ? "" : jar;
    }

    public void setJar(String jar) {
        this.jar = jar;
    }

    public String getPlayUrl() {
        return TextUtils.isEmpty(playUrl) ? "" : playUrl;
    }

    public List<String> getCategories() {
        return categories == null ? Collections.emptyList() : categories;
    }

    public String getClick() {
        return TextUtils.isEmpty(click) ? "" : click;
    }

    /**
     * Builds OkHttp Headers from the map that Json.toMap makes of the header JSON.
     */
    public Headers getHeaders() {
        return Headers.of(Json.toMap(header));
    }

    public JsonElement getHeader() {
        return header;
    }

    /**
     * The order of precedence is the site's own style, then the given mode, then
     * DisplayMode.getDefault().
     */
    public DisplayMode getStyle(DisplayMode mode) {
        if (style != null) return style;
        return mode == null ? DisplayMode.getDefault() : mode;
    }

    /**
     * The config value is in seconds and the result is in milliseconds, with a floor of one
     * second. Null gives 15000, 0 or a negative gives 1000, and 20 gives 20000.
     */
    public Integer getTimeout() {
        return timeout == null ? 15000 : Math.max(timeout, 1) * 1000;
    }

    /**
     * Null gives -1 and larger values are capped at 2, so 5 gives 2.
     */
    public int getPlayerType() {
        return playerType == null ? -1 : Math.min(playerType, 2);
    }

    public boolean isChangeable() {
        return getChangeable() == 1;
    }

    public boolean isSearchable() {
        return getSearchable() == 1;
    }

    /**
     * The preference only changes how a null indexs is treated. When it is on, null or 1 gives
     * true; when it is off, only 1 gives true, and null counts as 0.
     */
    public boolean isAggregated() {
        return Prefers.getBoolean("aggregated_search", false) ? ((indexs == null || indexs == 1) ? 1 : (indexs == null ? 0 : indexs)) == 1 : (indexs == null ? 0 : indexs) == 1;
    }

    /**
     * Sites are equal when their keys are equal, with null read as "". hashCode uses the same key.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Site)) return false;
        Site it = (Site) obj;
        return getKey().equals(it.getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
