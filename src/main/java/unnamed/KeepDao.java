package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room queries on Keep rows.
 */
@Dao
public abstract class KeepDao extends BaseDao<KeepItem> {

    /**
     * Removes the video favourites of one config.
     */
    @Query("DELETE FROM Keep WHERE type = 0 AND cid = :cid")
    public abstract void delete(int cid);
}
