package com.rensanix.android.tv.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rensanix.android.tv.App;

import unnamed.LiveSourceDao;
import unnamed.ConfigDao;
import unnamed.CastDevice;
import unnamed.SiteDao;
import unnamed.History;
import unnamed.HistoryDao;
import unnamed.KeepDao;
import unnamed.KeepItem;
import unnamed.LiveSource;
import unnamed.Config;
import unnamed.Site;
import unnamed.TrackDao;
import unnamed.TrackEntity;

/**
 * The app's database: configs, favourites, history, live sources, site flags and track choices. One
 * instance for the process, opened on first use; the screens read it on the main thread too.
 */
@Database(entities = {Config.class, CastDevice.class, History.class, KeepItem.class, LiveSource.class, Site.class, TrackEntity.class}, version = AppDatabase.VERSION, autoMigrations = {@AutoMigration(from = 1, to = 2)})
public abstract class AppDatabase extends RoomDatabase {

    // Raising this needs a migration for the new step, or Room refuses to open the older file.
    public static final int VERSION = 2;

    // volatile, so the unlocked first check in get sees a fully built instance.
    public static volatile AppDatabase instance;

    /** The database file's name; a backup holds the file and its -wal and -shm companions under it. */
    public static String getName() {
        // Changing the name opens a new, empty database and leaves the old file behind.
        return "tv";
    }

    public static AppDatabase get() {
        // Double-checked: the lock is taken only until the first build.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) instance = Room.databaseBuilder(App.get(), AppDatabase.class, getName()).allowMainThreadQueries().build();
            }
        }
        return instance;
    }

    public abstract ConfigDao getConfigDao();

    public abstract HistoryDao getHistoryDao();

    public abstract KeepDao getKeepDao();

    public abstract LiveSourceDao getLiveDao();

    public abstract SiteDao getSiteDao();

    public abstract TrackDao getTrackDao();
}
