/*
 * Resolves magnet and ed2k links into local playable URLs through the Thunder download library.
 * The task it starts is kept in currentTaskId, so stop can delete it and exit can release the
 * library. For a magnet-scheme URI, resolve starts a sub task for one file index and polls it
 * until it leaves status 0. Any other URI becomes a Thunder task whose save path comes from the
 * URL's MD5. TorrentParseTask lists the media files of a torrent or magnet, or returns a single
 * episode for a plain link.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.exception.ExtractException;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Util;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TorrentUrlResolver implements UrlHandlerRegistry.UrlHandler {
    /**
     * Holds only the task from the latest resolve call; stop deletes that task and clears this
     * field.
     */
    public GetTaskId currentTaskId;

    @Override
    public final boolean matches(String scheme, String host) {
        // The scheme is compared case-sensitively, and host is not consulted.
        return "magnet".equals(scheme) || "ed2k".equals(scheme);
    }

    @Override
    public final String resolve(String rawUrl) throws Exception {
        // An empty scheme, from a null URL or one without a scheme, skips the magnet branch and
        // goes to the Thunder path below.
        String scheme = "";
        if (rawUrl != null) {
            String parsedScheme = Uri.parse(rawUrl).getScheme();
            if (parsedScheme != null) {
                scheme = parsedScheme.toLowerCase().trim();
            }
        }
        if (scheme.equals("magnet")) {
            Uri uri = Uri.parse(rawUrl);
            File file = new File(uri.getPath());
            String targetFileName = uri.getQueryParameter("name");
            // A missing or non-numeric index throws NumberFormatException before any task is
            // started.
            int targetIndex = Integer.parseInt(uri.getQueryParameter("index"));
            XLTaskHelper helper = XLTaskHelper.get();
            File parentFile = file.getParentFile();
            // A path with no parent directory fails here, before addTorrentTask is called.
            Objects.requireNonNull(parentFile);
            currentTaskId = helper.addTorrentTask(file, parentFile, targetIndex);
            // Poll the sub task until it fails or leaves the initial state
            while (true) {
                XLTaskInfo info = XLTaskHelper.get().getBtSubTaskInfo(currentTaskId, targetIndex).mTaskInfo;
                int status = info.mTaskStatus;
                // Status 3 ends polling with an ExtractException that carries the task's error
                // message.
                if (status == 3) {
                    throw new ExtractException(info.getErrorMsg());
                }
                // Any other non-zero status returns the local URL of the named file beside the
                // torrent file. The loop has no time limit, so it waits for as long as the status
                // stays 0.
                if (status != 0) {
                    return XLTaskHelper.get().getLocalUrl(new File(file.getParent(), targetFileName));
                }
                // Checks again every 300 ms.
                SystemClock.sleep(300L);
            }
        }
        // The argument is the MD5 of the whole URL, so the same link always produces the same
        // argument.
        File thunderFile = Path.thunder(Util.md5(rawUrl));
        currentTaskId = XLTaskHelper.get().addThunderTask(rawUrl, thunderFile);
        return XLTaskHelper.get().getLocalUrl(currentTaskId.getSaveFile());
    }

    @Override
    public final void exit() {
        // Releases the helper without deleting currentTaskId's task; only stop deletes it.
        XLTaskHelper.get().release();
    }

    @Override
    public final void stop() {
        // A stop before any resolve, or a second stop, returns here without calling the library.
        if (currentTaskId == null) {
            return;
        }
        XLTaskHelper.get().deleteTask(currentTaskId);
        currentTaskId = null;
    }

    /**
     * Lists playable episodes for a URL. It can sleep for about five seconds while waiting for
     * magnet metadata, so it should run where blocking is acceptable.
     */
    public static final class TorrentParseTask implements Callable {
        /**
         * Never reset, so a second call on the same instance starts with the time the first call
         * already used.
         */
        public int elapsedMillis;
        public final String url;

        public TorrentParseTask(final String url) {
            this.url = url;
        }

        @Override
        public final Object call() throws Exception {
            boolean isTorrent = TorrentUtils.isTorrent(url);
            ArrayList items = new ArrayList<>();
            // result starts as items and is replaced only in the plain-link branch.
            List result = items;

            GetTaskId taskId = XLTaskHelper.get().parse(url, Path.thunder(Util.md5(url)));
            // A torrent URL, or a task whose real URL is a magnet link, has its file list read;
            // anything else becomes one episode.
            if (isTorrent || taskId.getRealUrl().startsWith("magnet")) {
                if (isTorrent) {
                    TorrentDownloadHolder downloadHolder = new TorrentDownloadHolder(url, taskId.getSaveFile(), null);
                    // file URLs are already local and skip loading. Otherwise load runs on this
                    // thread when callback is null, and is handed to App.execute when it is not.
                    if (!downloadHolder.url.startsWith("file")) {
                        if (downloadHolder.callback == null) {
                            downloadHolder.load();
                        } else {
                            App.execute(new TorrentLoadRunnable(downloadHolder, 0));
                        }
                    }
                } else {
                    // Wait up to 5 seconds for the magnet metadata
                    while (XLTaskHelper.get().getTaskInfo(taskId).getTaskStatus() != 2 && elapsedMillis < 5000) {
                        // Each pass adds 10 to elapsedMillis, so starting from 0 the wait ends
                        // after at most 500 passes, even if the status never reaches 2.
                        SystemClock.sleep(10L);
                        elapsedMillis += 10;
                    }
                }

                // Each media entry becomes an Episode of its name, size text and play URL, in the
                // order getMedias returns them.
                for (TorrentFileInfo fileInfo : XLTaskHelper.get().getTorrentInfo(taskId.getSaveFile()).getMedias()) {
                    String fileName = fileInfo.getFileName();
                    String fileSize = fileInfo.getSize();
                    String playUrl = fileInfo.getPlayUrl();
                    items.add(new Episode(fileName, fileSize, playUrl));
                }
                XLTaskHelper.get().stopTask(taskId);
            } else {
                String fileName = taskId.getFileName();
                String realUrl = taskId.getRealUrl();
                // Arrays.asList gives a fixed-size list, so this result cannot grow, unlike the
                // ArrayList returned by the torrent branch.
                result = Arrays.asList(new Episode[]{new Episode(fileName, "", realUrl)});
            }
            return result;
        }
    }
}
