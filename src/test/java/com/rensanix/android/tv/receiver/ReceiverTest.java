/*
 * Checks two broadcast receivers under Robolectric. A media-action pending intent must arrive on
 * the default EventBus as a MediaActionEvent, and the shortcut broadcast must show its toast. Each
 * test sends its broadcast and then idles the main looper, because delivery is queued there and
 * the assertions would otherwise run before anything arrives.
 */
package com.rensanix.android.tv.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rensanix.android.tv.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaActionEvent;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {

    /**
     * Collects each action delivered to onAction in arrival order. JUnit makes a new instance for
     * every test method, so the list starts empty in each test.
     */
    private final List<String> actions = new ArrayList<>();

    @Subscribe
    public void onAction(MediaActionEvent event) {
        actions.add(event.action);
    }

    @Test
    public void mediaActionBroadcastReachesEventBus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered only around the send, so events posted elsewhere are not collected. The
        // finally block unregisters even when send() or the idle throws.
        EventBus.getDefault().register(this);
        try {
            ActionReceiver.getPendingIntent(app, MediaActionEvent.ACTION_PAUSE).send();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of(MediaActionEvent.ACTION_PAUSE), actions);
    }

    @Test
    public void shortcutBroadcastShowsItsToast() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in the app's own package.
        app.sendBroadcast(new Intent(ShortcutReceiver.ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.shortcut), ShadowToast.getTextOfLatestToast());
    }
}
