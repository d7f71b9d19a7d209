/*
 * Robolectric tests of the ranking tab, run against the local test backend. Each test starts from
 * a shared setup that launches the app, switches to the ranking tab and waits for its first rows.
 * waitForRows is the common way to read the screen: it waits for the list to settle and returns
 * each row as "name count". Tests switch ranking types through the buttons or by setting the
 * fragment's private `currentType` and `isLoading` fields through reflection. They check the row
 * order, the server's error toast, a load that is still in flight when the activity is destroyed,
 * and the intent an item opens.
 */
package com.rensanix.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    /**
     * The backend is started once for the class; every test below reads its rankings from it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    private AppCompatActivity activity;
    private RankingFragment fragment;

    /** The ranking tab of the running app, as the launcher shows it. */
    @Before
    public void showRanking() throws Exception {
        activity = StartApp.launch();
        activity.findViewById(R.id.tabRanking).performClick();
        // The fragment is looked up by the tag the launcher adds it under, so tests can reach its
        // private fields.
        fragment = (RankingFragment) activity.getSupportFragmentManager().findFragmentByTag("ranking");
        waitForRows();
    }

    /** Idles the main thread until the request in flight has been answered, then lays the list out. */
    private List<String> waitForRows() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is empty and the swipe indicator spins while a request is out, so both must
        // have cleared before rows can be read.
        StartApp.waitFor(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out at a large fixed size binds a view holder for every
        // row. Without it, findViewHolderForAdapterPosition returns null and the loop fails.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.name)).getText() + " " + ((TextView) holder.itemView.findViewById(R.id.count)).getText());
        }
        return rows;
    }

    @Test
    public void eachTypeShowsItsOwnOrderAndCounts() throws Exception {
        // The total ranking is the default type, so these rows come from the load the setup waited
        // for. Each type has its own order and its own label before the count.
        assertEquals(List.of("山海长歌 总播放 12", "小城食堂 总播放 9", "夜航船 总播放 7", "纸飞机 总播放 4", "雾中的灯塔 总播放 4"), waitForRows());
        activity.findViewById(R.id.btnDaily).performClick();
        assertEquals(List.of("夜航船 今日播放 5", "纸飞机 今日播放 3", "小城食堂 今日播放 2", "山海长歌 今日播放 1"), waitForRows());
        assertTrue(activity.findViewById(R.id.btnDaily).isActivated());
        activity.findViewById(R.id.btnWeekly).performClick();
        assertEquals(List.of("小城食堂 本周播放 8", "夜航船 本周播放 6", "纸飞机 本周播放 4", "山海长歌 本周播放 3", "雾中的灯塔 本周播放 1"), waitForRows());
    }

    @Test
    public void aTypeChosenWhileARequestIsInFlightLoadsInItsPlace() throws Exception {
        // The setup already waited, so this call only returns the rows the default load left.
        waitForRows();
        activity.findViewById(R.id.btnDaily).performClick();
        // Weekly is clicked before the daily request has been answered. The rows and the activated
        // button must belong to the last choice, not to whichever answer arrives last.
        activity.findViewById(R.id.btnWeekly).performClick();
        assertEquals(List.of("小城食堂 本周播放 8", "夜航船 本周播放 6", "纸飞机 本周播放 4", "山海长歌 本周播放 3", "雾中的灯塔 本周播放 1"), waitForRows());
        assertTrue(activity.findViewById(R.id.btnWeekly).isActivated());
    }

    @Test
    public void aFailureAnsweredAfterTheScreenIsGoneIsDropped() throws Exception {
        waitForRows();
        Field type = RankingFragment.class.getDeclaredField("currentType");
        type.setAccessible(true);
        // "monthly" has no button; the field is written directly so that the next load asks the
        // server for a type it rejects.
        type.set(fragment, "monthly");
        // Calling onHiddenChanged(false) is how these tests make the fragment load again with the
        // type they set.
        fragment.onHiddenChanged(false);
        // The activity is destroyed while the monthly request is still out, so its failure is
        // answered after the screen is gone.
        StartApp.controller.pause().stop().destroy();
        Field loading = RankingFragment.class.getDeclaredField("isLoading");
        loading.setAccessible(true);
        // Field.getBoolean throws the checked IllegalAccessException, which the lambda cannot pass
        // on, so it is rethrown as an AssertionError.
        StartApp.waitFor(() -> {
            try {
                return !loading.getBoolean(fragment);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(loading.getBoolean(fragment));
    }

    @Test
    public void anErrorCodeShowsTheServersMessageAndKeepsTheList() throws Exception {
        List<String> before = waitForRows();
        Field type = RankingFragment.class.getDeclaredField("currentType");
        type.setAccessible(true);
        type.set(fragment, "monthly");
        fragment.onHiddenChanged(false);
        // The rejected type leaves the rows of the earlier load in place.
        assertEquals(before, waitForRows());
        assertEquals("不支持的排行类型: monthly", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemOpensTheVideoWithItsKeyIdNameAndPicture() throws Exception {
        waitForRows();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Position 1 of the total ranking is 小城食堂, whose key, id, name and picture the intent must
        // carry.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("demo", intent.getStringExtra("key"));
        assertEquals("1003", intent.getStringExtra("id"));
        assertEquals("小城食堂", intent.getStringExtra("name"));
        assertEquals("", intent.getStringExtra("pic"));
    }
}
