package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A track choice the player remembers for one video: which track of which group (and of which track
 * type) was picked with which player, under the video's key.
 */
@Entity(tableName = "Track")
public class TrackEntity {

    /**
     * An id of 0 lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int type;
    public int group;
    public int track;
    public int player;
    public String key;
    public String name;
    public boolean selected;
    public boolean adaptive;

    /**
     * Only type and name are set. Every other field keeps 0, null or false until assigned.
     */
    public TrackEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
