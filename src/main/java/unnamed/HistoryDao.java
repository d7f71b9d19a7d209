/*
 * Room DAO for History rows that adds reads and deletes to BaseDao, with every query scoped by
 * cid.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public abstract class HistoryDao extends BaseDao<History> {

    /**
     * Newest first by createTime.
     */
    @Query("SELECT * FROM History WHERE cid = :cid ORDER BY createTime DESC")
    public abstract ArrayList getByCidOrderByCreateTime(int cid);

    /**
     * Matches vodName exactly and returns every row with that name.
     */
    @Query("SELECT * FROM History WHERE cid = :cid AND vodName = :vodName")
    public abstract ArrayList findByName(int cid, String vodName);

    /**
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM History WHERE cid = :cid AND `key` = :key")
    public abstract History getByCidAndKey(int cid, String key);

    /**
     * Removes the rows that match both the cid and the key.
     */
    @Query("DELETE FROM History WHERE cid = :cid AND `key` = :key")
    public abstract void delete(int cid, String key);

    /**
     * Clears all history of one cid.
     */
    @Query("DELETE FROM History WHERE cid = :cid")
    public abstract void deleteByCid(int cid);

}
