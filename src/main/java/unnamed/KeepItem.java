package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite. Type 0 rows are videos and belong to the config whose id is cid; type 1 rows are
 * kept by key alone.
 */
@Entity(tableName = "Keep")
public class KeepItem {

    @PrimaryKey
    @NonNull
    private String key;
    private int cid;
    private int type;

    public KeepItem(@NonNull String key, int cid, int type) {
        this.key = key;
        this.cid = cid;
        this.type = type;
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
}
