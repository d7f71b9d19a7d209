/*
 * Room DAO for the Device table that inherits the base DAO's writes and adds reading every row and
 * deleting all rows.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public abstract class DeviceDao extends BaseDao<CastDevice> {

    @Query("SELECT * FROM Device")
    public abstract ArrayList getAll();

    @Query("DELETE FROM Device")
    public abstract void deleteAll();
}
