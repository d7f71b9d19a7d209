/*
 * Holds the arguments for one deferred action and runs it when executed, with kind choosing the
 * action. Kind 0 starts a single-episode download, kind 1 reloads a home category, and kind 2
 * loads a spider class from a jar loader. Any other kind opens a video. The Object fields are cast
 * for each kind, so a kind paired with the wrong field types throws ClassCastException.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;

import java.util.List;

public final class PendingCategoryTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object episode;
    public final Object extra;
    public final String path;

    public PendingCategoryTask(Object owner, String key, String path, Object episode, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.path = path;
        this.episode = episode;
        this.extra = extra;
    }

    public PendingCategoryTask(EpisodeDownloadDialog owner, String key, Episode episode, DownloadRecord extra, String path) {
        this.kind = 0;
        this.owner = owner;
        this.key = key;
        this.episode = episode;
        this.extra = extra;
        this.path = path;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
            DownloadRecord record = (DownloadRecord)this.extra;
            Episode episodeOwner = (Episode)this.episode;
            EpisodeDownloadDialog.runSingleEpisodeDownload((EpisodeDownloadDialog)this.owner, this.key, episodeOwner, record, this.path);
            break;
            }
            case 1: {
            HomeFragment.reloadCategory((HomeFragment)this.owner, this.key, this.path, (VodAdapter)this.episode, (List)this.extra);
            break;
            }
            case 2: {
            // The class loader stored under key loads className and builds it with its no-argument
            // constructor. The result goes back through holder[0] to a thread waiting on holder.
            JarLoader loader = (JarLoader)this.owner;
            String className = this.path;
            String extend = (String)this.episode;
            Spider[] holder = (Spider[])this.extra;

            try {
                // If no loader is stored under key, get returns null and loadClass throws
                // NullPointerException. The outer catch handles it like any other load failure.
                Class spiderClass = loader.loaders.get(this.key).loadClass(className);
                Spider spider = (Spider)spiderClass.getDeclaredConstructor().newInstance();

                try {
                    // An init failure is only printed, and the spider is still stored, so the
                    // waiting thread can receive a spider whose init threw.
                    spider.init(App.get(), extend);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder[0] = spider;
            } catch (Exception e) {
                e.printStackTrace();
                // On any load or construction failure holder[0] is set to a SpiderNull, so the
                // slot is filled on both paths.
                holder[0] = new SpiderNull();
                return;
            } finally {
                // Wake the thread waiting on the holder for the loaded spider
                synchronized(holder) {
                    // finally runs after holder[0] is written on either path, so a waiter woken
                    // here finds the slot filled.
                    holder.notify();
                }
            }

            return;
            }
            default:
            VideoActivity.openVideo((VideoActivity)this.owner, this.key, this.path, (Episode)this.episode, (Flag)this.extra);
        }

    }
}
