package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.rensanix.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a torrent file from url into file. A set callback hears the progress in percent and then the file or
 * the error on the main thread; without one a failure is only printed.
 */
public class TorrentDownloadHolder {
    public final String url;
    public final File file;
    public final DownloadCallback callback;

    public TorrentDownloadHolder(String url, File file, DownloadCallback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void load() {
        try (Response response = OkHttp.newCall(url).execute()) {
            ResponseBody body = response.body();
            // contentLength is -1 when the length is unknown. Then no progress is posted, only the
            // final result.
            long length = body.contentLength();
            long done = 0;
            // Path.write with no bytes leaves an empty file, which the stream then fills from the
            // start.
            try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(Path.write(file, new byte[0]))) {
                byte[] buffer = new byte[8192];
                for (int count; (count = input.read(buffer)) != -1; ) {
                    output.write(buffer, 0, count);
                    done += count;
                    // Posted once per chunk, so the same percent can repeat. E.g. 4096 of 8192
                    // bytes gives 50.
                    if (callback != null && length > 0) App.post(new IntDispatchRunnable(this, (int) (done * 100 / length), 2));
                }
            }
            // Posted after the streams close, so the file is complete when success runs.
            if (callback != null) App.post(() -> callback.success(file));
        } catch (Exception e) {
            if (callback != null) App.post(() -> callback.error(e));
            else e.printStackTrace();
        }
    }
}
