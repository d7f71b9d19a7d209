/*
 * Robolectric tests of the search flow, run against the local backend that is started once for the
 * class. open() goes from the launcher to the VOD tab and its search button, then builds the
 * SearchActivity from the intent the launcher started. Each test then drives the keyword field or
 * a list row and builds the CollectActivity or VideoActivity from the next started intent.
 * getNextStartedActivity takes intents off the shadow's queue one at a time, so its calls must
 * follow the order of the starts. Rows are found by their shown text, and StartApp.waitFor polls
 * until asynchronous loads land before each assertion.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Shared by every test in the class; the hot words, sites and results asserted below all
        // come from this backend's data.
        StartApp.startBackend();
    }

    /** The first shown text view in layout order with the text. */
    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text. isShown skips
        // views inside hidden or gone parents, so a recycled but invisible row never matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        // The search is depth first, so the match returned is the earliest one in child order;
        // null comes back when nothing shown carries the text.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View view) {
        return StartApp.texts(view);
    }

    /** The search page from the launcher (the VOD tab's search button), with the stand-in's hot words shown. */
    private static SearchActivity open() {
        MainActivity main = StartApp.launch();
        main.findViewById(R.id.tabVod).performClick();
        // The search button exists only once the VOD tab's page has been built, so clicking it
        // before this wait would hit a null view.
        StartApp.waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        // Takes the intent off the queue, so a later call in the same test sees only activities
        // started after this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView words = activity.findViewById(R.id.word);
        // Four is the number of hot words the backend serves, the same four the first test checks
        // by name.
        StartApp.waitFor(() -> words.getAdapter().getItemCount() == 4);
        return activity;
    }

    /** The field's search with this text. */
    private static void type(SearchActivity activity, String text) {
        EditText keyword = activity.findViewById(R.id.keyword);
        keyword.setText(text);
        // Goes through the editor-action path, as the keyboard's search key would, rather than a
        // button click.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The CollectActivity that the page opened for the keyword. */
    private static CollectActivity collect(SearchActivity search, String keyword) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), intent.getComponent().getClassName());
        // The keyword extra must equal what the test expects after any trimming done by the page,
        // for example " 无此片 " arrives as "无此片".
        assertEquals(keyword, intent.getStringExtra("keyword"));
        return Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
    }

    @Test
    public void aHotWordListsTheMatchesOfEverySiteAndASitesRowOnlyItsOwn() {
        SearchActivity search = open();
        assertTrue(texts(search.findViewById(R.id.word)).containsAll(List.of("海岸线", "云上书院", "弹幕短片", "星辰守护者")));
        find(search.findViewById(R.id.word), "海岸线").performClick();
        CollectActivity activity = collect(search, "海岸线");
        // The type-1 site and the two spiders that answer from it (remark HD), and the type-4 site's copy.
        RecyclerView list = activity.findViewById(R.id.list);
        // getChildCount counts the rows laid out, while getItemCount below counts the adapter's
        // whole list; both must be 4, so every result fits on screen.
        StartApp.waitFor(() -> list.getChildCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(List.of("海岸线", "HD", "短片版")));
        assertTrue(!activity.findViewById(R.id.empty).isShown());

        // The row of the sites that answered: all of them first, then one a site; a site's shows its videos alone.
        RecyclerView sites = activity.findViewById(R.id.site);
        // Five chips: the "all" chip plus one for each of the four sites that answered.
        StartApp.waitFor(() -> sites.getChildCount() == 5);
        // The "all" chip comes first and its bracketed count is the sum of the site counts,
        // 1+1+1+1 = 4.
        assertEquals("全部（4）", texts(sites).get(0));
        assertTrue(texts(sites).containsAll(List.of("示例影视（1）", "示例爬虫（jar）（1）", "示例爬虫（JS）（1）", "短片站（1）")));
        // Choosing a site filters the list to that site's results alone: 4 rows drop to 1.
        find(sites, "短片站（1）").performClick();
        StartApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("短片版"));
        // The chosen chip stays selected, which is how the row marks the active filter.
        assertTrue(find(sites, "短片站（1）").isSelected());
        // Its video opens on its own site.
        list.getChildAt(0).performClick();
        // The click started a VideoActivity, and it is built from that intent so the test can
        // check which site it opens on.
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        View root = video.get().getWindow().getDecorView();
        StartApp.waitFor(() -> texts(root).contains("来源：短片站"));
        // "v3" is the id that this site gives its copy of the title; the other sites' copies carry
        // other ids.
        assertEquals("v3", video.get().getIntent().getStringExtra("id"));
        assertTrue(texts(root).contains("来源：短片站"));
        // The screen is closed so that its player does not keep running into the rest of the test.
        video.pause().stop().destroy();
        // Going back to "all" restores the full list of 4 without a new search.
        find(sites, "全部（4）").performClick();
        StartApp.waitFor(() -> list.getChildCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aTypedKeywordIsKeptAndOneMatchingNothingShowsTheEmptyState() {
        SearchActivity search = open();
        // The leading and trailing spaces test trimming; collect() then expects the trimmed word.
        type(search, " 无此片 ");
        CollectActivity activity = collect(search, "无此片");
        StartApp.waitFor(() -> activity.findViewById(R.id.empty).isShown());
        assertTrue(activity.findViewById(R.id.empty).isShown());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());

        // Kept in the settings: a new search page lists it, newest first, and it searches again.
        type(search, "海岸线");
        // Consumes the CollectActivity intent from the second search; only the history record it
        // leaves behind matters here.
        shadowOf(search).getNextStartedActivity();
        // A new page built without an intent must read the search history from storage, which
        // proves the keywords were saved.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView records = again.findViewById(R.id.record);
        StartApp.waitFor(() -> records.getChildCount() == 2);
        // Newest first: "海岸线" was searched last, so it heads the list.
        assertEquals(List.of("海岸线", "无此片"), texts(records));
        find(records, "无此片").performClick();
        assertEquals("无此片", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
        // Searching a record again moves it to the front, but asynchronously, so the order is
        // polled before the assertion.
        StartApp.waitFor(() -> texts(records).equals(List.of("无此片", "海岸线")));
        assertEquals(List.of("无此片", "海岸线"), texts(records));
    }

    @Test
    public void theNextPageAsksOnlyTheSitesThatHaveOne() {
        SearchActivity search = open();
        type(search, "海");
        RecyclerView list = collect(search, "海").findViewById(R.id.list);
        // 海岸线, 海风吹过 and 海底探险队: two a page on the type-1 site, one page on each spider, and the type-4 site's 海岸线.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() >= 9);
        // Scrolling far past the end triggers loading of the next page.
        list.scrollBy(0, 10000);
        // Only the type-1 site has a second page, holding its third match, so the list grows to
        // 10.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // Waits two more seconds of real time so that any extra page request would have time to
        // arrive; the exact count of 10 then shows that no other site was asked.
        long end = System.currentTimeMillis() + 2000;
        StartApp.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchActivity search = open();
        type(search, "  ");
        // A blank keyword starts nothing, so the queue stays empty and returns null.
        assertNull(shadowOf(search).getNextStartedActivity());
        // A blank keyword adds nothing to the history either.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.record)).getAdapter().getItemCount());
    }

    @Test
    public void quickSearchListsTheOtherSitesCopyAndSwitchesToIt() {
        MainActivity main = StartApp.launch();
        View item = find(main.getWindow().getDecorView(), "海岸线");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        VideoActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        StartApp.waitFor(() -> texts(root).contains("来源：示例影视"));
        activity.findViewById(R.id.search).performClick();
        RecyclerView result = activity.findViewById(R.id.result);
        // Three rows: the sites other than the one playing ("示例影视") that hold a copy of the title.
        StartApp.waitFor(() -> result.getChildCount() == 3);
        assertEquals(3, result.getAdapter().getItemCount());
        assertTrue(texts(result).containsAll(List.of("示例爬虫（jar）", "示例爬虫（JS）", "短片站")));
        find(result, "短片站").performClick();
        // Choosing a row switches the open screen to that site's copy, so the same activity now
        // shows the new source.
        StartApp.waitFor(() -> texts(root).contains("来源：短片站"));
        assertTrue(texts(root).containsAll(List.of("来源：短片站", "海岸线", "正片")));
        // The switch also rewrites the activity's intent, so its id extra becomes the chosen
        // copy's "v3".
        assertEquals("v3", activity.getIntent().getStringExtra("id"));
        controller.pause().stop().destroy();
    }
}
