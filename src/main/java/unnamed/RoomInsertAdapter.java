/*
 * Gives Room the insert SQL of one table, picked by kind, and binds an entity into it. bind casts
 * the entity to the class of that kind and hands it to a static binder, which writes each column
 * at its place in the statement's column list. RoomDeleteOrUpdateAdapter also calls the binders
 * and bindText, so their index order must also match the column order of the update statements.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The insert statement of one table, picked by kind: 0 Config, 2 History, 3 Keep, 4 Live, 5 Site,
 * 6 and 7 Track. Every kind but 7 leaves a row that has the same key alone; 7 replaces it. An id of
 * 0 in Config and Track lets SQLite pick the next one.
 */
public final class RoomInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Kind 1, or any other kind not named, takes the default branches: the Track replace and
     * bindTrack.
     */
    public final int kind;

    public RoomInsertAdapter(@NonNull RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @NonNull
    @Override
    protected String createQuery() {
        // In every column list the nth column is parameter n, which is the index each binder uses.
        switch (kind) {
            case 0:
                // nullif(?, 0) passes NULL when the bound id is 0 and the id itself otherwise, so
                // an id of 7 is stored as 7.
                return "INSERT OR IGNORE INTO `Config` (`id`,`type`,`url`,`name`,`home`,`logo`,`json`,`parse`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `History` (`key`,`vodPic`,`vodFlag`,`vodName`,`cid`,`episodeUrl`,`revSort`,`revPlay`,`duration`,`position`,`createTime`,`vodRemarks`,`opening`,`ending`,`speed`,`scale`,`player`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `Keep` (`key`,`cid`,`type`,`vodName`,`vodPic`) VALUES (?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `Live` (`name`,`boot`,`pass`) VALUES (?,?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `Site` (`key`,`searchable`,`changeable`) VALUES (?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // Kind 7 has the same columns and binder as kind 6; only the conflict rule
                // differs, and REPLACE removes the clashing row before this one is written.
                return "INSERT OR REPLACE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                bindConfig(statement, (Config) entity);
                return;
            case 2:
                bindHistory(statement, (History) entity);
                return;
            case 3:
                bindKeep(statement, (KeepItem) entity);
                return;
            case 4:
                bindLive(statement, (LiveSource) entity);
                return;
            case 5:
                bindSite(statement, (Site) entity);
                return;
            default:
                bindTrack(statement, (TrackEntity) entity);
        }
    }

    /**
     * Indexes 1 to 9 follow the Config column list; the Config update reuses them as its SET
     * values.
     */
    static void bindConfig(SupportSQLiteStatement statement, Config item) {
        statement.bindLong(1, item.getId());
        statement.bindLong(2, item.getType());
        bindText(statement, 3, item.getUrl());
        bindText(statement, 4, item.getName());
        bindText(statement, 5, item.getHome());
        bindText(statement, 6, item.getLogo());
        bindText(statement, 7, item.getJson());
        bindText(statement, 8, item.getParse());
        statement.bindLong(9, item.getTime());
    }

    static void bindHistory(SupportSQLiteStatement statement, History item) {
        bindText(statement, 1, item.getKey());
        bindText(statement, 2, item.getPic());
        bindText(statement, 3, item.getFlag());
        bindText(statement, 4, item.getName());
        statement.bindLong(5, item.getCid());
        bindText(statement, 6, item.getEpisodeUrl());
        // Booleans are written as 1 for true and 0 for false; speed is the one value here bound as
        // a double.
        statement.bindLong(7, item.isRevSort() ? 1 : 0);
        statement.bindLong(8, item.isRevPlay() ? 1 : 0);
        statement.bindLong(9, item.getDuration());
        statement.bindLong(10, item.getPosition());
        statement.bindLong(11, item.getCreateTime());
        bindText(statement, 12, item.getRemarks());
        statement.bindLong(13, item.getOpening());
        statement.bindLong(14, item.getEnding());
        statement.bindDouble(15, item.getSpeed());
        statement.bindLong(16, item.getScale());
        statement.bindLong(17, item.getPlayer());
    }

    static void bindKeep(SupportSQLiteStatement statement, KeepItem item) {
        bindText(statement, 1, item.getKey());
        statement.bindLong(2, item.getCid());
        statement.bindLong(3, item.getType());
        bindText(statement, 4, item.getName());
        bindText(statement, 5, item.getPic());
    }

    static void bindLive(SupportSQLiteStatement statement, LiveSource item) {
        bindText(statement, 1, item.getName());
        statement.bindLong(2, item.isBoot() ? 1 : 0);
        statement.bindLong(3, item.isPass() ? 1 : 0);
    }

    static void bindSite(SupportSQLiteStatement statement, Site item) {
        bindText(statement, 1, item.getKey());
        statement.bindLong(2, item.getSearchable());
        statement.bindLong(3, item.getChangeable());
    }

    /**
     * id goes at 1 as it is; nullif in the statement, not this method, turns 0 into NULL.
     */
    static void bindTrack(SupportSQLiteStatement statement, TrackEntity item) {
        statement.bindLong(1, item.id);
        statement.bindLong(2, item.type);
        statement.bindLong(3, item.group);
        statement.bindLong(4, item.track);
        statement.bindLong(5, item.player);
        bindText(statement, 6, item.key);
        bindText(statement, 7, item.name);
        statement.bindLong(8, item.selected ? 1 : 0);
        statement.bindLong(9, item.adaptive ? 1 : 0);
    }

    /** A null text binds SQL NULL. */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // The delete adapter binds its text keys here too; a null key binds NULL, and NULL = NULL
        // is not true in SQL, so such a WHERE matches no row.
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }
}
