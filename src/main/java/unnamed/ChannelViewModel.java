package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live screen's work off the main thread: loading the live source (BackgroundTaskRunnable 27),
 * resolving a channel's address (LoaderTask 1) and loading its guide for today (ContentLoadTask 0). Each
 * outcome lands in its live data; a channel or guide that fails to load is not posted.
 */
public class ChannelViewModel extends ViewModel {

    /** Reads a guide's day and time run together. */
    public final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.getDefault());
    /**
     * Fills {date} with today's date as year, month and day, taken from the device's clock, locale
     * and time zone.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final MutableLiveData<LiveState> state = new MutableLiveData<>();
    public final MutableLiveData<LiveSource> live = new MutableLiveData<>();
    public final MutableLiveData<ChannelItem> channel = new MutableLiveData<>();
    public final MutableLiveData<ProgramGuide> epg = new MutableLiveData<>();
    /**
     * Two threads, so a channel lookup and a guide load can run together. A third task waits for a
     * free thread.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public void load(LiveConfig playback) {
        // LOADING is set before the task is queued, so observers always see LOADING before READY
        // or ERROR.
        state.setValue(LiveState.LOADING);
        App.execute(new BackgroundTaskRunnable(playback, new Callback() {
            @Override
            public void success() {
                state.setValue(LiveState.READY);
                live.setValue(playback.getCurrent());
            }

            @Override
            public void error(String msg) {
                state.setValue(LiveState.ERROR);
            }
        }, 27));
    }

    public void getUrl(ChannelItem item) {
        execute(channel, new LoaderTask(item, 1));
    }

    /** template is the source's EPG address, with {name} and {date} in it; none means no guide. */
    public void getEpg(ChannelItem item, String template) {
        if (template.isEmpty()) return;
        String date = day.format(new Date());
        // Only the name is URL-encoded, so a space in it becomes %20. The date goes in as it is.
        String url = template.replace("{name}", Uri.encode(item.getName())).replace("{date}", date);
        execute(epg, new ContentLoadTask(this, item, date, url, 0));
    }

    /** Each outcome is set on the main thread in turn (postValue would keep only the last of two pending). */
    @SuppressWarnings("unchecked")
    private <T> void execute(MutableLiveData<T> result, Callable<?> callable) {
        executor.execute(() -> {
            try {
                // If call throws, nothing is posted and the live data keeps its last value.
                T value = (T) callable.call();
                App.post(() -> result.setValue(value));
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    protected void onCleared() {
        // Stops new tasks and interrupts running ones, so results still being computed are never
        // posted.
        executor.shutdownNow();
    }
}
