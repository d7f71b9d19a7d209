package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Room queries on Keep rows.
 */
@Dao
public abstract class KeepDao extends BaseDao<KeepItem> {

    /**
     * The video favourites of one config.
     */
    @Query("SELECT * FROM Keep WHERE type = 0 AND cid = :cid")
    public abstract List<KeepItem> getVod(int cid);

    /**
     * Removes the video favourites of one config.
     */
    @Query("DELETE FROM Keep WHERE type = 0 AND cid = :cid")
    public abstract void delete(int cid);

    /**
     * The video favourite of one config under key; null when there is none.
     */
    @Query("SELECT * FROM Keep WHERE type = 0 AND cid = :cid AND `key` = :key")
    public abstract KeepItem find(int cid, String key);

    /**
     * Removes one video favourite of the config; a key without a row deletes nothing.
     */
    @Query("DELETE FROM Keep WHERE type = 0 AND cid = :cid AND `key` = :key")
    public abstract void delete(int cid, String key);
}
