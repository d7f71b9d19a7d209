/*
 * Room DAO that finds a Site by key, or gives null if none matches.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public abstract class SiteDao extends BaseDao<Site> {

    @Query("SELECT * FROM Site WHERE `key` = :key")
    public abstract Site findByKey(String key);

}
