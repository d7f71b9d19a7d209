package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for the Live table, one row per live source name.
 */
@Dao
public abstract class LiveSourceDao extends BaseDao<LiveSource> {

    /**
     * Room returns null when no row has this name.
     */
    @Query("SELECT * FROM Live WHERE name = :name")
    public abstract LiveSource findByName(String name);
}
