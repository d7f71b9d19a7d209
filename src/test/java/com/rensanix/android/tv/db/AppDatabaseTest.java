/*
 * Robolectric tests of AppDatabase as its callers use it. They check how History.saveAll keeps one
 * row per name and lets only a newer copy replace it, and that deleting a history also deletes the
 * tracks under its key. They also check that stored site and live flags come back onto freshly
 * built objects, and that a version 1 database is migrated with its rows kept.
 */
package com.rensanix.android.tv.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.rensanix.android.tv.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppConfig;
import unnamed.History;
import unnamed.LiveSource;
import unnamed.Site;
import unnamed.TrackEntity;

/** The database as the app's own callers use it, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Before
    public void openFresh() {
        // the instance is process-wide; each test has its own application and files
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    private static History history(String key, String name, long createTime, long position) {
        History history = new History();
        history.setKey(key);
        history.setName(name);
        history.setCreateTime(createTime);
        history.setPosition(position);
        return history;
    }

    @Test
    public void historyIsSavedOnceByNameAndOnlyANewerCopyReplacesIt() {
        // The first save of this key inserts one row with position 5000.
        History.saveAll(List.of(history("demo@@@1", "远山", 100, 5000)));
        List<History> found = history("demo@@@1", "远山", 0, 0).findByName();
        assertEquals(1, found.size());
        assertEquals(5000, found.get(0).getPosition());

        // createTime 50 is older than the stored 100, so this copy is dropped and the position
        // stays 5000.
        History.saveAll(List.of(history("demo@@@1", "远山", 50, 1)));
        assertEquals(5000, history("", "远山", 0, 0).findByName().get(0).getPosition());

        // createTime 200 is newer, so it replaces the row: one row still, position 9000, and the
        // row under the current cid has createTime 200.
        History.saveAll(List.of(history("demo@@@1", "远山", 200, 9000)));
        found = history("", "远山", 0, 0).findByName();
        assertEquals(1, found.size());
        assertEquals(9000, found.get(0).getPosition());
        assertEquals(200, AppDatabase.get().getHistoryDao().getByCidAndKey(AppConfig.getCid(), "demo@@@1").getCreateTime());
    }

    @Test
    public void deletingHistoryRemovesItsRowAndTheTracksUnderItsKey() {
        History.saveAll(List.of(history("demo@@@2", "山河", 100, 0)));
        TrackEntity track = new TrackEntity(1, "国语");
        // One track under the history's key and one under another key, so the delete must remove
        // only the first.
        track.key = "demo@@@2";
        AppDatabase.get().getTrackDao().insert(track);
        TrackEntity other = new TrackEntity(1, "英语");
        other.key = "demo@@@3";
        AppDatabase.get().getTrackDao().insert(other);

        history("demo@@@2", "山河", 0, 0).delete();

        assertTrue(history("", "山河", 0, 0).findByName().isEmpty());
        assertTrue(AppDatabase.get().getTrackDao().findByKey("demo@@@2").isEmpty());
        assertEquals(1, AppDatabase.get().getTrackDao().findByKey("demo@@@3").size());
    }

    @Test
    public void storedSiteAndLiveFlagsComeBackOnFreshlyParsedOnes() {
        Site stored = new Site();
        stored.setKey("demo");
        stored.setChangeable(2);
        stored.setSearchable(0);
        AppDatabase.get().getSiteDao().insertOrUpdate(stored);
        stored.setSearchable(2);
        // A second write of the same key must leave searchable at 2 when it is restored below.
        AppDatabase.get().getSiteDao().insertOrUpdate(stored);

        Site parsed = new Site();
        parsed.setKey("demo");
        parsed.setChangeable(1);
        parsed.setSearchable(1);
        // restoreSettings replaces the parsed values of 1 with the stored 2s.
        parsed.restoreSettings();
        assertEquals(2, (int) parsed.getChangeable());
        assertEquals(2, (int) parsed.getSearchable());

        LiveSource live = new LiveSource();
        live.setName("电视");
        live.setBoot(true);
        live.setPass(true);
        AppDatabase.get().getLiveDao().insertOrUpdate(live);
        LiveSource loaded = new LiveSource("http://127.0.0.1/电视");
        // This address is matched to the stored source named 电视 and takes its boot and pass flags;
        // the next address has no stored row and keeps boot false.
        loaded.syncFromDatabase();
        assertTrue(loaded.isBoot());
        assertTrue(loaded.isPass());
        LiveSource unknown = new LiveSource("http://127.0.0.1/other");
        unknown.syncFromDatabase();
        assertFalse(unknown.isBoot());
    }

    @Test
    public void aVersionOneDatabaseGainsTheAdaptiveColumnAndKeepsItsRows() {
        // Removes any database first, so the hand-made file below is the one AppDatabase opens.
        App.get().deleteDatabase(AppDatabase.getName());
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(App.get().getDatabasePath(AppDatabase.getName()), null);
        for (String sql : AppDatabase_Impl.TABLES) {
            // Builds each table from Room's current SQL, with Track lacking its adaptive column,
            // which is the version 1 shape.
            old.execSQL(sql.startsWith("CREATE TABLE IF NOT EXISTS `Track`") ? sql.replace(", `adaptive` INTEGER NOT NULL", "") : sql);
        }
        for (String sql : AppDatabase_Impl.INDICES) old.execSQL(sql);
        old.execSQL("INSERT INTO `Track` (`type`, `group`, `track`, `player`, `key`, `selected`) VALUES (2, 0, 1, 0, ?, 1)", new Object[]{"demo@@@4"});
        // Version 1 makes Room migrate the file on its next open.
        old.setVersion(1);
        old.close();

        // The open through AppDatabase.get() runs the migration; the row survives, selected 1
        // reads true and the new column reads false.
        List<TrackEntity> tracks = AppDatabase.get().getTrackDao().findByKey("demo@@@4");
        assertEquals(1, tracks.size());
        assertTrue(tracks.get(0).selected);
        assertFalse(tracks.get(0).adaptive);
        // No history row was written, so none is found for cid 0 under this key.
        assertNull(AppDatabase.get().getHistoryDao().getByCidAndKey(0, "demo@@@4"));
    }
}
