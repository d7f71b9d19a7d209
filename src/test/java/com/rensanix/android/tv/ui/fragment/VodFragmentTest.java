/*
 * Exercises the VOD tab of the launched main activity against a local backend that is started once
 * for the class. The tests cover the types shown as tabs, the paging of each type's video list,
 * filter values, the toolbar buttons and loading a config from a local file. Each test first calls
 * open(), which launches the app, selects the tab and polls until the home site's types and first
 * page have arrived. list() then finds the recycler of whichever child page is visible, and find()
 * walks the view tree for a text view to click. Every asynchronous load is awaited with
 * StartApp.waitFor before the assertions on it.
 */
package com.rensanix.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.Config;
import unnamed.Site;

/** The VOD tab, from the launcher: its types, their pages and filters, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class VodFragmentTest {

    /**
     * Set by open(); the tests use it to reach the toolbar buttons and the activity's fragment
     * manager.
     */
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class, and every config, type and page the tests load
        // comes from this backend.
        StartApp.startBackend();
    }

    /** Launches, opens the VOD tab and waits for the home site's types and the first type's first page. */
    private VodFragment open() {
        main = StartApp.launch();
        main.findViewById(R.id.tabVod).performClick();
        VodFragment vod = (VodFragment) main.getSupportFragmentManager().findFragmentByTag("vod");
        // Both the type names and the first page arrive asynchronously, so the wait needs a type
        // name ("综艺") and also a non-empty list.
        StartApp.waitFor(() -> StartApp.texts(vod.requireView()).contains("综艺") && list(vod).getAdapter().getItemCount() > 0);
        return vod;
    }

    /** The video list of the type page on show. */
    private static RecyclerView list(VodFragment vod) {
        // Each type's page is a child fragment, and only the visible one is on show. If none is
        // visible this returns null, and the caller fails on it.
        for (Fragment page : vod.getChildFragmentManager().getFragments()) if (page.isVisible()) return page.requireView().findViewById(R.id.recycler);
        return null;
    }

    /** The first text view in layout order with the text. */
    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so a styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The search is depth-first with children in index order, so the first match in layout
        // order wins.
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
        // Scrolling far past the end makes the list load the next page, which takes the count from
        // 10 to 12.
        list(vod).scrollBy(0, 10000);
        StartApp.waitFor(() -> list(vod).getAdapter().getItemCount() == 12);
        assertEquals(12, list(vod).getAdapter().getItemCount());
        // Clicking another type brings up that type's own page, which has 8 videos.
        find(vod.requireView(), "电视剧").performClick();
        StartApp.waitFor(() -> StartApp.texts(list(vod)).contains("山河故人"));
        assertEquals(8, list(vod).getAdapter().getItemCount());
    }

    @Test
    public void theButtonsOpenSettingsLiveTvAndTheSiteChoice() {
        VodFragment vod = open();
        main.findViewById(R.id.setting).performClick();
        // Settings opens as a separate fragment tagged "setting"; the VOD fragment is hidden
        // rather than removed.
        Fragment setting = main.getSupportFragmentManager().findFragmentByTag("setting");
        assertTrue(setting.isVisible() && vod.isHidden());
        // The settings page shows the backend's config URL as the config in use.
        assertEquals(StartApp.backend.url("config"), ((TextView) setting.requireView().findViewById(R.id.configText)).getText().toString());
        // Back hides settings and shows the same VOD fragment again.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(vod.isVisible() && setting.isHidden());

        main.findViewById(R.id.live).performClick();
        // Live TV starts LiveActivity, which the test reads from the intents the shadow
        // application has recorded.
        assertEquals(LiveActivity.class.getName(), shadowOf(App.get()).getNextStartedActivity().getComponent().getClassName());

        // A chosen site becomes home, and the tab shows its types.
        main.findViewById(R.id.site).performClick();
        RecyclerView sites = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        // Nothing lays out the dialog's list in a test, so it is measured and laid out by hand;
        // without this the view holders would not exist.
        sites.measure(0, 0);
        sites.layout(0, 0, 800, 800);
        // Position 1 is the second site in the dialog, the one keyed "demo_backup".
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("demo_backup", AppConfig.Holder.INSTANCE.getSite().getKey());
        // Pages are tagged as site key, "@" and type id. The test waits until the new home's first
        // page holds 10 videos.
        StartApp.waitFor(() -> vod.getChildFragmentManager().findFragmentByTag("demo_backup@1") != null && list(vod).getAdapter().getItemCount() == 10);
        // Only the new site's page is left among the child fragments, since the old site's pages
        // are gone.
        assertEquals(List.of("demo_backup@1"), vod.getChildFragmentManager().getFragments().stream().map(Fragment::getTag).toList());
        assertEquals(10, list(vod).getAdapter().getItemCount());
    }

    @Test
    public void aFilterValueNarrowsTheListAndFiltersAddUp() {
        VodFragment vod = open();
        // Filter values are text views that sit beside the list under its parent, and clicking one
        // reloads the list: 10 videos become 4.
        find((View) list(vod).getParent(), "2024").performClick();
        StartApp.waitFor(() -> list(vod).getAdapter().getItemCount() == 4);
        assertEquals(4, list(vod).getAdapter().getItemCount());
        // A second filter adds to the first one, which narrows the 4 videos to 3.
        find((View) list(vod).getParent(), "大陆").performClick();
        StartApp.waitFor(() -> list(vod).getAdapter().getItemCount() == 3);
        assertTrue(StartApp.texts(list(vod)).containsAll(List.of("远山的回声", "海岸线", "风起时")));
    }

    /**
     * Lists the keys of the sites in the config in use, in the config's own order.
     */
    private static List<String> siteKeys() {
        List<String> keys = new ArrayList<>();
        for (Site site : AppConfig.Holder.INSTANCE.getSites()) keys.add(site.getKey());
        return keys;
    }

    @Test
    public void aLocalConfigLoadsOnlyWithTheStoragePermission() throws Exception {
        VodFragment vod = open();
        File file = File.createTempFile("config", ".json");
        // Writes a config with a single site "local" whose API points at the backend.
        Files.writeString(file.toPath(), "{\"sites\": [{\"key\": \"local\", \"name\": \"本地\", \"type\": 1, \"api\": \"" + StartApp.backend.url("site/api") + "\"}]}");
        // The file URL becomes the config in use, but nothing is loaded from it yet.
        AppConfig.Holder.INSTANCE.config = Config.findOrCreate(0, "file://" + file);
        // Denied: told, and the config in use keeps its sites.
        main.findViewById(R.id.refresh).performLongClick();
        // A long click on refresh asks for the storage permission, and its request code is reused
        // to answer the request.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // The denial is passed straight to the activity's permission callback.
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        String told = "没有读取文件的权限：file://" + file;
        StartApp.waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(told, ShadowToast.getTextOfLatestToast());
        // The backend config's five sites are still the ones in use.
        assertEquals(5, siteKeys().size());
        // Granted: the file's config and its site's types come in.
        shadowOf(App.get()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.refresh).performLongClick();
        // With the permission granted, a second long click loads the file, and the test waits for
        // the "local@1" page to fill.
        StartApp.waitFor(() -> vod.getChildFragmentManager().findFragmentByTag("local@1") != null && list(vod).getAdapter().getItemCount() == 10);
        assertEquals(List.of("local"), siteKeys());
        assertEquals(10, list(vod).getAdapter().getItemCount());
    }
}
