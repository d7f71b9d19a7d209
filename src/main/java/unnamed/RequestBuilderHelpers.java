/*
 * Static wrappers that each apply one setting to Android's platform UrlRequest.Builder, plus one
 * for AudioTrack.Builder and one for UploadDataSink. The builders change in place. Only
 * setDirectExecutorAllowed returns its builder, so the others fit call sites that do not chain.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class RequestBuilderHelpers {

    public static UrlRequest.Builder setDirectExecutorAllowed(UrlRequest.Builder builder) {
        // Lets the request run its callbacks directly on the network thread instead of handing
        // them to another executor.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void setHttpMethod(UrlRequest.Builder requestBuilder, String method) {
        requestBuilder.setHttpMethod(method);
    }

    public static void addHeader(UrlRequest.Builder requestBuilder, String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    public static void addRangeHeader(UrlRequest.Builder requestBuilder, String value) {
        // The value is added as given, with no checks, so it must be a full Range value such as
        // bytes=0-99.
        requestBuilder.addHeader("Range", value);
    }

    public static void setUploadProvider(UrlRequest.Builder requestBuilder, UploadDataProvider uploadProvider, Executor executor) {
        requestBuilder.setUploadDataProvider(uploadProvider, executor);
    }

    public static void setUserAgent(UrlRequest.Builder requestBuilder, String userAgent) {
        requestBuilder.addHeader("User-Agent", userAgent);
    }

    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void acknowledgeUpload(UploadDataSink uploadDataSink) {
        // Reports the read as successful; false marks this chunk as not the final one of a chunked
        // upload.
        uploadDataSink.onReadSucceeded(false);
    }
}
