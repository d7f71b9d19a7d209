/*
 * Gives Room the SQL of one update or delete and binds an entity into it. Each update reuses
 * RoomInsertAdapter's binder for its SET values, whose column order it shares. It then binds the
 * primary key once more, at the next index, for the WHERE clause. A delete binds only that key, at
 * index 1.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The update or delete statement of one table, picked by kind. Each table has a pair, the update
 * first: 0 Config, 4 History, 6 Keep, 8 and 9 Live, 10 and 11 Site, 12 and 13 Track. A row is found
 * by its primary key, which an update writes back unchanged.
 */
public final class RoomDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    /**
     * Set once in the constructor, so an adapter always produces one statement; a kind not named
     * in createQuery gets the Track delete, and its entity is cast to TrackEntity.
     */
    public final int kind;

    public RoomDeleteOrUpdateAdapter(@NonNull RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @NonNull
    @Override
    protected String createQuery() {
        // The WHERE parameter of an update comes right after its SET list: index 10 for Config and
        // Track, 18 for History, 6 for Keep, and 4 for Live and Site.
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `Config` SET `id` = ?,`type` = ?,`url` = ?,`name` = ?,`home` = ?,`logo` = ?,`json` = ?,`parse` = ?,`time` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `History` SET `key` = ?,`vodPic` = ?,`vodFlag` = ?,`vodName` = ?,`cid` = ?,`episodeUrl` = ?,`revSort` = ?,`revPlay` = ?,`duration` = ?,`position` = ?,`createTime` = ?,`vodRemarks` = ?,`opening` = ?,`ending` = ?,`speed` = ?,`scale` = ?,`player` = ? WHERE `key` = ?";
            case 6:
                return "UPDATE OR ABORT `Keep` SET `key` = ?,`cid` = ?,`type` = ?,`vodName` = ?,`vodPic` = ? WHERE `key` = ?";
            case 8:
                return "UPDATE OR ABORT `Live` SET `name` = ?,`boot` = ?,`pass` = ? WHERE `name` = ?";
            case 9:
                return "DELETE FROM `Live` WHERE `name` = ?";
            case 10:
                return "UPDATE OR ABORT `Site` SET `key` = ?,`searchable` = ?,`changeable` = ? WHERE `key` = ?";
            case 11:
                return "DELETE FROM `Site` WHERE `key` = ?";
            case 12:
                return "UPDATE OR ABORT `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `Track` WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                Config config = (Config) entity;
                RoomInsertAdapter.bindConfig(statement, config);
                statement.bindLong(10, config.getId());
                return;
            // Example: bindHistory fills indexes 1 to 17, key first, and the key goes again at 18,
            // so the row found by that key is rewritten with the same key.
            case 4:
                History history = (History) entity;
                RoomInsertAdapter.bindHistory(statement, history);
                RoomInsertAdapter.bindText(statement, 18, history.getKey());
                return;
            case 6:
                KeepItem keep = (KeepItem) entity;
                RoomInsertAdapter.bindKeep(statement, keep);
                RoomInsertAdapter.bindText(statement, 6, keep.getKey());
                return;
            case 8:
                LiveSource live = (LiveSource) entity;
                RoomInsertAdapter.bindLive(statement, live);
                RoomInsertAdapter.bindText(statement, 4, live.getName());
                return;
            // A delete needs no other value; only the key is bound.
            case 9:
                RoomInsertAdapter.bindText(statement, 1, ((LiveSource) entity).getName());
                return;
            case 10:
                Site site = (Site) entity;
                RoomInsertAdapter.bindSite(statement, site);
                RoomInsertAdapter.bindText(statement, 4, site.getKey());
                return;
            case 11:
                RoomInsertAdapter.bindText(statement, 1, ((Site) entity).getKey());
                return;
            case 12:
                TrackEntity track = (TrackEntity) entity;
                RoomInsertAdapter.bindTrack(statement, track);
                // The id already sits at index 1 from bindTrack; this copy is for WHERE.
                statement.bindLong(10, track.id);
                return;
            default:
                // Kind 13, and any unnamed kind: the Track delete by id.
                statement.bindLong(1, ((TrackEntity) entity).id);
        }
    }
}
