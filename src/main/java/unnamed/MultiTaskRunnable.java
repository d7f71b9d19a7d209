package unnamed;

import android.app.Activity;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.download.DirectVideoDownloader;
import com.rensanix.android.tv.ui.custom.CustomWebView;
import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;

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
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Object firstObject;
    public final Object secondObject;

    /**
     * Kind 0: the firstText field holds the source url, the secondText field the file name, the firstObject field
     * the headers, and the thirdText field the save path.
     */
    public MultiTaskRunnable(DirectVideoDownloader target, String url, Map headers,
                             DirectVideoDownloader.DownloadCallback callback, String fileName, String savePath) {
        this.kind = 0;
        this.target = target;
        this.firstText = url;
        this.firstObject = headers;
        this.secondObject = callback;
        this.secondText = fileName;
        this.thirdText = savePath;
    }

    /**
     * Kind 1: the firstText field holds the episode name, the secondText field the playlist url, the thirdText
     * field the download folder, and the firstObject field the file name.
     */
    public MultiTaskRunnable(EpisodeDownloadDialog target, String title, String m3u8Url,
                             String downloadDir, String fileName, DownloadRecord record) {
        this.kind = 1;
        this.target = target;
        this.firstText = title;
        this.secondText = m3u8Url;
        this.thirdText = downloadDir;
        this.firstObject = fileName;
        this.secondObject = record;
    }

    /**
     * Kind 2: the thirdText field holds the url, which is also checked for the player url marker.
     */
    public MultiTaskRunnable(ParseSession target, String key, String from,
                             HashMap headers, String url, String click) {
        this.kind = 2;
        this.target = target;
        this.firstText = key;
        this.secondText = from;
        this.firstObject = headers;
        this.thirdText = url;
        this.secondObject = click;
    }

    /**
     * Kind 3: the firstObject field holds the Activity, and the secondObject field holds the token.
     */
    public MultiTaskRunnable(Updater target, Activity activity, String title, String api,
                             String url, String token) {
        this.kind = 3;
        this.target = target;
        this.firstObject = activity;
        this.firstText = title;
        this.secondText = api;
        this.thirdText = url;
        this.secondObject = token;
    }

    @Override
    public final void run() {
        // A kind outside 0 to 3 does nothing at all.
        switch (this.kind) {
            case 0: {
                DirectVideoDownloader.runDownload((DirectVideoDownloader)this.target,
                        this.firstText, (Map)this.firstObject,
                        (DirectVideoDownloader.DownloadCallback)this.secondObject,
                        this.secondText, this.thirdText);
                return;
            }
            case 1: {
                EpisodeDownloadDialog.runBuiltinM3U8Download((EpisodeDownloadDialog)this.target,
                        this.firstText, this.secondText,
                        this.thirdText, (String)this.firstObject,
                        (DownloadRecord)this.secondObject);
                return;
            }
            case 2: {
                ParseSession parseSession = (ParseSession)this.target;
                // The new web view is added to the session's list, so the session keeps a
                // reference to it. Its start flag is true only when the url does not contain
                // "player/?url=".
                parseSession.webViews.add(CustomWebView.create(App.get())
                        .start(this.firstText, this.secondText, (HashMap)this.firstObject,
                                this.thirdText, (String)this.secondObject,
                                parseSession,
                                this.thirdText.contains("player/?url=") == false));
                return;
            }
            case 3: {
                Updater.startDownload((Updater)this.target, (Activity)this.firstObject,
                        this.firstText, this.secondText,
                        this.thirdText, (String)this.secondObject);
                return;
            }
        }
    }
}
