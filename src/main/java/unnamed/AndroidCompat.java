/*
 * Static pass-throughs that apply one Android or NIO call to an object they are given, so callers
 * do not call these APIs directly.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.TimeUnit;

public final class AndroidCompat {
    public static void setDisplayId(ActivityOptions options, int displayId) {
        options.setLaunchDisplayId(displayId);
    }

    public static void setColorMode(Configuration conf, int mode) {
        // Assigns the whole field at once, so any wide-gamut and HDR bits it held before are
        // replaced.
        conf.colorMode = mode;
    }

    public static void writeAsync(AsynchronousSocketChannel channel, ByteBuffer src, long timeout, TimeUnit unit, CompletionHandler handler) {
        // The attachment is null, so the handler's completed and failed callbacks receive null as
        // their attachment argument; the call returns before the write finishes.
        channel.write(src, timeout, unit, null, handler);
    }
}
