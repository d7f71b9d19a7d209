/*
 * Describes the app's seven tables once and drives Room's open, create, drop, validate and clear
 * steps from those arrays. TABLES, INDICES and NAMES are read in parallel by index, so their order
 * is part of the contract. IDENTITY is hashed from the statement text, so editing any CREATE
 * statement changes the identity stored in the file. The getters build each DAO on first use and
 * share it afterwards.
 */
package com.rensanix.android.tv.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LiveSourceDao;
import unnamed.ConfigDao;
import unnamed.ConfigDaoImpl;
import unnamed.DatabaseMigrationHelper;
import unnamed.SiteDao;
import unnamed.HistoryDao;
import unnamed.HistoryDaoImpl;
import unnamed.KeepDao;
import unnamed.KeepDaoImpl;
import unnamed.LiveDao;
import unnamed.SiteDaoImpl;
import unnamed.TrackDao;
import unnamed.TrackDaoImpl;

/**
 * AppDatabase in the form Room's compiler gives it (written by hand, as the compiler does not run in
 * this build): the schema, its check, the migrations and the DAOs. Column names are the entities'
 * serialized names, which the given queries use.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /** One statement per table, in the order of the entities. */
    static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `home` TEXT, `logo` TEXT, `json` TEXT, `parse` TEXT, `time` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `History` (`key` TEXT NOT NULL, `vodPic` TEXT, `vodFlag` TEXT, `vodName` TEXT, `cid` INTEGER NOT NULL, `episodeUrl` TEXT, `revSort` INTEGER NOT NULL, `revPlay` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `position` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `vodRemarks` TEXT, `opening` INTEGER NOT NULL, `ending` INTEGER NOT NULL, `speed` REAL NOT NULL, `scale` INTEGER NOT NULL, `player` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `Keep` (`key` TEXT NOT NULL, `cid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `vodName` TEXT, `vodPic` TEXT, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `Live` (`name` TEXT NOT NULL, `boot` INTEGER NOT NULL, `pass` INTEGER NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `searchable` INTEGER, `changeable` INTEGER, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `group` INTEGER NOT NULL, `track` INTEGER NOT NULL, `player` INTEGER NOT NULL, `key` TEXT, `name` TEXT, `selected` INTEGER NOT NULL, `adaptive` INTEGER NOT NULL)"};

    /**
     * The unique index is on the pair, so two Config rows may share a url when their type differs;
     * under SQLite's rules, rows with a NULL url never collide.
     */
    static final String[] INDICES = {"CREATE UNIQUE INDEX IF NOT EXISTS `index_Config_url_type` ON `Config` (`url`, `type`)"};

    /**
     * Must stay aligned with TABLES. onValidateSchema pairs NAMES[i] with TABLES[i], so reordering
     * one array alone checks each table against another table's columns, and opening fails.
     */
    static final String[] NAMES = {"Config", "Device", "History", "Keep", "Live", "Site", "Track"};

    /** Stored in room_master_table; a database written with another schema fails to open. */
    static final String IDENTITY = Integer.toHexString(Arrays.toString(TABLES).hashCode() + Arrays.toString(INDICES).hashCode());

    /**
     * Volatile so that a DAO stored inside the synchronized block is fully visible to threads that
     * take the getters' unlocked fast path.
     */
    private volatile ConfigDao _configDao;
    private volatile HistoryDao _historyDao;
    private volatile KeepDao _keepDao;
    private volatile LiveSourceDao _liveDao;
    private volatile SiteDao _siteDao;
    private volatile TrackDao _trackDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The same IDENTITY is passed as both the identity hash and the legacy hash. A file whose
        // stored hash differs from both is rejected when it is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Tables are created before indices because the index statement names the Config
                // table, which must already exist.
                for (String sql : TABLES) db.execSQL(sql);
                for (String sql : INDICES) db.execSQL(sql);
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only tables listed in NAMES are dropped. The callbacks are told afterwards, when
                // the tables are already gone.
                for (String name : NAMES) db.execSQL("DROP TABLE IF EXISTS `" + name + "`");
                if (mCallbacks != null) for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(db);
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                if (mCallbacks != null) for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(db);
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The connection is stored before the tracker and callbacks run, so both work on
                // this connection rather than an older one.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(db);
            }

            /** Each table must hold exactly the columns its statement names. */
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                for (int i = 0; i < NAMES.length; i++) {
                    Set<String> expected = new HashSet<>();
                    // Collects each backquoted word that is followed by a column type. In "`id`
                    // INTEGER PRIMARY KEY", id matches, but "PRIMARY KEY(`key`)" does not, because
                    // no type follows it. For Live the expected set is {name, boot, pass}.
                    Matcher matcher = Pattern.compile("`(\\w+)` (INTEGER|TEXT|REAL)").matcher(TABLES[i]);
                    while (matcher.find()) expected.add(matcher.group(1));
                    // Only column names are compared, not types or NOT NULL. A column in the file
                    // that the statement lacks also fails the check.
                    Set<String> found = TableInfo.read(db, NAMES[i]).columns.keySet();
                    // The first table that differs ends the check, and its message lists both
                    // sets.
                    if (!found.equals(expected)) return new RoomOpenHelper.ValidationResult(false, NAMES[i] + "\n Expected: " + expected + "\n Found: " + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        // The file name comes from the builder, which in AppDatabase.get is getName(), "tv".
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables or views, so only the tables in NAMES are
        // observed for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), NAMES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Every row is deleted in one transaction, so a failure part-way leaves all tables as
            // they were. The tables themselves stay, and room_master_table is not in NAMES, so it
            // is kept.
            for (String name : NAMES) _db.execSQL("DELETE FROM `" + name + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction has ended so the WAL's pages reach the
            // main file first. VACUUM cannot run inside a transaction, hence the inTransaction
            // guard before it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) _db.execSQL("VACUUM");
        }
    }

    /**
     * Version 2 added Track's adaptive column; the step ends in the spec's post-migration hook, which
     * asks nothing more of it.
     */
    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<>();
        // Runs for a file at version 1 when VERSION is 2. A file at version 2 skips it.
        _autoMigrations.add(new Migration(1, 2) {
            private final AutoMigrationSpec callback = new AutoMigrationSpec() {
            };

            @Override
            public void migrate(@NonNull final SupportSQLiteDatabase db) {
                // SQLite only adds a NOT NULL column that has a non-null default. Every track row
                // saved before version 2 therefore reads adaptive as 0.
                db.execSQL("ALTER TABLE `Track` ADD COLUMN `adaptive` INTEGER NOT NULL DEFAULT 0");
                DatabaseMigrationHelper.requireDatabase(callback, db);
            }
        });
        return _autoMigrations;
    }

    @Override
    public ConfigDao getConfigDao() {
        // Check, lock, check again: two threads that both see null on the fast path still end up
        // with one instance, because the second null test happens under the lock. The other five
        // getters follow the same pattern.
        if (_configDao != null) return _configDao;
        synchronized (this) {
            if (_configDao == null) _configDao = new ConfigDaoImpl(this);
            return _configDao;
        }
    }

    @Override
    public HistoryDao getHistoryDao() {
        if (_historyDao != null) return _historyDao;
        synchronized (this) {
            if (_historyDao == null) _historyDao = new HistoryDaoImpl(this);
            return _historyDao;
        }
    }

    @Override
    public KeepDao getKeepDao() {
        if (_keepDao != null) return _keepDao;
        synchronized (this) {
            if (_keepDao == null) _keepDao = new KeepDaoImpl(this);
            return _keepDao;
        }
    }

    @Override
    public LiveSourceDao getLiveDao() {
        if (_liveDao != null) return _liveDao;
        synchronized (this) {
            // The Live table's DAO is declared as LiveSourceDao but built as a LiveDao.
            if (_liveDao == null) _liveDao = new LiveDao(this);
            return _liveDao;
        }
    }

    @Override
    public SiteDao getSiteDao() {
        if (_siteDao != null) return _siteDao;
        synchronized (this) {
            if (_siteDao == null) _siteDao = new SiteDaoImpl(this);
            return _siteDao;
        }
    }

    @Override
    public TrackDao getTrackDao() {
        // Called last in order, but it is built the same lazy way. No DAO is created until its
        // getter is first called.
        if (_trackDao != null) return _trackDao;
        synchronized (this) {
            if (_trackDao == null) _trackDao = new TrackDaoImpl(this);
            return _trackDao;
        }
    }
}
