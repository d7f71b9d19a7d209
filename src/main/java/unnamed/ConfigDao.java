package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room queries on Config rows. Type 0 is the video config, 1 the live one and 2 the wallpaper.
 */
@Dao
public abstract class ConfigDao extends BaseDao<Config> {

    /**
     * The most recently used config of the type, or null when none is stored.
     */
    @Query("SELECT * FROM Config WHERE type = :type ORDER BY time DESC LIMIT 1")
    public abstract Config find(int type);

    /** The stored configs of the type, the most recently used first. */
    @Query("SELECT * FROM Config WHERE type = :type ORDER BY time DESC")
    public abstract java.util.List<Config> findAll(int type);

    /**
     * The unique index on url and type lets at most one row match. Returns null when none does.
     */
    @Query("SELECT * FROM Config WHERE type = :type AND url = :url")
    public abstract Config find(int type, String url);

    /**
     * Removes at most one row, for the same reason.
     */
    @Query("DELETE FROM Config WHERE url = :url AND type = :type")
    public abstract void delete(int type, String url);
}
