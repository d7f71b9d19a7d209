/*
 * Robolectric tests of the video screen, run against the local backend. Each test opens a
 * VideoActivity from an intent (a home item, a pushed address, a file on the device, or explicit
 * key, id and name extras). It then waits until the screen's ExoPlayer really plays the expected
 * address before driving episodes, flags, parse choice, favourites, history or the download sheet.
 * Every screen built through build() is recorded in opened and destroyed after the test, and the
 * database singleton is cleared before each test, so neither a player nor stored rows carry over.
 * The player and the parse session are private fields read by reflection. The web parse is driven
 * by browse(), which replays the page's requests against the web view's client because
 * Robolectric's WebView loads nothing.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.ui.custom.CustomWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import unnamed.AppConfig;
import unnamed.History;
import unnamed.Players;
import unnamed.ParseSession;
import unnamed.SourceItem;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    /**
     * Each controller that build() sets up goes here, and close() tears all of them down in order.
     * A test that closes one itself must remove it first, so that it is not destroyed twice.
     */
    private final List<ActivityController<VideoActivity>> opened = new ArrayList<>();

    /** Each test has a database of its own (in its own files), as a fresh install has. */
    @Before
    public void freshDatabase() {
        // Clears the cached singleton so that the next AppDatabase.get() opens a database anew,
        // instead of reusing the one from an earlier test.
        AppDatabase.instance = null;
    }

    /** The screens close, so that no player plays on into the next test. */
    @After
    public void close() {
        // pause, stop, destroy follows the real lifecycle order, which lets the activity release
        // its player the way it would on leaving.
        for (ActivityController<VideoActivity> controller : opened) controller.pause().stop().destroy();
    }

    private VideoActivity build(Intent intent) {
        // setup() runs create, start, resume and a first layout, so the screen begins loading as
        // soon as this returns.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The shown text view of this text, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static ExoPlayer player(VideoActivity activity) throws Exception {
        // The player is held in the private field "exoPlayer". Renaming that field makes this
        // throw NoSuchFieldException and fails every test that waits for playback.
        Field field = VideoActivity.class.getDeclaredField("exoPlayer");
        field.setAccessible(true);
        return (ExoPlayer) field.get(activity);
    }

    private static boolean plays(ExoPlayer player, String address) {
        // Compares by suffix, so callers can pass a path such as "/video/media/episode-01.wav"
        // without the backend's host and port.
        return player.getCurrentMediaItem() != null && player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith(address);
    }

    /**
     * Waits until the player has been READY with this address and has played past half a second. (Under
     * Robolectric the audio clock runs as fast as the samples arrive, so READY and BUFFERING take turns while
     * the stand-in sends the file: READY is caught as the player reports it.)
     */
    private static void waitForPlaying(VideoActivity activity, String address) throws Exception {
        ExoPlayer player = player(activity);
        // Seeds the flag with the current state, because the listener below reports only changes;
        // a player already READY on this address would otherwise never set it.
        AtomicBoolean ready = new AtomicBoolean(player.getPlaybackState() == Player.STATE_READY && plays(player, address));
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && plays(player, address)) ready.set(true);
            }
        };
        player.addListener(listener);
        // 500 ms of position shows that playback advanced and did not merely reach READY, for
        // example with the first half second buffered but unplayed.
        StartApp.waitFor(() -> ready.get() && plays(player, address) && player.getCurrentPosition() > 500);
        player.removeListener(listener);
        // The message lists the media item, state, error and screen texts, so a failed wait shows
        // what the player was doing.
        assertTrue(player.getCurrentMediaItem() + " " + player.getPlaybackState() + " " + player.getPlayerError() + " " + texts(activity), ready.get() && plays(player, address));
        assertTrue(player.getCurrentPosition() > 500);
        // playWhenReady checks that the screen asked to play rather than left the player paused at
        // READY.
        assertTrue(player.getPlayWhenReady());
        assertNull(player.getPlayerError());
    }

    private VideoActivity open(String key, String id, String name) throws Exception {
        StartApp.launch();
        // An empty "pic" extra avoids any cover image load; key, id and name are all the screen
        // needs to fetch the detail.
        return build(new Intent(App.get(), VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", ""));
    }

    private static List<String> texts(VideoActivity activity) {
        return StartApp.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void aHomeItemOpensTheVideoAndItsFirstEpisodePlays() throws Exception {
        MainActivity main = StartApp.launch();
        View item = find(main.getWindow().getDecorView(), "云上书院");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        VideoActivity activity = build(shadowOf(main).getNextStartedActivity());
        // A home item plays the first episode of the first flag without any further click.
        waitForPlaying(activity, "/site/media/114/1.mp4");
        assertTrue(texts(activity).containsAll(List.of("云上书院", "来源：示例影视", "《云上书院》讲述了普通人在时代变迁中的悲欢离合。", "示例线路", "第1集", "第2集")));
    }

    @Test
    public void theRankingsPushAndFileFormsOpenTheirVideo() throws Exception {
        VideoActivity ranking = open("video", "v1", "弹幕短片");
        waitForPlaying(ranking, "/video/media/episode-01.wav");
        assertTrue(texts(ranking).containsAll(List.of("弹幕短片", "来源：短片站", "直连", "qq", "第3集")));
        // the episode's danmaku, parsed from the site's XML
        StartApp.waitFor(() -> ((TextView) ranking.findViewById(R.id.danmu)).getText().toString().equals("弹幕 4"));
        assertEquals("弹幕 4", ((TextView) ranking.findViewById(R.id.danmu)).getText().toString());

        // The api base is joined with no separator, so it must already end with the path
        // separator.
        String media = System.getProperty("rensanix.api") + "video/media/feature-01.wav";
        // start(context, url) opens a new screen for a bare address, as a push does, instead of
        // reusing the current one.
        VideoActivity.start(ranking, media);
        VideoActivity push = build(shadowOf(ranking).getNextStartedActivity());
        waitForPlaying(push, media);

        // a file on the device: three seconds of silence in a WAV file
        File file = new File(App.get().getFilesDir(), "silence.wav");
        // 44 bytes of header plus 48000 bytes of samples.
        ByteBuffer wav = ByteBuffer.allocate(44 + 48000).order(ByteOrder.LITTLE_ENDIAN);
        // A standard PCM WAV header. The RIFF size is the file length minus 8 (44+48000-8 =
        // 36+48000), fmt is 16 bytes, format 1 (PCM), 1 channel, 8000 Hz, 16000 bytes a second
        // (8000 × 2), block align 2 and 16-bit samples. 48000 data bytes ÷ 16000 gives the three
        // seconds.
        wav.put("RIFF".getBytes()).putInt(36 + 48000).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(48000);
        Files.write(file.toPath(), wav.array());
        // Granted before the path is handed to the screen, so reading a device file is allowed
        // when the new screen opens it.
        shadowOf(App.get()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoActivity.file(push, file.getPath());
        // file() starts its screen asynchronously, so the test peeks without consuming until the
        // intent appears, then takes it off the queue.
        StartApp.waitFor(() -> shadowOf(push).peekNextStartedActivity() != null);
        waitForPlaying(build(shadowOf(push).getNextStartedActivity()), "file://" + file.getPath());
    }

    @Test
    public void aFlagThatNeedsParsingPlaysTheStreamThatTheParseFinds() throws Exception {
        VideoActivity activity = open("video", "v1", "弹幕短片");
        waitForPlaying(activity, "/video/media/episode-01.wav");
        // "qq" is a flag whose episode addresses are pages, so a parse must turn the page into the
        // stream that then plays.
        find(activity.findViewById(R.id.flag), "qq").performClick();
        waitForPlaying(activity, "/video/media/qq-01.wav");
    }

    /** The web view of the screen's running parse, once the parse has made it. */
    private static CustomWebView webView(VideoActivity activity) throws Exception {
        // Reads the private "parseJob" of the screen's Players. It is null until a parse starts,
        // and a new session replaces it for each parse.
        Field field = Players.class.getDeclaredField("parseJob");
        field.setAccessible(true);
        List<CustomWebView> views = new ArrayList<>();
        StartApp.waitFor(() -> {
            try {
                ParseSession session = (ParseSession) field.get(activity.getPlayers());
                // The session builds its web views asynchronously, so the list is re-read on each
                // poll until at least one exists; the first is returned.
                if (session != null) views.addAll(session.webViews);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return !views.isEmpty();
        });
        return views.get(0);
    }

    /**
     * What a browser does with the page that the web view loads (Robolectric's runs none): it asks the
     * view's client for each address, the page's and then those the page names (src), frames followed, from
     * its own thread; then the page has finished.
     */
    private static void browse(WebView view) throws Exception {
        WebViewClient client = shadowOf(view).getWebViewClient();
        String page = shadowOf(view).getLastLoadedUrl();
        // The requests run on their own thread as a real WebView's interception calls do, so the
        // client's off-main-thread work runs as it would on a device. get() blocks until the whole
        // tree is fetched and rethrows any failure.
        FutureTask<Void> browser = new FutureTask<>(() -> {
            request(client, view, new URL(page), null);
            return null;
        });
        new Thread(browser).start();
        browser.get();
        // onPageFinished is sent only after every request, so the client has seen all the media
        // addresses before it learns that the page is done.
        client.onPageFinished(view, page);
    }

    private static void request(WebViewClient client, WebView view, URL url, URL referer) throws Exception {
        // Only requests from inside a page carry a Referer, naming the page that asked; the top
        // page has none and alone counts as the main frame.
        Map<String, String> headers = referer == null ? Map.of() : Map.of("Referer", referer.toString());
        // The client is shown every address before it is fetched, as the interception hook would
        // be in a browser, so it can pick out a media address.
        client.shouldInterceptRequest(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url.toString()); }
            public boolean isForMainFrame() { return referer == null; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return headers; }
        });
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Only HTML bodies are scanned for src attributes, and each one found is requested
        // recursively with this page as referer, so nested frames are followed to any depth.
        if (connection.getContentType().startsWith("text/html")) {
            Matcher src = Pattern.compile("src=\"([^\"]+)\"").matcher(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            while (src.find()) request(client, view, new URL(url, src.group(1)), url);
        }
        // The connection is closed after its body, and any frames it names, have been handled.
        connection.disconnect();
    }

    @Test
    public void theWebParsePlaysTheMediaItsPageAsksForAndAPageWithNoneEndsWithTheError() throws Exception {
        VideoActivity activity = open("video", "v1", "弹幕短片");
        StartApp.waitFor(() -> find(activity.findViewById(R.id.flag), "qq") != null);
        // the parses in turn: after the built-in one, the JSON parse and then the web parse
        TextView parse = activity.findViewById(R.id.parse);
        // Each click moves the parse choice one step, from the built-in parse to the JSON one and
        // then to the web one; two clicks land on the web parse.
        parse.performClick();
        parse.performClick();
        assertEquals("网页解析", parse.getText().toString());
        find(activity.findViewById(R.id.flag), "qq").performClick();
        CustomWebView view = webView(activity);
        String api = System.getProperty("rensanix.api");
        // The web parse loads its parse page with the episode's page address appended, unencoded,
        // after "url=".
        assertEquals(api + "parse/web?url=" + api + "video/page/qq-01.html", shadowOf(view).getLastLoadedUrl());
        // The load carries a "token" header alongside the address.
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("token"));
        browse(view);
        waitForPlaying(activity, "/video/media/qq-01.mp4");
        // Once the media is found, the session destroys its web view.
        assertTrue(shadowOf(view).wasDestroyCalled());

        // the page of the third episode has no player, so it asks for no media
        find(activity.findViewById(R.id.episode), "第3集").performClick();
        CustomWebView none = webView(activity);
        browse(none);
        // Advances the main looper's clock by 15 seconds without real waiting, so delayed tasks
        // posted within that span, such as the parse's give-up, run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        StartApp.waitFor(() -> activity.findViewById(R.id.error).isShown());
        assertEquals(activity.getString(R.string.error_parse), ((TextView) activity.findViewById(R.id.error)).getText().toString());
        assertTrue(shadowOf(none).wasDestroyCalled());
        // A failed parse leaves no media item loaded, so nothing plays behind the error.
        assertTrue(player(activity).getCurrentMediaItem() == null);
    }

    @Test
    public void nextAndPrevChangeTheEpisodeAndStopAtTheEnds() throws Exception {
        VideoActivity activity = open("video", "v1", "弹幕短片");
        waitForPlaying(activity, "/video/media/episode-01.wav");
        activity.findViewById(R.id.prev).performClick();
        // At the first episode prev does not move; it shows this toast instead.
        assertEquals("已经是第一集", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.next).performClick();
        waitForPlaying(activity, "/video/media/episode-02.wav");
        activity.findViewById(R.id.next).performClick();
        waitForPlaying(activity, "/video/media/episode-03.wav");
        activity.findViewById(R.id.next).performClick();
        // At the third and last episode next does not move either, and the toast says so.
        assertEquals("已经是最后一集", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.prev).performClick();
        waitForPlaying(activity, "/video/media/episode-02.wav");
    }

    @Test
    public void keepTogglesTheFavouriteAndLeavingWritesTheHistoryPosition() throws Exception {
        VideoActivity activity = open("video", "v1", "弹幕短片");
        waitForPlaying(activity, "/video/media/episode-01.wav");
        TextView keep = activity.findViewById(R.id.keep);
        keep.performClick();
        // Favourites are keyed by the current config id and "siteKey@@@id", here "video@@@v1";
        // clicking adds the row and a second click removes it.
        assertNotNull(AppDatabase.get().getKeepDao().find(AppConfig.getCid(), "video@@@v1"));
        assertEquals("已收藏", keep.getText().toString());
        keep.performClick();
        assertNull(AppDatabase.get().getKeepDao().find(AppConfig.getCid(), "video@@@v1"));
        assertEquals("收藏", keep.getText().toString());

        activity.findViewById(R.id.next).performClick();
        waitForPlaying(activity, "/video/media/episode-02.wav");
        long position = player(activity).getCurrentPosition();
        // Closing the screen is what writes the history; it is taken out of opened first so that
        // close() does not destroy it again.
        opened.remove(0).pause().stop().destroy();
        History history = AppDatabase.get().getHistoryDao().getByCidAndKey(AppConfig.getCid(), "video@@@v1");
        assertEquals("第2集", history.getRemarks());
        // Playback keeps going between the read above and the save, so the stored position can
        // only be equal or later.
        assertTrue(history.getPosition() >= position);
    }

    @Test
    public void theDownloadControlOpensTheDownloadSheetWithTheEpisodes() throws Exception {
        VideoActivity activity = open("video", "v1", "弹幕短片");
        waitForPlaying(activity, "/video/media/episode-01.wav");
        activity.findViewById(R.id.download).performClick();
        // The sheet opens asynchronously, so the test waits for a dialog to appear before reading
        // it.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = StartApp.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("第1集", "第2集", "第3集")));
    }

    @Test
    public void aSiteThatAnswersNoDetailShowsTheError() throws Exception {
        // "missing" is an id the site has no detail for.
        VideoActivity activity = open("video", "missing", "不存在");
        StartApp.waitFor(() -> activity.findViewById(R.id.error).isShown());
        assertEquals("暂无详情", ((TextView) activity.findViewById(R.id.error)).getText().toString());
        // With no detail there is no episode, so the player never gets a media item.
        assertTrue(player(activity).getCurrentMediaItem() == null);
    }

    @Test
    public void aJsonParseWhoseAddressEndsInVideoUrlIsAskedWithTheAppsParameters() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        // The handler records the query string and answers with a JSON error; the test checks only
        // what was asked, not what a parse returns.
        StartApp.backend.route("jx", (backend, session, path) -> {
            query.set(session.getQueryParameterString());
            return Backend.json("{\"code\":404,\"msg\":\"地址不存在\"}");
        });
        String api = System.getProperty("rensanix.api");
        // An address ending in "videoUrl=" is the case under test; the second argument is passed
        // unchanged.
        SourceItem parse = SourceItem.ofUrlType(api + "jx/videoUrl=", 1);
        ParseSession session = new ParseSession(null);
        session.parser = parse;
        // The page address is passed directly, without any screen, so only the request that the
        // session builds is exercised.
        session.requestVideoUrl(parse, api + "video/page/qq-01.html", false);
        // Released at once, since the request has already been made and nothing here waits on its
        // result.
        session.release();
        // String.valueOf turns a never-set query into "null", so the assertion fails with that
        // message rather than a NullPointerException.
        String asked = String.valueOf(query.get());
        // The app's parameters lead with "appid=" and include "apk_mark".
        assertTrue(asked, asked.startsWith("appid=") && asked.contains("&apk_mark="));
    }
}
