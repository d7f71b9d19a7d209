package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device row of the Device table. The tree names none of its columns beyond the key.
 */
@Entity(tableName = "Device")
public class Device2 {

    @PrimaryKey(autoGenerate = true)
    public int id;
}
