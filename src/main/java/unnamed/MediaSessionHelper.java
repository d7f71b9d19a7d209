/*
 * Two unrelated platform wrappers: one builds a RemoteUserInfo from a package name, pid and uid,
 * and the other puts an ImageDecoder on the low-RAM memory policy.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;

public final class MediaSessionHelper {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
