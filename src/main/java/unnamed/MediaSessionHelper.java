package unnamed;

import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;

public final class MediaSessionHelper {
    /**
     * The three arguments are passed unchanged to RemoteUserInfo, in the same order.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // Passes policy constant 0 to setMemorySizePolicy.
        imageDecoder.setMemorySizePolicy(0);
    }
}
