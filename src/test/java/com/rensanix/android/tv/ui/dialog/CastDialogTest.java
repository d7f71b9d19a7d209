package com.rensanix.android.tv.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import org.fourthline.cling.model.meta.Device;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.LocalServer;
import unnamed.PushEvent;

/** The video screen's cast control: the cast list and a cast to a DLNA renderer and to the app on another address. */
@RunWith(RobolectricTestRunner.class)
public class CastDialogTest {

    /**
     * The backend is started once for the whole class, before any test opens a screen that needs
     * it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    private final AtomicReference<String> pushed = new AtomicReference<>();
    private ActivityController<VideoActivity> opened;

    @Subscribe
    public void onPush(PushEvent event) {
        pushed.set(event.message);
    }

    /** The shown cast dialog of the video screen, or null. */
    private static Dialog dialog(VideoActivity video) {
        // Only a CastDialog whose dialog still shows counts, so null also means the list has been
        // closed.
        for (Fragment fragment : video.getSupportFragmentManager().getFragments()) if (fragment instanceof CastDialog && ((CastDialog) fragment).getDialog().isShowing()) return ((CastDialog) fragment).getDialog();
        return null;
    }

    /** The row of this name in the shown cast list, or null. */
    private static View row(VideoActivity video, String name) {
        Dialog dialog = dialog(video);
        if (dialog == null) return null;
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // A RecyclerView has no row views until it is measured and laid out. The width is exactly
        // 1280, and the height may grow to 4000 so that every row gets a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1280, list.getMeasuredHeight());
        // The first row whose name text equals the name wins.
        for (int i = 0; i < list.getChildCount(); i++) if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText())) return list.getChildAt(i);
        return null;
    }

    /** The cast control opens the list (unless it shows); the row of this name is chosen once the list shows it. */
    private static void castTo(VideoActivity video, String name) {
        // The control is clicked only when no list shows, so a list already open is reused.
        if (dialog(video) == null) video.findViewById(R.id.cast).performClick();
        StartApp.waitFor(() -> row(video, name) != null);
        // The dialog is held before the row is clicked, so the wait below watches this same dialog
        // close.
        Dialog dialog = dialog(video);
        row(video, name).performClick();
        StartApp.waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    private final Device renderer = new Device("uuid:cast-test", "客厅电视");
    private LocalServer other;

    /** A stand-in renderer in the registry, and a second app instance on another address of this machine, on this instance's port, which the scan probes. */
    @Before
    public void devices() throws Exception {
        DLNACastManager.getInstance().getRegistry().deviceAdded(renderer);
        // The server runs on the second loopback address and on the port taken from this
        // instance's own address, so both can listen on one machine.
        other = new LocalServer("127.0.0.2", Uri.parse(LocalServer.Holder.INSTANCE.getUrl("")).getPort());
        other.start();
        // Registered after the second instance starts, so that instance's pushes reach onPush.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        other.stop();
        // the screen closes, so that its player doesn't play on into the next test
        if (opened != null) opened.pause().stop().destroy();
    }

    /** The video screen of a home item, opened as home opens it, once it plays. */
    private VideoActivity openVideo() {
        MainActivity main = StartApp.launch();
        VideoActivity.start(main, "114", "云上书院", "", "");
        opened = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        VideoActivity video = opened.get();
        // A cast sends the player's address, so the wait lasts until the player has one.
        StartApp.waitFor(() -> !TextUtils.isEmpty(video.getPlayers().getUrl()));
        return video;
    }

    @Test
    public void theCastControlCastsThePlayingVideoToAChosenRendererOrAppInstance() {
        VideoActivity video = openVideo();
        // Both casts must carry this one address.
        String url = video.getPlayers().getUrl();

        castTo(video, "客厅电视");
        assertEquals(url, renderer.getUrl());
        assertEquals("云上书院", renderer.getTitle());

        // The second app instance shows in the list under Build.MODEL.
        castTo(video, Build.MODEL);
        StartApp.waitFor(() -> pushed.get() != null);
        assertEquals(url, pushed.get());
    }

    @Test
    public void aLongPressDropsADeviceUntilRefreshAndACastThatFailsIsTold() {
        VideoActivity video = openVideo();
        video.findViewById(R.id.cast).performClick();
        StartApp.waitFor(() -> row(video, "客厅电视") != null && row(video, Build.MODEL) != null);
        // A long press removes the row at once, without any wait.
        row(video, "客厅电视").performLongClick();
        assertNull(row(video, "客厅电视"));
        dialog(video).findViewById(R.id.refresh).performClick();
        StartApp.waitFor(() -> row(video, "客厅电视") != null && row(video, Build.MODEL) != null);

        // With the second instance stopped, the push to it cannot arrive. The toast count is taken
        // first, so only a new toast ends the wait.
        other.stop();
        int toasts = ShadowToast.shownToastCount();
        castTo(video, Build.MODEL);
        StartApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(TextUtils.isEmpty(ShadowToast.getTextOfLatestToast()));
        // Nothing reached onPush.
        assertNull(pushed.get());
    }
}
