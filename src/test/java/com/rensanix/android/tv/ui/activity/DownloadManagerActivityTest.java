package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.manager.DownloadManager;
import com.rensanix.android.tv.manager.DownloadQueueManager;
import com.rensanix.android.tv.service.DownloadProgressService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import unnamed.DownloadRecord;
import unnamed.ImageCacheManager;

/** The download manager screen over records of every state; the test queue and the progress service behind it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {

    private File folder;

    @Before
    public void setUp() {
        // Records outlast a test, so each test starts with none.
        DownloadManager.getInstance().clearAllRecords();
        // Seeded files go in the public Downloads folder of the test's external storage.
        folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
    }

    /** A record as the episode download leaves it; a file of some bytes when asked for. */
    private DownloadRecord seed(String title, String episode, int status, boolean file) throws Exception {
        // The file is named "<title>_<episode>.mp4", the same form as the display name checked
        // later ("甲剧_第2集").
        File target = new File(folder, title + "_" + episode + ".mp4");
        if (file) try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(new byte[1000]);
        }
        // Status as these tests use it: 0 downloading, 1 complete, 2 paused, 4 waiting. 3 shows
        // under neither tab.
        DownloadRecord record = new DownloadRecord(title, episode, target.getPath(), 0, System.currentTimeMillis(), "", title, status);
        DownloadManager.getInstance().addDownloadRecord(record);
        return record;
    }

    private static List<String> texts(DownloadManagerActivity activity) {
        // Idling first lets posted list updates reach the views before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return StartApp.texts(activity.getWindow().getDecorView());
    }

    private static void confirm() {
        // The latest dialog is the one the preceding call opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DownloadManagerActivity open() {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
    }

    @Test
    public void recordsShowUnderTheirTabGroupedBySeries() throws Exception {
        seed("甲剧", "第1集", 1, true);
        seed("甲剧", "第2集", 0, false);
        seed("乙剧", "第1集", 1, true);
        seed("乙剧", "第2集", 1, true);
        seed("丙剧", "第1集", 3, true);
        DownloadManagerActivity activity = open();

        List<String> downloading = texts(activity);
        // A series with any episode still downloading shows here with all its episodes: 甲剧 lists
        // one complete and one downloading.
        assertTrue(downloading.toString(), downloading.containsAll(List.of("下载管理", "甲剧", "共 2 集", "第1集", "已完成", "第2集", "下载中")));
        assertFalse(downloading.contains("乙剧"));
        assertFalse(downloading.contains("丙剧"));

        activity.findViewById(R.id.tabCompleted).performClick();
        List<String> completed = texts(activity);
        assertTrue(completed.toString(), completed.containsAll(List.of("乙剧", "共 2 集", "第1集", "第2集")));
        assertFalse(completed.contains("甲剧"));
        assertFalse(completed.contains("丙剧"));
        // Only a series whose episodes are all complete goes to this tab, so 乙剧 is the single
        // item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // With no records, switching back shows the empty text.
        DownloadManager.getInstance().clearAllRecords();
        activity.findViewById(R.id.tabDownloading).performClick();
        assertTrue(texts(activity).contains("暂无正在下载的文件"));
    }

    @Test
    public void theDownloadingTabKeepsItsFocusedRowOverItsRefresh() throws Exception {
        seed("甲剧", "第1集", 0, false);
        seed("乙剧", "第1集", 0, false);
        DownloadManagerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        texts(activity);
        // Child 1 is the second row, 乙剧.
        assertTrue(list.getChildAt(1).requestFocus());
        // the tab refreshes itself every two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The row keeps focus by adapter position across the refreshes.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isFocused());
    }

    @Test
    public void deletingARecordAndASeriesRemovesTheirFilesAndRecords() throws Exception {
        DownloadRecord single = seed("甲剧", "第1集", 1, true);
        seed("甲剧", "第2集", 1, true);
        DownloadRecord done = seed("乙剧", "第1集", 1, true);
        seed("乙剧", "第2集", 0, false);
        DownloadManagerActivity activity = open();

        DownloadManagerActivity.showRecordDeleteDialog(activity, single);
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(single.getFilePath()).exists());
        // Four seeded minus the deleted one leaves 3.
        assertEquals(3, DownloadManager.getInstance().getDownloadRecords().size());

        // the downloading tab holds only 乙剧 (one episode still downloading): a long press deletes the series
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        texts(activity);
        list.getChildAt(0).performLongClick();
        confirm();
        // The toast counts one cancelled download (乙剧 第2集, which had no file) and one deleted file
        // (乙剧 第1集).
        StartApp.waitFor(() -> "成功取消 1 个下载任务，删除 1 个文件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("成功取消 1 个下载任务，删除 1 个文件", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(done.getFilePath()).exists());
        List<DownloadRecord> left = DownloadManager.getInstance().getDownloadRecords();
        assertEquals(1, left.size());
        // Only 甲剧's other episode is left.
        assertEquals("甲剧_第2集", left.get(0).getDisplayName());
        assertTrue(texts(activity).contains("暂无正在下载的文件"));
    }

    @Test
    public void clearAllEmptiesRecordsFilesAndCaches() throws Exception {
        DownloadRecord first = seed("甲剧", "第1集", 1, true);
        DownloadRecord second = seed("乙剧", "第1集", 1, true);
        seed("丙剧", "第1集", 0, false);
        // The poster sits in the image cache folder, which clear all must empty.
        File poster = new File(ImageCacheManager.getInstance().cacheDir, "poster.png");
        poster.getParentFile().mkdirs();
        assertTrue(poster.createNewFile());
        DownloadManagerActivity activity = open();
        // A leftover part under downloads/part, whose folder clear all must remove.
        File part = new File(activity.getFilesDir(), "downloads/part/1.ts");
        part.getParentFile().mkdirs();
        assertTrue(part.createNewFile());

        activity.findViewById(R.id.clearAll).performClick();
        confirm();
        StartApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("清理完成"));
        // "2/3": three records, of which two had files.
        assertEquals("清理完成！\n删除了 2/3 个视频文件\n已清理所有缓存图片", ShadowToast.getTextOfLatestToast());
        assertTrue(DownloadManager.getInstance().getDownloadRecords().isEmpty());
        assertFalse(new File(first.getFilePath()).exists() || new File(second.getFilePath()).exists());
        assertFalse(poster.exists());
        assertFalse(new File(activity.getFilesDir(), "downloads/part").exists());
    }

    /**
     * Counts stored records with the given status.
     */
    private static long count(int status) {
        return DownloadManager.getInstance().getDownloadRecords().stream().filter(record -> record.getDownloadStatus() == status).count();
    }

    @Test
    public void testQueueRunsTwoAtATimeAndPausesAndResumes() throws Exception {
        DownloadManagerActivity activity = open();
        DownloadQueueManager queue = DownloadQueueManager.getInstance();
        // the first download goes straight to a new thread, which counts itself only under the record lock: held
        // here, the thread has not counted itself yet when the queue checks for work, and the service starts still
        synchronized (DownloadManager.getInstance()) {
            activity.findViewById(R.id.addTest).performClick();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已添加测试下载: "));
        // The first download starts the progress service at once.
        assertEquals(DownloadProgressService.class.getName(), shadowOf(App.get()).getNextStartedService().getComponent().getClassName());
        // one at a time: the records are one stored list that each writer reads and writes back whole
        StartApp.waitFor(() -> count(0) == 1);
        queue.addToQueue("队列甲", "第1集", "", "队列甲");
        StartApp.waitFor(() -> count(0) == 2);
        queue.addToQueue("队列乙", "第1集", "", "队列乙");
        // with work waiting, the queue starts the progress service
        Intent service = shadowOf(App.get()).getNextStartedService();
        assertEquals(DownloadProgressService.class.getName(), service.getComponent().getClassName());

        // two run, the third waits its turn
        StartApp.waitFor(() -> count(0) == 2 && count(4) == 1);
        assertEquals(2, count(0));
        assertEquals(1, count(4));
        assertEquals(2, queue.getActiveDownloads());

        queue.pauseAllDownloads();
        // Pausing marks all three records paused at once, before their threads wind down.
        assertEquals(3, count(2));
        StartApp.waitFor(() -> queue.getActiveDownloads() == 0 && queue.getQueueSize() == 0);
        // After a wait, nothing has restarted: no task is active and all stay paused.
        Thread.sleep(2500);
        assertEquals(0, queue.getActiveDownloads());
        assertEquals(3, count(2));

        queue.resumeAllDownloads();
        StartApp.waitFor(() -> count(0) == 2 && count(4) == 1);
        assertEquals(2, count(0));
        assertEquals(1, count(4));
        assertEquals(2, queue.getActiveDownloads());

        // resumed at once, while the paused tasks are still pending: those stop, and one task a record runs
        queue.pauseAllDownloads();
        queue.resumeAllDownloads();
        StartApp.waitFor(() -> queue.getQueueSize() <= 1 && count(0) == 2);
        // One task is still waiting in the queue, for the third record.
        assertEquals(1, queue.getQueueSize());
        assertEquals(1, count(4));
        assertEquals(2, queue.getActiveDownloads());

        // the tasks stop before the next test
        queue.pauseAllDownloads();
        StartApp.waitFor(() -> queue.getActiveDownloads() == 0 && queue.getQueueSize() == 0);
        // The wait lets the stopped threads finish their last whole-list write, so it can't bring
        // records back after the clear.
        Thread.sleep(1500);
        DownloadManager.getInstance().clearAllRecords();
    }

    @Test
    public void progressServiceAdvancesADownloadingRecordToComplete() throws Exception {
        seed("甲剧", "第1集", 0, true);
        seed("甲剧", "第2集", 1, true);
        // The flags are 0 and the start id is 1.
        Robolectric.buildService(DownloadProgressService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int early = DownloadManager.getInstance().getDownloadRecords().stream().filter(record -> record.getEpisode().equals("第1集")).findFirst().get().getProgress();
        // After 3 seconds the downloading record is between 3 and 20 percent; the complete one
        // isn't touched.
        assertTrue(String.valueOf(early), early >= 3 && early <= 20);

        // 100 seconds is long enough for the downloading record to reach 100 and become complete
        // like the other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        for (DownloadRecord record : DownloadManager.getInstance().getDownloadRecords()) {
            assertEquals(1, record.getDownloadStatus());
            assertEquals(100, record.getProgress());
        }
    }
}
