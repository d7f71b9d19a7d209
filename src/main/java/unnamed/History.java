/*
 * A Room entity and Gson model for one watch-history record, keyed by a site/part string joined
 * with "@@@". Saving looks up other records with the same name under the current AppConfig cid. It
 * merges their opening, ending and speed into this one, deletes them with their tracks, and then
 * inserts or updates this record. updateFromSources fills flag, remarks and position from fetched
 * sources, and from same-name history when one of its episodes can be matched.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.db.AppDatabase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class History {

    @SerializedName("key")
    @PrimaryKey
    @NonNull
    private String key;
    @ColumnInfo(name = "vodPic")
    @SerializedName("vodPic")
    private String pic;
    @ColumnInfo(name = "vodFlag")
    @SerializedName("vodFlag")
    private String flag;
    @ColumnInfo(name = "vodName")
    @SerializedName("vodName")
    private String name;
    @SerializedName("cid")
    private int cid;
    @SerializedName("episodeUrl")
    private String episodeUrl;
    @SerializedName("revSort")
    private boolean revSort;
    @SerializedName("revPlay")
    private boolean revPlay;
    @SerializedName("duration")
    private long duration;
    @SerializedName("position")
    private long position;
    @SerializedName("createTime")
    private long createTime;
    @ColumnInfo(name = "vodRemarks")
    @SerializedName("vodRemarks")
    private String remarks;
    @SerializedName("opening")
    private long opening;
    @SerializedName("ending")
    private long ending;
    /**
     * The defaults speed 1.0, scale -1 and player -1 mean unset. mergeFrom relies on speed 1
     * meaning unset.
     */
    @SerializedName("speed")
    private float speed = 1.0f;
    @SerializedName("scale")
    private int scale = -1;
    @SerializedName("player")
    private int player = -1;

    /**
     * Each item is saved if no record shares its name, or if it is newer than at least one of
     * them. For example, createTime 500 against stored 400 and 600 saves it once, at 400.
     * Observers are notified once, after the whole loop.
     */
    public static void saveAll(List<History> items) {
        for (History item : items) {
            List<History> find = item.findByName();
            if (find.isEmpty()) {
                item.save(AppConfig.getCid(), find);
            } else {
                for (History vod : find) {
                    if (item.createTime > vod.createTime) {
                        item.save(AppConfig.getCid(), find);
                        break;
                    }
                }
            }
        }
        UpdateEvent.history();
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public String getSiteKey() {
        return getKey().split("@@@")[0];
    }

    public String getPartId() {
        return getKey().split("@@@")[1];
    }

    public String getPic() {
        return pic;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * Null is mapped to "" so that callers can use the value without a null check.
     */
    public String getEpisodeUrl() {
        return episodeUrl == null ? "" : episodeUrl;
    }

    public boolean isRevSort() {
        return revSort;
    }

    public boolean isRevPlay() {
        return revPlay;
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public long getOpening() {
        return opening;
    }

    public long getEnding() {
        return ending;
    }

    public float getSpeed() {
        return speed;
    }

    public int getScale() {
        return scale;
    }

    public int getPlayer() {
        return player;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEpisodeUrl(String episodeUrl) {
        this.episodeUrl = episodeUrl;
    }

    public void setRevSort(boolean revSort) {
        this.revSort = revSort;
    }

    public void setRevPlay(boolean revPlay) {
        this.revPlay = revPlay;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setOpening(long opening) {
        this.opening = opening;
    }

    public void setEnding(long ending) {
        this.ending = ending;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    /**
     * Each matching record is merged in and deleted before the insert, so a row with this same key
     * is removed and then written again with the merged values.
     */
    public void save(int cid, List<History> find) {
        setCid(cid);
        syncWith(find, true);
        AppDatabase.get().getHistoryDao().insertOrUpdate(this);
    }

    public void syncWith(List<History> items, boolean ignoreKey) {
        for (History item : items) {
            // Records whose durations are both known and differ by more than ten minutes (600000
            // ms) are skipped. For example, 3600000 against 4500000 differs by 900000, so the
            // record is left alone.
            if (duration > 0 && item.duration > 0 && Math.abs(duration - item.duration) > 10 * 60 * 1000) continue;
            if (ignoreKey || !key.equals(item.key)) {
                mergeFrom(item);
                item.delete();
            }
        }
    }

    /**
     * Only values still at their unset default are copied: opening and ending at 0, and speed
     * exactly 1. Values that were set here are kept.
     */
    public void mergeFrom(History item) {
        if (opening == 0) opening = item.opening;
        if (ending == 0) ending = item.ending;
        if (speed == 1) speed = item.speed;
    }

    /**
     * Deletes by the current AppConfig cid rather than this record's cid field, and also removes
     * every Track row with the same key.
     */
    public void delete() {
        AppDatabase.get().getHistoryDao().delete(AppConfig.getCid(), getKey());
        AppDatabase.get().getTrackDao().deleteByKey(getKey());
    }

    public List<History> findByName() {
        return AppDatabase.get().getHistoryDao().findByName(AppConfig.getCid(), name);
    }

    /**
     * The first flag and the name of its first episode are the fallback. A same-name record whose
     * remarks match an episode then overrides flag, position and remarks.
     */
    public void updateFromSources(List<Flag> all) {
        if (all.size() > 0) {
            this.flag = all.get(0).getFlag();
            if (all.get(0).getEpisodes().size() > 0) this.remarks = all.get(0).getEpisodes().get(0).getName();
        }
        for (History item : findByName()) {
            // Stops once a position has been taken, so only the first matching record is used. A
            // position that was already above zero skips matching entirely.
            if (this.position > 0) break;
            for (Flag found : all) {
                Episode episode = found.find(item.getRemarks(), true);
                if (episode == null) continue;
                this.flag = found.getFlag();
                this.position = item.position;
                this.remarks = episode.getName();
                this.mergeFrom(item);
                break;
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        return App.gson().toJson(this);
    }
}
