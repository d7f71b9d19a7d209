package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.kwad.sdk.api.loader.DynamicInstallReceiver;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.format.DateTimeParseException;
import java.util.Set;

/**
 * Small static helpers around Android and java.nio/java.time APIs.
 */
public final class PlatformShims {

    // --- android.app ---

    /**
     * Create a Notification.Builder for the download progress channel.
     */
    public static Notification.Builder createDownloadNotificationBuilder(Context context) {
        // The builder is tied to the download channel id, so that channel must be created and
        // registered before any notification built here is posted.
        return new Notification.Builder(context, CHANNEL_DOWNLOAD_ID);
    }

    /**
     * Create a low-importance NotificationChannel for download progress.
     */
    public static NotificationChannel createDownloadChannel() {
        // Low importance lets progress updates show without sound or a heads-up popup.
        return new NotificationChannel(CHANNEL_DOWNLOAD_ID, "下载进度", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The channel and the builder share this id. If they differ, notifications go to a channel
     * that was never created.
     */
    private static final String CHANNEL_DOWNLOAD_ID = "download_progress";

    // --- android.content ---

    /**
     * Register a DynamicInstallReceiver as an exported receiver.
     */
    public static void registerInstallReceiver(Context context, DynamicInstallReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver; the flag is
        // required on newer platform levels when registering at runtime.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    // --- android.graphics ---

    /**
     * Clear the decoded color space on BitmapFactory.Options.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Each decode writes outColorSpace, so clearing it keeps a reused Options from carrying
        // over an earlier result.
        options.outColorSpace = null;
    }

    /**
     * Clear the out config on BitmapFactory.Options.
     */
    public static void clearOutConfig(BitmapFactory.Options options) {
        // Each decode writes outConfig, so clearing it keeps a reused Options from carrying over
        // an earlier result.
        options.outConfig = null;
    }

    /**
     * Clear the preferred color space on BitmapFactory.Options.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // A null preferred color space leaves the choice to the decoder's default.
        options.inPreferredColorSpace = null;
    }

    /**
     * Set preferred color space on BitmapFactory.Options.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // The decoder takes this only as a preference for the bitmap it produces.
        options.inPreferredColorSpace = colorSpace;
    }

    // --- java.nio.file ---

    /**
     * Walk a file tree with a max depth of 1; IO errors are rethrown unchecked.
     */
    public static void walkFileTree(Path start, Set<FileVisitOption> options, FileVisitor<? super Path> visitor) {
        // options such as FOLLOW_LINKS are passed through unchanged. At depth 1 the visitor gets
        // preVisitDirectory only for start, and each entry below it, directories included, goes to
        // visitFile.
        try {
            // A max depth of 1 visits only the start directory's direct entries, not deeper
            // subdirectories.
            Files.walkFileTree(start, options, 1, visitor);
        } catch (IOException e) {
            // The checked IOException leaves without being wrapped, so callers can still catch
            // IOException even though the signature does not declare it.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the return type
        // only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    // --- java.time.format ---

    /**
     * Create a DateTimeParseException with error index.
     */
    public static DateTimeParseException newDateTimeParseException(int errorIndex, String message, String text) {
        // The constructor orders its arguments as message, text, index, which differs from this
        // method's order.
        return new DateTimeParseException(message, text, errorIndex);
    }

    public static void noOp() {
        // This method intentionally does nothing
    }
}
