package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite. Type 0 rows are videos and belong to the config whose id is cid; type 1 rows are
 * kept by key alone. The video's name and cover are kept for the favourites' list.
 */
@Entity(tableName = "Keep")
public class KeepItem {

    /**
     * key alone is the primary key: two rows can't share a key, even with a different cid or type.
     */
    @PrimaryKey
    @NonNull
    private String key;
    private int cid;
    private int type;
    /**
     * Column names differ from field names; the queries must use vodName and vodPic.
     */
    @ColumnInfo(name = "vodName")
    private String name;
    @ColumnInfo(name = "vodPic")
    private String pic;

    public KeepItem(@NonNull String key, int cid, int type, String name, String pic) {
        this.key = key;
        this.cid = cid;
        this.type = type;
        this.name = name;
        this.pic = pic;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public int getCid() {
        return cid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
