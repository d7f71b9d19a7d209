/*
 * Drives the history and favourites screens end to end. A helper plays two videos from home and
 * keeps the second. Each test then opens its screen from the VOD tab, checks the listed texts,
 * opens the first item, deletes it in delete mode and tries both buttons of the clear dialog. DAO
 * queries confirm after each change that the database agrees with the list. Every controller built
 * through open() is recorded, so the @After step can tear down whatever is still alive.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.db.AppDatabase;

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
import java.util.List;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HistoryKeepActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    /**
     * Holds the screens still open. A screen closed early is removed from this list before it is
     * torn down, so close() does not pause and destroy it a second time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshDatabase() {
        // Drops the database instance that an earlier test left in the process-wide field.
        AppDatabase.instance = null;
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        // Records the controller first, then runs create through visible. The caller gets() the
        // activity from the returned controller.
        opened.add(controller);
        return controller.setup();
    }

    /** The shown text view of this text, or null. */
    private static View find(View view, String text) {
        // Unlike a plain text search, this matches only views that are shown with all their
        // ancestors. A title with the same text in a hidden tab or page is passed over.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Plays two videos from home, 云上书院 and then 远山的回声, and marks the second one as a favourite. Each
     * video screen closes once its history is written, so that no episode plays on and moves its history.
     */
    private MainActivity playTwoKeepOne() {
        MainActivity main = StartApp.launch();
        for (String name : List.of("云上书院", "远山的回声")) {
            View item = find(main.getWindow().getDecorView(), name);
            while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            item.performClick();
            ActivityController<VideoActivity> video = open(Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()));
            // Waits until the video screen has written a history row for this name under the
            // current cid. Only after that is the second video kept and its screen closed.
            StartApp.waitFor(() -> !AppDatabase.get().getHistoryDao().findByName(AppConfig.getCid(), name).isEmpty());
            if (name.equals("远山的回声")) video.get().findViewById(R.id.keep).performClick();
            opened.remove(video);
            video.pause().stop().destroy();
        }
        return main;
    }

    /** The screen that this button of the launcher's VOD tab opens. */
    private <T extends Activity> ActivityController<T> openFromVod(MainActivity main, int button, Class<T> type) {
        main.findViewById(R.id.tabVod).performClick();
        // The button is awaited until it is both present and shown, because the VOD tab's content
        // is not there at the moment of the click.
        StartApp.waitFor(() -> main.findViewById(button) != null && main.findViewById(button).isShown());
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Checks that the recorded intent targets the expected screen before that screen is built
        // from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(Robolectric.buildActivity(type, intent));
    }

    /** The video screen that the screen's first item opens, once it shows the video. */
    private ActivityController<VideoActivity> openFirst(Activity activity, RecyclerView list, String name) {
        list.getChildAt(0).performClick();
        ActivityController<VideoActivity> video = open(Robolectric.buildActivity(VideoActivity.class, shadowOf(activity).getNextStartedActivity()));
        View root = video.get().getWindow().getDecorView();
        // After the wait, the same check is made as an assertion, so the test fails at this step
        // when the title or the source line never appears.
        StartApp.waitFor(() -> StartApp.texts(root).containsAll(List.of(name, "来源：示例影视")));
        assertTrue(StartApp.texts(root).containsAll(List.of(name, "来源：示例影视")));
        return video;
    }

    /** In delete mode (a long click), a click on the first item deletes it. */
    private static void deleteFirst(Activity activity, RecyclerView list) {
        // The long click switches the delete button's label to "完成". A plain click on the same row
        // then deletes it instead of opening it, and idling the looper lets the removal show in
        // the list.
        list.getChildAt(0).performLongClick();
        assertEquals("完成", ((TextView) activity.findViewById(R.id.delete)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clear button's dialog: its no keeps the list, its yes clears it. */
    private static void clear(Activity activity, RecyclerView list, List<String> texts) {
        // Negative comes first: the list must still equal texts after it. Positive comes second
        // and must empty the list. The reverse order would leave nothing to keep.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.findViewById(R.id.clear).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // For example, with texts ["云上书院", "第1集"], the no button must leave those two texts
            // and the yes button must leave an empty list.
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? texts : List.of(), StartApp.texts(list));
        }
    }

    @Test
    public void theHistoryListsThePlayedVideosNewestFirstOpensDeletesAndClears() {
        HistoryActivity activity = openFromVod(playTwoKeepOne(), R.id.history, HistoryActivity.class).get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Each history row shows two texts, the name and the episode, so two played videos give
        // four texts. The second video played comes first.
        StartApp.waitFor(() -> StartApp.texts(list).size() == 4);
        assertEquals(List.of("远山的回声", "正片", "云上书院", "第1集"), StartApp.texts(list));
        // closed before the delete, as its history would be written again while it plays
        opened.remove(openFirst(activity, list, "远山的回声").pause().stop().destroy());

        // Deleting the first row removes 远山的回声 and leaves only the 云上书院 row with its episode.
        deleteFirst(activity, list);
        assertEquals(List.of("云上书院", "第1集"), StartApp.texts(list));
        assertTrue(AppDatabase.get().getHistoryDao().findByName(AppConfig.getCid(), "远山的回声").isEmpty());
        // the delete button leaves delete mode
        activity.findViewById(R.id.delete).performClick();
        // The label back at "删除" shows that delete mode has ended.
        assertEquals("删除", ((TextView) activity.findViewById(R.id.delete)).getText().toString());

        clear(activity, list, List.of("云上书院", "第1集"));
        // An empty query by cid shows that the clear removed the rows from the database and not
        // only from the list.
        assertTrue(AppDatabase.get().getHistoryDao().getByCidOrderByCreateTime(AppConfig.getCid()).isEmpty());
    }

    @Test
    public void theFavouritesListTheKeptVideoOpenDeleteAndClear() {
        ActivityController<KeepActivity> controller = openFromVod(playTwoKeepOne(), R.id.keep, KeepActivity.class);
        KeepActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Each favourite row shows the name and the site name, so the one kept video gives two
        // texts.
        StartApp.waitFor(() -> StartApp.texts(list).size() == 2);
        assertEquals(List.of("远山的回声", "示例影视"), StartApp.texts(list));
        VideoActivity video = openFirst(activity, list, "远山的回声").get();
        // Opened from favourites, the video screen's keep button already reads "已收藏".
        assertEquals("已收藏", ((TextView) video.findViewById(R.id.keep)).getText().toString());

        deleteFirst(activity, list);
        assertEquals(List.of(), StartApp.texts(list));
        // The delete also removes the favourite from the database.
        assertTrue(AppDatabase.get().getKeepDao().getVod(AppConfig.getCid()).isEmpty());

        // kept again on the video screen, it is listed again when the screen shows again
        video.findViewById(R.id.keep).performClick();
        // Runs the favourites screen's onPause and onResume without closing it. The wait below
        // then expects both texts back. The video screen stays in opened for close().
        controller.pause().resume();
        StartApp.waitFor(() -> StartApp.texts(list).size() == 2);
        clear(activity, list, List.of("远山的回声", "示例影视"));
        assertTrue(AppDatabase.get().getKeepDao().getVod(AppConfig.getCid()).isEmpty());
    }
}
