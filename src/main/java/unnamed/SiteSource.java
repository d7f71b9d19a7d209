package unnamed;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.catvod.net.OkHttp;
import com.rensanix.android.tv.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads what a screen shows from the sites: a task (LoaderTask, CategoryRequest, ContentLoadTask)
 * runs on the executor and its result lands in result. Sites of type 0 (XML) and 1 (JSON) are CMS
 * APIs over HTTP, type 4 a JSON API that also gets the site's ext, type 3 a spider.
 */
public class SiteSource extends ViewModel {

    /**
     * Tasks post through postValue from pool threads, so observers receive results on the main
     * thread.
     */
    public final MutableLiveData<CategoryResult> result = new MutableLiveData<>();
    /**
     * These two threads run the callables themselves. Case 16 waits for them on App's executor, so
     * waiting never occupies this pool.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** Of each live data, the task whose result it waits for. */
    private final Map<MutableLiveData<CategoryResult>, Future<?>> tasks = new HashMap<>();

    /**
     * The result, or an empty one on failure, is posted to the live data; ThreeArgRunnable case 16 waits. A later
     * task for the same live data interrupts the one before it, which then posts nothing.
     */
    public synchronized void execute(MutableLiveData<CategoryResult> result, Callable<CategoryResult> callable) {
        // The new task is stored before the old one is cancelled, so the map always holds the
        // newest. cancel(true) interrupts the old task, and case 16 then drops its result.
        Future<?> previous = tasks.put(result, App.get().executor.submit(new ThreeArgRunnable(16, this, result, callable)));
        if (previous != null) previous.cancel(true);
    }

    /**
     * A GET of the site's API with the params as its query and the site's headers. A type 4 site's ext
     * goes along as "extend". With limit the site's timeout applies.
     */
    public static String request(Site site, ArrayMap<String, String> params, boolean limit) throws IOException {
        // The caller's params map gains "extend" and still holds it after the call.
        if (site.getType() == 4 && !site.getExt().isEmpty()) params.put("extend", site.getExt());
        HttpUrl.Builder url = HttpUrl.get(site.getApi()).newBuilder();
        // addQueryParameter encodes each key and value.
        for (Map.Entry<String, String> param : params.entrySet()) url.addQueryParameter(param.getKey(), param.getValue());
        Request request = new Request.Builder().url(url.build()).headers(site.getHeaders()).build();
        // try-with-resources closes the response once the body has been read into a string.
        try (Response response = (limit ? OkHttp.client(site.getTimeout()) : OkHttp.client()).newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * A CMS site lists videos without their covers; when the first one lacks a cover, the list is
     * taken again from the videos' details, asked for by id.
     */
    public static void process(Site site, CategoryResult result) throws IOException {
        List<Vod> videos = result.getVideos();
        // Only the first video's cover is checked. An empty list never triggers the second
        // request.
        if (videos.isEmpty() || !videos.get(0).getCover().isEmpty()) return;
        List<String> ids = new ArrayList<>();
        for (Vod video : videos) ids.add(video.getId());
        ArrayMap<String, String> params = new ArrayMap<>();
        // Type 0 (XML) asks with ac=videolist and other types with ac=detail. Ids are
        // comma-joined, e.g. "12,34".
        params.put("ac", site.getType() == 0 ? "videolist" : "detail");
        params.put("ids", TextUtils.join(",", ids));
        result.setVideos(CategoryResult.parseContent(site.getType(), request(site, params, true)).getVideos());
    }

    @Override
    protected void onCleared() {
        // shutdownNow interrupts callables still running when the view model is cleared.
        executor.shutdownNow();
    }
}
