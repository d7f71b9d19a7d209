/*
 * Robolectric tests that start the whole App against the backend that StartApp runs and check what
 * a user would meet. They cover the home screen's rows, how the crash handler passes on a
 * main-thread NullPointerException, the version record and cache clearing on start, and the
 * wallpaper fetch with and without a working address. The last test checks that a config address
 * with a query is asked for its update time.
 */
package com.rensanix.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Prefers;
import com.orhanobut.hawk.Hawk;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.FileUtil;
import unnamed.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Shares StartApp's backend, which is started only when none runs yet, so both test
        // classes in one run use the same server.
        StartApp.startBackend();
    }

    @Test
    public void homeShowsTheRowsOfTheConfiguredSite() throws Exception {
        MainActivity activity = StartApp.launch();
        List<String> texts = StartApp.texts(activity.getWindow().getDecorView());
        // The first four shown texts, in layout order, must be these tab labels.
        assertEquals(List.of("首页", "排行", "点播", "推荐"), texts.subList(0, 4));
        assertTrue(texts.containsAll(List.of("电影", "远山的回声", "电视剧", "山河故人", "少儿")));
        RecyclerView recommend = activity.findViewById(R.id.recommendList);
        assertEquals(10, recommend.getAdapter().getItemCount());
    }

    @Test
    public void aLibrarysNullPointerOnTheMainThreadReachesThePreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Reads the installed handler's "defaultHandler" field by reflection and puts a collector
        // in its place, so any throwable it passes on is recorded.
        Field previous = handler.getClass().getDeclaredField("defaultHandler");
        previous.setAccessible(true);
        List<Throwable> forwarded = new ArrayList<>();
        previous.set(handler, (Thread.UncaughtExceptionHandler) (t, e) -> forwarded.add(e));
        NullPointerException e = new NullPointerException();
        // A stack whose only frame is android.view.View.draw, a framework method.
        e.setStackTrace(new StackTraceElement[]{new StackTraceElement("android.view.View", "draw", "View.java", 1)});
        handler.uncaughtException(new Thread(), e);
        // From a thread other than the main one, nothing is passed on.
        assertEquals(List.of(), forwarded);
        handler.uncaughtException(Looper.getMainLooper().getThread(), e);
        // The same exception thrown on the main looper's thread is passed on, exactly once.
        assertEquals(List.of(e), forwarded);
    }

    private static SharedPreferences versions(App app) {
        return app.getSharedPreferences("app_version_prefs", App.MODE_PRIVATE);
    }

    @Test
    public void firstRunStoresTheVersionAndAChangeClearsCachesButKeepsConfigs() throws Exception {
        App app = App.get();
        // The first start of the test App has already recorded version code 1 and name "1.0".
        assertEquals(1, versions(app).getInt("last_version_code", -1));
        assertEquals("1.0", versions(app).getString("last_version_name", ""));

        File stale = new File(app.getCacheDir(), "images.tmp");
        File config = new File(app.getFilesDir(), "config_cache.json");
        File temp = new File(app.getFilesDir(), "temp_parts");
        assertTrue(stale.createNewFile() && config.createNewFile() && temp.mkdirs());
        // Writing an older record makes the next onCreate see a version change.
        versions(app).edit().putInt("last_version_code", 0).putString("last_version_name", "0.9").commit();
        app.onCreate();

        // After the change, the cache file and the temp_parts folder are gone, config_cache.json
        // stays and the record is back at 1.
        assertFalse(stale.exists());
        assertFalse(temp.exists());
        assertTrue(config.exists());
        assertEquals(1, versions(app).getInt("last_version_code", -1));
    }

    @Test
    public void noRecordIsAnUpgradeOnlyWhenOldDataIsThere() throws Exception {
        App app = App.get();
        // With no record at all, the stale cache file counts as old data, so onCreate treats the
        // start as an upgrade, deletes it and writes the version name.
        versions(app).edit().clear().commit();
        File stale = new File(app.getCacheDir(), "old.cache");
        assertTrue(stale.createNewFile());
        app.onCreate();
        assertFalse(stale.exists());
        assertEquals("1.0", versions(app).getString("last_version_name", ""));
    }

    @Test
    public void aStoredWallpaperConfigIsFetchedIntoTheWallpaperFileAndShown() {
        // Type 2 is the wallpaper config; saveCache makes this address the newest one, which the
        // app's wallpaper load fetches.
        Config.findOrCreate(2, StartApp.backend.url("wallpaper")).saveCache();
        File wallpaper = FileUtil.getWallpaperFile(0);
        MainActivity activity = StartApp.launch();
        StartApp.waitFor(() -> activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        assertTrue(wallpaper.length() > 0);
        assertEquals(0, Prefers.getInt("wall", -1));
        // The shown bitmap must be 64 pixels wide, the width this test expects of the served
        // picture.
        assertEquals(64, ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap().getWidth());
    }

    @Test
    public void aWallpaperAddressThatFailsIsToldAndTheConfigsWallpaperTakesItsPlace() {
        Config.findOrCreate(2, StartApp.backend.url("missing.png")).saveCache();
        StartApp.launch();
        StartApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("missing.png"));
        // The toast joins the failure text with prepareFile's IOException message, the response
        // code then the address.
        assertEquals("配置获取失败\n404 " + StartApp.backend.url("missing.png"), ShadowToast.getTextOfLatestToast());
        // After the failure the newest wallpaper address is the backend's "wallpaper", and no
        // wallpaper file is left.
        assertEquals(StartApp.backend.url("wallpaper"), Config.wall().getUrl());
        assertFalse(FileUtil.getWallpaperFile(0).exists());
    }

    @Test
    public void aConfigAddressWithAQueryIsAskedForItsUpdateTime() {
        String url = StartApp.backend.url("config?v=2");
        Config.findOrCreate(0, url).saveCache();
        AtomicBoolean loaded = new AtomicBoolean();
        // init runs before load, as the app's own start does.
        AppConfig.Holder.INSTANCE.init();
        AppConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void success() {
                loaded.set(true);
            }
        }, true);
        StartApp.waitFor(loaded::get);
        // The update time is stored under "config_update_time_" plus the full address, query
        // included.
        assertEquals(1735689600L, (long) Hawk.get("config_update_time_" + url, 0L));
    }
}
