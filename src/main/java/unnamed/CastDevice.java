package unnamed;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A device row of the Device table. The tree names none of its columns beyond the key; the rest
 * (not stored) is what the cast list shows and casts to: a DLNA renderer (uuid is its UDN) or the
 * app on another device (its local server's address in ip, which is also its uuid, as the server's
 * "device" route tells it).
 */
@Entity(tableName = "Device")
public class CastDevice {

    public static final int TYPE_APP = 0;
    public static final int TYPE_DLNA = 1;

    /**
     * Only id is stored; a row read back has null uuid, name and ip and type 0, which is TYPE_APP.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @Ignore
    public String uuid;

    @Ignore
    public String name;

    @Ignore
    public String ip;

    @Ignore
    public int type;

    public static CastDevice create(String uuid, String name, String ip, int type) {
        CastDevice device = new CastDevice();
        device.uuid = uuid;
        device.name = name;
        device.ip = ip;
        device.type = type;
        return device;
    }

    public boolean isDLNA() {
        return type == TYPE_DLNA;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal by uuid only, id aside; two devices with no uuid are equal to each other.
        return obj instanceof CastDevice && Objects.equals(uuid, ((CastDevice) obj).uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uuid);
    }
}
