package unnamed;

import android.app.Activity;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.download.DirectVideoDownloader;
import com.rensanix.android.tv.ui.custom.CustomWebView;
import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Runs a deferred download, parse or update task; the kind selects which one.
public final class MultiTaskRunnable implements Runnable {
    /**
     * The fields are reused across kinds, so a field name does not say what it holds. The
     * constructor that set kind decides the meaning of each field.
     */
    public final int kind;
    public final Object target;
    public final String title;
    public final String url;
    public final String cookie;
    public final Object extras;
    public final Object callback;

    /**
     * Kind 0: the title field holds the source url, the url field the file name, the extras field
     * the headers, and the cookie field the save path.
     */
    public MultiTaskRunnable(DirectVideoDownloader target, String url, Map headers,
                             DirectVideoDownloader.DownloadCallback callback, String fileName, String savePath) {
        this.kind = 0;
        this.target = target;
        this.title = url;
        this.extras = headers;
        this.callback = callback;
        this.url = fileName;
        this.cookie = savePath;
    }

    /**
     * Kind 1: the title field holds the episode name, the url field the playlist url, the cookie
     * field the download folder, and the extras field the file name.
     */
    public MultiTaskRunnable(EpisodeDownloadDialog target, String title, String m3u8Url,
                             String downloadDir, String fileName, DownloadRecord record) {
        this.kind = 1;
        this.target = target;
        this.title = title;
        this.url = m3u8Url;
        this.cookie = downloadDir;
        this.extras = fileName;
        this.callback = record;
    }

    /**
     * Kind 2: the cookie field holds the tvId, which is also checked for the player url marker.
     */
    public MultiTaskRunnable(ParseSession target, String title, String targetUrl,
                             HashMap headers, String tvId, String urlKey) {
        this.kind = 2;
        this.target = target;
        this.title = title;
        this.url = targetUrl;
        this.extras = headers;
        this.cookie = tvId;
        this.callback = urlKey;
    }

    /**
     * Kind 3: the extras field holds the Activity, and the callback field holds the token.
     */
    public MultiTaskRunnable(Updater target, Activity activity, String title, String api,
                             String url, String token) {
        this.kind = 3;
        this.target = target;
        this.extras = activity;
        this.title = title;
        this.url = api;
        this.cookie = url;
        this.callback = token;
    }

    @Override
    public final void run() {
        // A kind outside 0 to 3 does nothing at all.
        switch (this.kind) {
            case 0: {
                DirectVideoDownloader.runDownload((DirectVideoDownloader)this.target,
                        this.title, (Map)this.extras,
                        (DirectVideoDownloader.DownloadCallback)this.callback,
                        this.url, this.cookie);
                return;
            }
            case 1: {
                EpisodeDownloadDialog.runBuiltinM3U8Download((EpisodeDownloadDialog)this.target,
                        this.title, this.url,
                        this.cookie, (String)this.extras,
                        (DownloadRecord)this.callback);
                return;
            }
            case 2: {
                ParseSession parseSession = (ParseSession)this.target;
                ArrayList list = parseSession.webViews;
                // The new web view is added to the session's list, so the session keeps a
                // reference to it. Its start flag is true only when the tvId does not contain
                // "player/?url=".
                list.add(CustomWebView.create(App.get())
                        .start(this.title, this.url, (HashMap)this.extras,
                                this.cookie, (String)this.callback,
                                parseSession,
                                this.cookie.contains("player/?url=") == false));
                return;
            }
            case 3: {
                Updater updater = (Updater)this.target;
                Updater.startDownload(updater, (Activity)this.extras,
                        this.title, this.url,
                        this.cookie, (String)this.callback);
                return;
            }
        }
    }
}
