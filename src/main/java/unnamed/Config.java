/*
 * Room entity and Gson model for one saved config row, unique on its url and type pair. The static
 * find-or-create methods look a row up through the config DAO and insert a new one when none
 * exists. vod, live and wall fetch by type alone and return an unsaved instance when nothing is
 * found. Field changes stay in memory until save or saveCache writes them. Insert, save and
 * saveCache all do nothing while url is empty, so a row is never stored without one.
 */
package unnamed;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.github.catvod.utils.Prefers;
import com.google.gson.annotations.SerializedName;

@Entity(
    tableName = "Config",
    indices = {
        @Index(value = {"url", "type"}, unique = true)
    }
)
public class Config {

    // Starts at 0 and is set only by insert or setId; equals, hashCode and delete all key on it.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    @SerializedName("url")
    private String url;

    @SerializedName("name")
    private String name;

    @SerializedName("home")
    private String home;

    @SerializedName("logo")
    private String logo;

    @SerializedName("json")
    private String json;

    @SerializedName("parse")
    private String parse;

    // Epoch milliseconds, written by saveCache and read by isCacheValid, and stored in the time
    // column.
    @ColumnInfo(name = "time")
    @SerializedName("time")
    private long updateTime;

    // On a miss the new row is inserted at once, which fills id. On a hit only the in-memory type
    // is set, so nothing is written until save is called.
    public static Config findOrCreate(int type, String url) {
        Config config = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(type, url);
        if (config == null) {
            config = new Config();
            config.setType(type);
            config.setUrl(url);
            config.insert();
        } else {
            config.setType(type);
        }
        return config;
    }

    // Same lookup as findOrCreate, but on a hit the name argument replaces the stored name only in
    // memory.
    public static Config findOrCreateNamed(int type, String url, String name) {
        Config config = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(type, url);
        if (config == null) {
            config = new Config();
            config.setType(type);
            config.setUrl(url);
            config.setName(name);
            config.insert();
        } else {
            config.setType(type);
            config.setName(name);
        }
        return config;
    }

    // Looks up src's url under the given type, so the same url can hold one row per type; src
    // itself is neither changed nor stored.
    public static Config findOrCreateFrom(Config src, int type) {
        Config target = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(type, src.getUrl());
        if (target == null) {
            target = new Config();
            target.setType(type);
            target.setUrl(src.getUrl());
            target.setName(src.getName());
            target.insert();
        } else {
            target.setType(type);
            target.setName(src.getName());
        }
        return target;
    }

    // Keys on the source's decoded url, so two sources that decode to the same url share one row
    // per type.
    public static Config findOrCreateFromSource(SourceEntry source, int type) {
        Config config = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(type, source.getDecodedUrl());
        if (config == null) {
            config = new Config();
            config.setType(type);
            config.setUrl(source.getDecodedUrl());
            config.setName(source.getName());
            config.insert();
        } else {
            config.setType(type);
            config.setName(source.getName());
        }
        return config;
    }

    // Uses the type-only lookup. When no row exists, the returned instance has id 0 and no url, so
    // insert and save skip it until a url is set.
    public static Config vod() {
        Config config = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(0);
        if (config == null) {
            config = new Config();
            config.setType(0);
        }
        return config;
    }

    public static Config live() {
        Config config = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(1);
        if (config == null) {
            config = new Config();
            config.setType(1);
        }
        return config;
    }

    public static Config wall() {
        Config config = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().find(2);
        if (config == null) {
            config = new Config();
            config.setType(2);
        }
        return config;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setJson(String json) {
        this.json = json;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParse(String parse) {
        this.parse = parse;
    }

    public final void setTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    // Example: type 1 with a url stores that url under the preference key config_1, stamps the
    // time and then updates the row. With an empty url nothing changes, not even the time.
    public final void saveCache() {
        if (TextUtils.isEmpty(url)) return;
        this.updateTime = System.currentTimeMillis();
        Prefers.put("config_" + type, url);
        save();
    }

    public final void updateConfigUrl(String url) {
        this.url = url;
    }

    // The first call removes this row by type and url. The next two calls use id, so they act
    // on id 0 for an instance that was never inserted.
    public final void delete() {
        com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().delete(type, url);
        com.rensanix.android.tv.db.AppDatabase.get().getHistoryDao().deleteByCid(id);
        com.rensanix.android.tv.db.AppDatabase.get().getKeepDao().delete(id);
    }

    // Equality uses id alone, so any two instances that were never inserted (both id 0) are
    // equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Config)) return false;
        Config config = (Config) obj;
        return id == config.id;
    }

    @Override
    public final int hashCode() {
        return id;
    }

    // Falls back from name to url to an empty string, treating null and empty alike through
    // TextUtils.isEmpty.
    public final String getDisplayName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            return "";
        }
    }

    public final String getHome() {
        return home;
    }

    public final int getId() {
        return id;
    }

    public final String getJson() {
        return json;
    }

    public final String getLogo() {
        return logo;
    }

    public final String getName() {
        return name;
    }

    public final String getParse() {
        return parse;
    }

    public final long getTime() {
        return updateTime;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final void setHome(String home) {
        this.home = home;
    }

    // Throws ArithmeticException when the row id returned by the DAO does not fit in an int, much
    // as Math.toIntExact does, instead of storing a truncated id.
    public final void insert() {
        if (TextUtils.isEmpty(url)) return;
        long rowId = com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().insert(this);
        if (rowId != (int) rowId) {
            throw new ArithmeticException();
        } else {
            id = (int) rowId;
        }
    }

    // The config_cache preference, capped at 2, counts 12-hour (43200000 ms) windows after
    // updateTime. Example: a setting of 1 keeps the cache valid until updateTime plus 43200000. A
    // setting of 5 is capped to 2, which gives 86400000. The default of 0 leaves the cache valid
    // only while updateTime lies in the future.
    public final boolean isCacheValid() {
        return updateTime + Math.min(Prefers.getInt("config_cache", 0), 2) * 43200000 > System.currentTimeMillis();
    }

    public final boolean hasNoUrl() {
        return TextUtils.isEmpty(url);
    }

    // Each update method sets only its field, as the matching setter does, and neither one
    // persists anything.
    public final void updateJson(String json) {
        this.json = json;
    }

    public final void updateLogo(String logo) {
        this.logo = logo;
    }

    public final void updateName(String name) {
        this.name = name;
    }

    public final void updateParse(String parse) {
        this.parse = parse;
    }

    public final void save() {
        if (TextUtils.isEmpty(url)) return;
        com.rensanix.android.tv.db.AppDatabase.get().getConfigDao().update(this);
    }

    public final void updateHome(String home) {
        this.home = home;
    }
}
