package com.rensanix.android.tv.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.download.DirectVideoDownloader;
import com.rensanix.android.tv.manager.DownloadManager;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD;
import unnamed.DownloadRecord;
import unnamed.Episode;

/** The episode download sheet of the video screen, against the stand-in's media (山河故人: 1 file, 2 HLS, 3 a player page, 4 a slow HLS, 5 missing). */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDownloadDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    private static final String TITLE = "山河故人";

    /** The video screens opened; each closes after its test, so that its player doesn't play on into the next. */
    private static final List<ActivityController<VideoActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<VideoActivity> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /** The app with home loaded, and the video screen of 山河故人 opened as home opens it, its episodes shown. */
    static VideoActivity openVideo() throws Exception {
        MainActivity main = StartApp.launch();
        // The records are cleared on each open, so status() and record() see only the records this
        // test makes.
        DownloadManager.getInstance().clearAllRecords();
        // the device's download folder (a phone has it; Robolectric's storage starts empty)
        downloads().mkdirs();
        VideoActivity.start(main, "113", TITLE, "", "");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        opened.add(controller);
        VideoActivity video = controller.get();
        RecyclerView episodes = video.findViewById(R.id.episode);
        // The wait lasts until the episode list has items, because pick() reads its rows by
        // position.
        StartApp.waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0);
        return video;
    }

    /** The download folder of the sheet: "Download" on the external storage. */
    static File downloads() {
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }

    /** The download control opens the sheet; the episodes at these positions are picked. */
    static Dialog pick(VideoActivity video, int... positions) {
        video.findViewById(R.id.download).performClick();
        // The sheet is the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.episodeRecycler);
        // The list is laid out so that findViewHolderForAdapterPosition finds a holder for each
        // position. Width 1280 is exact, and height may grow to 4000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1280, list.getMeasuredHeight());
        // Positions count from 0, so position 0 is 第1集. Each click picks one episode; with no
        // positions given the sheet only opens.
        for (int position : positions) list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return dialog;
    }

    static DownloadRecord record(String episode) {
        // Only records of this title count, and the first one matching the episode is returned.
        for (DownloadRecord record : DownloadManager.getInstance().getDownloadRecords()) if (record.getTitle().equals(TITLE) && record.getEpisode().equals(episode)) return record;
        return null;
    }

    static int status(String episode) {
        DownloadRecord record = record(episode);
        // -1 stands for no record yet; note() skips it.
        return record == null ? -1 : record.getDownloadStatus();
    }

    /** Notes a record's status when it changes (none yet is not noted). */
    static void note(List<Integer> statuses, int status) {
        // A status is added only when it differs from the last one noted. For example, polls
        // seeing 0, 0, 1, 1 give [0, 1].
        if (status >= 0 && (statuses.isEmpty() || statuses.get(statuses.size() - 1) != status)) statuses.add(status);
    }

    static byte[] fetch(String path) throws Exception {
        // The base address from "rensanix.api" is joined to the path as it is, so the paths here
        // start without a slash.
        try (InputStream in = new URL(System.getProperty("rensanix.api") + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** An episode of 山河故人 at this address of the stand-in (a route that a test sets up). */
    static Episode episode(String name, String path) {
        return new Episode(name, "", System.getProperty("rensanix.api") + path);
    }

    /** The sheet over these episodes, opened on the app's main screen; a test starts each as the sheet's pick does. */
    static EpisodeDownloadDialog sheet(Episode... episodes) {
        MainActivity main = StartApp.launch();
        DownloadManager.getInstance().clearAllRecords();
        downloads().mkdirs();
        // The episodes are handed over as an ArrayList; List.of alone would give an unmodifiable
        // list.
        return EpisodeDownloadDialog.create(main).setData(TITLE, new ArrayList<>(List.of(episodes)));
    }

    /** A playlist's text, or not found for null. */
    static NanoHTTPD.Response answer(String playlist) {
        // Any other text is sent with "#EXTM3U" as its first line, so callers pass only the lines
        // after that header.
        if (playlist == null) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/vnd.apple.mpegurl", "#EXTM3U\n" + playlist);
    }

    static byte[] file(String episode) throws Exception {
        return Files.readAllBytes(new File(record(episode).getFilePath()).toPath());
    }

    @Test
    public void pickedEpisodesEndAsFilesOfTheSourceAndShowInTheManager() throws Exception {
        VideoActivity video = openVideo();
        Dialog dialog = pick(video, 0, 1);
        // The button label counts the picks: two picks show "下载 (2)".
        assertEquals("下载 (2)", ((TextView) dialog.findViewById(R.id.btnDownload)).getText().toString());
        dialog.findViewById(R.id.btnDownload).performClick();
        // Starting the downloads closes the sheet.
        assertFalse(dialog.isShowing());

        // the first episode starts at once, the second two seconds later: each is a record in progress first (the
        // stand-in serves these two slowly enough to be seen so)
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        StartApp.waitFor(() -> {
            note(first, status("第1集"));
            note(second, status("第2集"));
            return status("第1集") == 1 && status("第2集") == 1;
        });
        assertEquals(List.of(0, 1), first);
        assertEquals(List.of(0, 1), second);

        byte[] direct = fetch("site/media/shanhai/01.mp4");
        assertArrayEquals(direct, Files.readAllBytes(new File(record("第1集").getFilePath()).toPath()));
        ByteArrayOutputStream segments = new ByteArrayOutputStream();
        // The merged file must equal segments 0 to 5, joined in that order.
        for (int i = 0; i < 6; i++) segments.write(fetch("site/media/shanhai/02/" + i + ".ts"));
        File merged = new File(record("第2集").getFilePath());
        assertArrayEquals(segments.toByteArray(), Files.readAllBytes(merged.toPath()));
        // The size on the record matches the merged file on disk.
        assertEquals(merged.length(), record("第2集").getFileSize());
        // The folder of segments, named title_episode_temp, is gone once they are merged.
        assertFalse(new File(merged.getParent(), TITLE + "_第2集_temp").exists());

        // the sheet's manager button opens the download manager, whose completed tab holds the series
        dialog = pick(video);
        dialog.findViewById(R.id.btnDownloadManager).performClick();
        Intent intent = shadowOf(video).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records a started activity, so the manager is built from that intent
        // here.
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup().get();
        manager.findViewById(R.id.tabCompleted).performClick();
        // The completed tab fills in later. "共 2 集" counts both episodes under the one series.
        StartApp.waitFor(() -> StartApp.texts(manager.getWindow().getDecorView()).contains("第2集"));
        List<String> texts = StartApp.texts(manager.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of(TITLE, "共 2 集", "第1集", "第2集")));
    }

    @Test
    public void cancellingARunningDownloadMarksItCancelledAndRemovesItsTempFiles() throws Exception {
        VideoActivity video = openVideo();
        // Position 3 is 第4集, the slow HLS.
        pick(video, 3).findViewById(R.id.btnDownload).performClick();
        File temp = new File(downloads(), TITLE + "_第4集_temp");
        // At least three entries in the temp folder mean the download is midway when it is
        // cancelled.
        StartApp.waitFor(() -> temp.exists() && temp.list().length >= 3);
        DownloadRecord running = record("第4集");
        assertEquals(0, running.getDownloadStatus());

        // The cancel returns true and sets status 5 on this same record object at once. Removing
        // the files and showing the toast come later, so the test waits for them.
        assertTrue(DownloadManager.getInstance().cancelDownloadTask(running));
        assertEquals(5, running.getDownloadStatus());
        StartApp.waitFor(() -> !temp.exists() && ShadowToast.showedToast("下载失败: 下载已取消"));
        assertFalse(temp.exists());
        assertFalse(new File(running.getFilePath()).exists());
        assertTrue(ShadowToast.showedToast("下载失败: 下载已取消"));
        // The cancelled record has left the list.
        assertNull(record("第4集"));
    }

    @Test
    public void aPlayerPageResolvesToItsFileAndAMissingSourceFails() throws Exception {
        VideoActivity video = openVideo();
        // Positions 2 and 4 are 第3集, the player page, and 第5集, the missing one.
        pick(video, 2, 4).findViewById(R.id.btnDownload).performClick();
        StartApp.waitFor(() -> status("第3集") == 1 && ShadowToast.showedToast("下载失败: M3U8下载失败，响应码: 404"));
        // The page resolves to media/shanhai/03.mp4, so the file holds those bytes.
        assertArrayEquals(fetch("media/shanhai/03.mp4"), Files.readAllBytes(new File(record("第3集").getFilePath()).toPath()));
        // the missing file is handed on as a playlist, whose request then fails: the record ends failed, and a
        // failed record without its file is dropped
        assertTrue(ShadowToast.showedToast("下载失败: M3U8下载失败，响应码: 404"));
        assertNull(record("第5集"));
        assertFalse(new File(downloads(), TITLE + "_第5集.mp4").exists());
    }

    @Test
    public void aDirectFileThatTakesLongerThanTenSecondsEndsAsThatFile() throws Exception {
        byte[] bytes = fetch("media/shanhai/03.mp4");
        StartApp.backend.route("slow-file", (backend, session, path) -> {
            // 12000 ms puts the answer past the ten seconds named in the test's title.
            Thread.sleep(12000);
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "video/mp4", new ByteArrayInputStream(bytes), bytes.length);
        });
        Episode slow = episode("第6集", "slow-file/6.mp4");
        EpisodeDownloadDialog.startEpisodeDownloadFromPlayback(sheet(slow), slow);
        // told once the direct download has ended: the file is in whole, not handed to the playlist path meanwhile
        StartApp.waitFor(() -> ShadowToast.showedToast(TITLE + " 第6集已加入下载列表"));
        // The status is already 1 when the toast shows.
        assertEquals(1, status("第6集"));
        assertArrayEquals(bytes, file("第6集"));
    }

    @Test
    public void episodesDownloadingAtOnceEachKeepTheirOwnAddress() throws Exception {
        // "asked" opens once the first request reaches the server. "answer" lets that request go
        // on. The 60-second bound ends the server's wait even if the test never counts down.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // a source that isn't there, and says so only when the test lets it
        StartApp.backend.route("held", (backend, session, path) -> {
            asked.countDown();
            answer.await(60, TimeUnit.SECONDS);
            return answer(null);
        });
        Episode missing = episode("第6集", "held/6.mp4");
        Episode playlist = episode("第7集", "media/shanhai/02.m3u8");
        EpisodeDownloadDialog dialog = sheet(missing, playlist);
        EpisodeDownloadDialog.startEpisodeDownloadFromPlayback(dialog, missing);
        // The second download starts only while the first is held on its request, so both run at
        // the same time.
        StartApp.waitFor(() -> asked.getCount() == 0);
        // while the first waits for its file, the second resolves to its playlist and ends
        EpisodeDownloadDialog.startEpisodeDownloadFromPlayback(dialog, playlist);
        StartApp.waitFor(() -> status("第7集") == 1);
        answer.countDown();
        // the first then fails on its own address, instead of downloading the second's playlist under its name
        StartApp.waitFor(() -> ShadowToast.showedToast("下载失败: M3U8下载失败，响应码: 404") || status("第6集") == 1);
        assertTrue(ShadowToast.showedToast("下载失败: M3U8下载失败，响应码: 404"));
        assertNull(record("第6集"));
    }

    @Test
    public void playlistsAtTheRootListingAVariantOrWithRootedSegmentsMergeAndAMissingSegmentFails() throws Exception {
        StringBuilder rooted = new StringBuilder();
        // Every segment line starts with "/", so each segment is addressed from the site's root.
        for (int i = 0; i < 6; i++) rooted.append("#EXTINF:10.0,\n/media/shanhai/02/").append(i).append(".ts\n");
        // a master playlist at the site's root; a playlist whose segments start at the root; one whose second segment is missing
        StartApp.backend.route("top.m3u8", (backend, session, path) -> answer(path.isEmpty() ? "#EXT-X-STREAM-INF:BANDWIDTH=800000\nmedia/shanhai/02.m3u8\n" : null));
        StartApp.backend.route("rooted", (backend, session, path) -> answer(path.equals("list.m3u8") ? rooted + "#EXT-X-ENDLIST\n" : null));
        // The second segment, 6.ts, lies past the six (0 to 5) that exist, so its request fails.
        StartApp.backend.route("gap", (backend, session, path) -> answer(path.equals("list.m3u8") ? "#EXTINF:10.0,\n" + backend.url("media/shanhai/02/0.ts") + "\n#EXTINF:10.0,\n" + backend.url("media/shanhai/02/6.ts") + "\n#EXT-X-ENDLIST\n" : null));
        Episode top = episode("第6集", "top.m3u8");
        Episode list = episode("第7集", "rooted/list.m3u8");
        Episode gap = episode("第8集", "gap/list.m3u8");
        EpisodeDownloadDialog dialog = sheet(top, list, gap);
        for (Episode episode : List.of(top, list, gap)) EpisodeDownloadDialog.startEpisodeDownloadFromPlayback(dialog, episode);
        // The wait lasts until none of the three is still at status 0.
        StartApp.waitFor(() -> status("第6集") != 0 && status("第7集") != 0 && status("第8集") != 0);

        ByteArrayOutputStream segments = new ByteArrayOutputStream();
        for (int i = 0; i < 6; i++) segments.write(fetch("media/shanhai/02/" + i + ".ts"));
        // The master playlist resolves through its variant to the same six segments.
        assertArrayEquals(segments.toByteArray(), file("第6集"));
        assertArrayEquals(segments.toByteArray(), file("第7集"));
        // a file with a gap is no download: the record ends failed, and without its file it is dropped
        assertNull(record("第8集"));
        assertFalse(new File(downloads(), TITLE + "_第8集.mp4").exists());
    }

    @Test
    public void directDownloaderReadsAnHtmlPageAndHandsPlaylistsOn() throws Exception {
        StartApp.launch();
        // The folder is the app's own "direct" folder, apart from the downloads folder and its
        // records.
        File folder = App.get().getExternalFilesDir("direct");
        List<String> events = new ArrayList<>();
        DirectVideoDownloader.DownloadCallback callback = new DirectVideoDownloader.DownloadCallback() {
            public void onStart(String filename, long totalSize) {
                events.add("start " + filename + " " + totalSize);
            }

            public void onProgress(long downloaded, long total, float progress) {
            }

            public void onError(String error) {
                events.add("error " + error);
            }

            public void onComplete(String filePath) {
                events.add("complete " + filePath);
            }
        };
        DirectVideoDownloader downloader = new DirectVideoDownloader();
        downloader.downloadVideo(System.getProperty("rensanix.api") + "media/page/shanhai-01", "page", folder.getPath(), null, callback);
        StartApp.waitFor(() -> events.size() == 2);
        File file = new File(folder, "page.mp4");
        // onProgress adds nothing, so the events are exactly start and complete. The file name
        // gets ".mp4" added, and the total, 300000, is reported on start.
        assertEquals(List.of("start page.mp4 300000", "complete " + file.getPath()), events);
        assertArrayEquals(fetch("media/shanhai/01.mp4"), Files.readAllBytes(file.toPath()));

        // a file at an address without an extension, sent as plain bytes
        byte[] bytes = fetch("media/shanhai/03.mp4");
        StartApp.backend.route("bare", (backend, session, path) -> NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(bytes), bytes.length));
        events.clear();
        // The address has no extension and the type is octet-stream, yet the file is still named
        // bare.mp4. Its total is the length the route sends.
        downloader.downloadVideo(System.getProperty("rensanix.api") + "bare/shanhai-03", "bare", folder.getPath(), null, callback);
        StartApp.waitFor(() -> events.size() == 2);
        File bare = new File(folder, "bare.mp4");
        assertEquals(List.of("start bare.mp4 120000", "complete " + bare.getPath()), events);
        assertArrayEquals(bytes, Files.readAllBytes(bare.toPath()));

        events.clear();
        String playlist = System.getProperty("rensanix.api") + "media/shanhai/02.m3u8";
        downloader.downloadVideo(playlist, "list", folder.getPath(), null, callback);
        StartApp.waitFor(() -> events.size() == 1);
        // A playlist is not downloaded here. The only event is an error: "M3U8_DELEGATE:" followed
        // by the playlist's address.
        assertEquals(List.of("error M3U8_DELEGATE:" + playlist), events);
        // The downloader is shut down once it is no longer used.
        downloader.shutdown();
    }
}
