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
     * Kind 0: the extras field holds the headers, and the cookie field holds the referer.
     */
    public MultiTaskRunnable(DirectVideoDownloader target, String title, Map headers,
                             DirectVideoDownloader.DownloadCallback callback, String url, String referer) {
        this.kind = 0;
        this.target = target;
        this.title = title;
        this.extras = headers;
        this.callback = callback;
        this.url = url;
        this.cookie = referer;
    }

    /**
     * Kind 1: the url field holds the file name, the cookie field holds the source url, and the
     * extras field holds the target url.
     */
    public MultiTaskRunnable(EpisodeDownloadDialog target, String title, String fileName,
                             String url, String targetUrl, DownloadRecord record) {
        this.kind = 1;
        this.target = target;
        this.title = title;
        this.url = fileName;
        this.cookie = url;
        this.extras = targetUrl;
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
