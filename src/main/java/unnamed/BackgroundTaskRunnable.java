package unnamed;

import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.fragment.HomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One runnable for several posted steps; kind picks the step and what owner and value hold. 24 and 25
 * hand home's recommended videos to the fragment (24 marks the row as filled), 2 and 3 report a
 * finished download's file or error to its callback, 27 loads the live source and reports to its callback.
 */
public class BackgroundTaskRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public BackgroundTaskRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every cast is unchecked; an owner or value of another type throws ClassCastException.
        switch (kind) {
            case 2:
                ((DownloadCallback) owner).success((File) value);
                break;
            case 3:
                ((DownloadCallback) owner).error((Exception) value);
                break;
            case 24:
                // Kind 24 needs an ArrayList, kind 25 takes any List.
                HomeFragment.applyRecommend((HomeFragment) owner, (ArrayList<Vod>) value);
                break;
            case 25:
                HomeFragment.updateRecommendUINow((HomeFragment) owner, (List<Vod>) value);
                break;
            case 27:
                ((LiveConfig) owner).load((Callback) value);
                break;
            default:
                // 26 (the lists of a loaded config) belongs to the settings screen, which doesn't post
                // it yet.
                break;
        }
    }
}
