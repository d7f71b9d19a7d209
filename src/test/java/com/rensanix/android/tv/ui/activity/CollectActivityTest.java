/*
 * Follows the "更多 >" link on the home screen to the collection screen and checks the intent that
 * the click records and the list that screen then shows. The backend is started once for the
 * class. The list fills after a delay, so each item count is awaited with StartApp.waitFor before
 * it is asserted. A scroll to the end of the list loads the second page.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    /** The first text view in layout order with the text. */
    private static View find(View view, String text) {
        // Searches depth first, with children in index order, and returns null when nothing in the
        // subtree matches. A caller that clicks the result then fails with a NullPointerException.
        // contentEquals compares characters only, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void moreFromHomeListsTheRowsTypeAndPagesOn() throws Exception {
        MainActivity main = StartApp.launch();
        find(main.getWindow().getDecorView(), "更多 >").performClick();
        // getNextStartedActivity pops the intent that the click recorded. Robolectric does not
        // launch it, so the test builds CollectActivity from it below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("电影", intent.getStringExtra("keyword"));

        // setup() takes the activity from create through to visible, so its views and list adapter
        // exist before the waits.
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Ten a page; the second comes once the list is scrolled to its end.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // 10000 pixels overshoots the ten rows, so the list rests at its end and loads the next
        // page. The total of 12 means that page added two items.
        list.scrollBy(0, 10000);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("电影", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // a type's listing has no row of sites
        assertEquals(View.GONE, activity.findViewById(R.id.site).getVisibility());
    }
}
