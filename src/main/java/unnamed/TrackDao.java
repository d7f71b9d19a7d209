/*
 * A Room DAO for the Track table. Insert replaces a row with the same primary key, and lookup and
 * delete work by the key column that History.delete also uses.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public abstract class TrackDao extends BaseDao<TrackEntity> {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long insert(TrackEntity track);

    @Query("SELECT * FROM Track WHERE `key` = :key")
    public abstract ArrayList findByKey(String key);

    @Query("DELETE FROM Track WHERE `key` = :key")
    public abstract void deleteByKey(String key);

}
