package com.rensanix.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.ui.activity.LiveActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The VOD tab, from the launcher: its types, their pages and filters, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class VodFragmentTest {

    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    /** Launches, opens the VOD tab and waits for the home site's types and the first type's first page. */
    private VodFragment open() {
        main = StartApp.launch();
        main.findViewById(R.id.tabVod).performClick();
        VodFragment vod = (VodFragment) main.getSupportFragmentManager().findFragmentByTag("vod");
        StartApp.waitFor(() -> StartApp.texts(vod.requireView()).contains("综艺") && list(vod).getAdapter().getItemCount() > 0);
        return vod;
    }

    /** The video list of the type page on show. */
    private static RecyclerView list(VodFragment vod) {
        for (Fragment page : vod.getChildFragmentManager().getFragments()) if (page.isVisible()) return page.requireView().findViewById(R.id.recycler);
        return null;
    }

    /** The first text view in layout order with the text. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTypeShowsItsFirstPageAndPagesOn() {
        VodFragment vod = open();
        assertTrue(StartApp.texts(vod.requireView()).containsAll(List.of("电影", "电视剧", "综艺", "动漫", "少儿")));
        // Ten a page; the second comes once the list is scrolled to its end.
        assertEquals(10, list(vod).getAdapter().getItemCount());
        list(vod).scrollBy(0, 10000);
        StartApp.waitFor(() -> list(vod).getAdapter().getItemCount() == 12);
        assertEquals(12, list(vod).getAdapter().getItemCount());
        find(vod.requireView(), "电视剧").performClick();
        StartApp.waitFor(() -> StartApp.texts(list(vod)).contains("山河故人"));
        assertEquals(8, list(vod).getAdapter().getItemCount());
    }

    @Test
    public void theSettingsButtonShowsTheSettingsPageAndLiveOpensLiveTv() {
        VodFragment vod = open();
        main.findViewById(R.id.setting).performClick();
        Fragment setting = main.getSupportFragmentManager().findFragmentByTag("setting");
        assertTrue(setting.isVisible() && vod.isHidden());
        assertEquals(StartApp.backend.url("config"), ((TextView) setting.requireView().findViewById(R.id.configText)).getText().toString());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(vod.isVisible() && setting.isHidden());

        main.findViewById(R.id.live).performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(App.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
