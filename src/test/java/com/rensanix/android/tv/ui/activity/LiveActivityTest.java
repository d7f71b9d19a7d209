/*
 * Exercises live TV against the test backend. open() stores the live address, runs the boot step,
 * builds the LiveActivity that step starts and waits until the player holds a stream URL. The
 * tests then read the loaded LiveSource from LiveConfig.Holder.INSTANCE and the bottom bar's texts
 * to check channel stepping, the programme guide, the source dialog with its boot marks, the
 * launcher's live settings and the boot_live flag. Live screens are recorded in a static list and
 * torn down after each test.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.catvod.utils.Prefers;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.ui.dialog.LiveDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ChannelInfo;
import unnamed.ChannelItem;
import unnamed.LiveSource;
import unnamed.Config;
import unnamed.LiveConfig;
import unnamed.SwitchRunnable;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Before
    public void forgetTheLoadedSource() {
        // the live config and the database are process-wide; each test has its own backend and files
        LiveConfig.Holder.INSTANCE.cached = null;
        // Closed before the reference is dropped, so the old instance is not left open once it is
        // forgotten.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** The live screens opened; each closes after its test, so that its player doesn't play on into the next. */
    private static final List<ActivityController<LiveActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<LiveActivity> controller : opened) controller.pause().stop().destroy();
        // The list is static and outlives the test instance, so it is emptied for the next test.
        opened.clear();
    }

    private static LiveActivity build(Intent intent) {
        // setup() runs the screen to visible. Adding the controller to opened is what lets close()
        // stop its player after the test.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The app with its live address stored, then the boot step that opens live TV. */
    private static LiveActivity open() throws Exception {
        StartApp.launch();
        // The address comes from the backend's base URL, held in the rensanix.api system property.
        Config.findOrCreate(1, System.getProperty("rensanix.api") + "live/config");
        // Runs the boot step directly on this thread. The step starts the live screen through the
        // application, which is why its intent is read from App.get()'s shadow below.
        new SwitchRunnable(LiveConfig.Holder.INSTANCE, 28).run();
        Intent intent = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        LiveActivity activity = build(intent);
        // The screen counts as ready once the player holds a non-empty URL.
        StartApp.waitFor(() -> activity.getPlayers().getUrl() != null && !activity.getPlayers().getUrl().isEmpty());
        return activity;
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        // Any item that is not a ChannelInfo is cast to ChannelItem, so a list holding some other
        // type fails with a ClassCastException.
        for (Object item : items) names.add(item instanceof ChannelInfo ? ((ChannelInfo) item).getName() : ((ChannelItem) item).getName());
        return names;
    }

    /** A text of the bottom bar (the channel rows have views with the same ids). */
    private static String text(LiveActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.widget).findViewById(id)).getText().toString();
    }

    @Test
    public void liveOpensFromTheBootStepAndPlaysTheFirstChannelWithTodaysProgramme() throws Exception {
        LiveActivity activity = open();
        LiveSource source = LiveConfig.Holder.INSTANCE.getCurrent();
        assertEquals("示例直播", source.getName());
        assertEquals(List.of("央视", "卫视"), names(source.getGroups()));
        // the rejected line is skipped; the two lines of CCTV-1 are one channel with two sources
        assertEquals(List.of("CCTV-1", "CCTV-2", "CCTV-5"), names(activity.getGroup().getChannels()));
        // The two sources of CCTV-1 are that channel's two URLs, and the first one plays.
        assertEquals(2, activity.getChannel().getUrls().size());
        assertTrue(activity.getPlayers().getUrl().endsWith("/media/live/cctv1.m3u8"));
        assertEquals("CCTV-1", text(activity, R.id.name));
        // "1/2" shows the playing source and the source count.
        assertEquals("1/2", text(activity, R.id.line));

        String[] programmes = {"早间新闻", "朝闻天下", "午间剧场", "体育快讯", "下午剧场", "新闻联播", "黄金剧场", "晚间新闻"};
        // The guide has eight slots of three hours each, so the slot index is the hour divided by
        // 3. At 14:00 the index is 14 / 3 = 4, giving "CCTV-1 下午剧场". At 23:00 the index is 7,
        // giving "晚间新闻".
        String now = "CCTV-1 " + programmes[Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 3];
        StartApp.waitFor(() -> text(activity, R.id.play).equals(now));
        assertEquals(now, text(activity, R.id.play));
    }

    @Test
    public void channelUpAndDownStepThroughTheGroupAndAroundItsEnds() throws Exception {
        LiveActivity activity = open();
        // Down moves from CCTV-1 to the next channel in the group, CCTV-2.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        StartApp.waitFor(() -> activity.getPlayers().getUrl().endsWith("/cctv2.m3u8"));
        assertEquals("CCTV-2", text(activity, R.id.name));
        assertTrue(activity.getPlayers().getUrl().endsWith("/media/live/cctv2.m3u8"));

        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // From CCTV-2, the first up goes to CCTV-1 and the second wraps around to the group's last
        // channel, CCTV-5.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        StartApp.waitFor(() -> activity.getPlayers().getUrl().endsWith("/cctv5.m3u8"));
        assertEquals("CCTV-5", text(activity, R.id.name));
        assertTrue(activity.getPlayers().getUrl().endsWith("/media/live/cctv5.m3u8"));
    }

    /** The row of the live sources' dialog at position. */
    private static View sourceRow(LiveActivity activity, int position) {
        // The dialog's view is created after the long click, so the helper waits for a LiveDialog
        // that already has a view.
        StartApp.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(fragment -> fragment instanceof LiveDialog && fragment.getView() != null));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof LiveDialog)) continue;
            RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
            // RecyclerView creates view holders only in a layout pass. Without this measure at 800
            // wide and up to 600 tall, and the layout that follows,
            // findViewHolderForAdapterPosition would return null.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 800, recycler.getMeasuredHeight());
            return recycler.findViewHolderForAdapterPosition(position).itemView;
        }
        // Reached only when none of the fragments is a LiveDialog.
        throw new AssertionError("no live dialog");
    }

    @Test
    public void theSourceMarkedBootIsLoadedAndItsTextPlaylistSkipsTheLinesItRejects() throws Exception {
        LiveActivity activity = open();
        // The long-click handler returns true once it has handled the click by opening the source
        // dialog.
        assertTrue(LiveActivity.onNameLongClick(activity, activity.findViewById(R.id.widget).findViewById(R.id.name)));
        // Position 1 is the second source, 文本直播. Its boot button marks it in the database.
        View row = sourceRow(activity, 1);
        assertEquals("文本直播", ((TextView) row.findViewById(R.id.text)).getText().toString());
        row.findViewById(R.id.boot).performClick();
        assertTrue(AppDatabase.get().getLiveDao().findByName("文本直播").isBoot());
        // After the mark, 示例直播 is either absent from the database or not marked boot.
        assertFalse(AppDatabase.get().getLiveDao().findByName("示例直播") != null && AppDatabase.get().getLiveDao().findByName("示例直播").isBoot());

        // loading the live address again starts with the source marked boot
        ChannelItem before = activity.getChannel();
        // The long click on the programme text reloads the live address. The wait compares by
        // reference, so any newly loaded channel object ends it.
        assertTrue(LiveActivity.onPlayLongClick(activity, activity.findViewById(R.id.widget).findViewById(R.id.play)));
        StartApp.waitFor(() -> activity.getChannel() != before);
        LiveSource source = LiveConfig.Holder.INSTANCE.getCurrent();
        assertEquals("文本直播", source.getName());
        assertEquals(List.of("央视", "卫视"), names(source.getGroups()));
        assertEquals(List.of("CCTV-1", "CCTV-2", "CCTV-5"), names(source.getGroups().get(0).getChannels()));
        assertEquals(List.of("东方卫视", "湖南卫视"), names(source.getGroups().get(1).getChannels()));
        // The text playlist also gives CCTV-1 two sources.
        assertEquals(2, activity.getChannel().getUrls().size());

        // no guide for this source; a click on the source count plays the channel's second source
        assertEquals("", text(activity, R.id.play));
        // Moves the current channel to its next source: the player switches to cctv1b and the bar
        // reads "2/2".
        activity.onSourceClick(activity.getChannel());
        StartApp.waitFor(() -> activity.getPlayers().getUrl().endsWith("/cctv1b.m3u8"));
        assertTrue(activity.getPlayers().getUrl().endsWith("/media/live/cctv1b.m3u8"));
        assertEquals("2/2", text(activity, R.id.line));

        // choosing the other source in the dialog loads it
        assertTrue(LiveActivity.onNameLongClick(activity, activity.findViewById(R.id.widget).findViewById(R.id.name)));
        // Kept to detect the reload that a row click causes, since the channel object is replaced.
        ChannelItem textChannel = activity.getChannel();
        // Row 0 is 示例直播.
        sourceRow(activity, 0).performClick();
        StartApp.waitFor(() -> activity.getChannel() != textChannel);
        assertEquals("示例直播", LiveConfig.Holder.INSTANCE.getCurrent().getName());
    }

    @Test
    public void fromTheLauncherTheSettingsTakeTheLiveAddressAndTheVodTabsLiveButtonPlaysItsFirstChannel() throws Exception {
        MainActivity main = StartApp.launch();
        main.findViewById(R.id.tabVod).performClick();
        main.findViewById(R.id.setting).performClick();
        // The VOD tab leads to settings, and the live config row there opens an input dialog for
        // the address.
        main.findViewById(R.id.liveConfig).performClick();
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String address = System.getProperty("rensanix.api") + "live/config";
        ((EditText) dialog.findViewById(R.id.text)).setText(address);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settings row shows the address once it has been stored, and Config.live() is then
        // checked to hold it.
        StartApp.waitFor(() -> address.equals(((TextView) main.findViewById(R.id.liveConfigText)).getText().toString()));
        assertEquals(address, Config.live().getUrl());

        // Back leaves settings for the VOD tab, where the live button is.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.findViewById(R.id.live).performClick();
        // The live screen is started through the application, as in open().
        Intent intent = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        LiveActivity activity = build(intent);
        StartApp.waitFor(() -> activity.getPlayers().getUrl() != null && !activity.getPlayers().getUrl().isEmpty());
        assertEquals("示例直播", LiveConfig.Holder.INSTANCE.getCurrent().getName());
        assertEquals("CCTV-1", text(activity, R.id.name));
        assertTrue(activity.getPlayers().getUrl().endsWith("/media/live/cctv1.m3u8"));
    }

    @Test
    public void bootLiveSetOnTheLiveScreenOpensLiveTvOnceAtTheNextStart() throws Exception {
        LiveActivity live = open();
        assertTrue(LiveActivity.onNameLongClick(live, live.findViewById(R.id.widget).findViewById(R.id.name)));
        sourceRow(live, 0).findViewById(R.id.boot).performClick();
        // The boot button on the first row sets the boot_live preference.
        assertTrue(Prefers.getBoolean("boot_live"));
        // finish() ends the screen, but it stays in opened, so close() still stops its player.
        live.finish();

        // the next start loads the live address and, once loaded, opens live TV once and clears the flag
        shadowOf(App.get()).clearNextStartedActivities();
        StartApp.launch();
        StartApp.waitFor(() -> shadowOf(App.get()).peekNextStartedActivity() != null);
        assertEquals(LiveActivity.class.getName(), shadowOf(App.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Prefers.getBoolean("boot_live"));
        // The flag is cleared and no second start follows, so live TV opens exactly once.
        assertEquals(null, shadowOf(App.get()).getNextStartedActivity());
    }
}
