/*
 * Thin wrappers that each call one platform API from Android 11 or later, covering resource
 * loading, media routing, SDK extensions and anonymous memory files.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import com.google.common.collect.ImmutableList;

import java.io.FileDescriptor;
import java.io.IOException;

public final class SdkCompat {
    
    public static int getSdkExtensionVersion() {
        // Reads the extension level for the R platform; SdkExtensions itself is only present from
        // that release on.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
    public static void preloadResources() {}
    public static void warmUp() {}
    public static ResourcesLoader newResourcesLoader() { return new ResourcesLoader(); }
    /**
     * A null assets provider loads only the resource table from the descriptor.
     */
    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor pfd) throws IOException { return ResourcesProvider.loadFromTable(pfd, null); }
    public static MediaRouter2.ControllerCallback castControllerCallback(Object callback) { return (MediaRouter2.ControllerCallback) callback; }
    public static MediaRouter2.RouteCallback castRouteCallback(Object callback) { return (MediaRouter2.RouteCallback) callback; }
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(ImmutableList categories) {
        // false turns off active scanning in the discovery preference.
        return new RouteDiscoveryPreference.Builder(categories, false);
    }
    public static FileDescriptor createMemfd() throws ErrnoException {
        // Flags 0 set neither close-on-exec nor sealing; the name only labels the anonymous file.
        return Os.memfd_create("temp.arsc", 0);
    }
}
