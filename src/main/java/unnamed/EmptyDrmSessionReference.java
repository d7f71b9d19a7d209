package unnamed;

/**
 * The DRM session reference that holds nothing (media3's DrmSessionReference.EMPTY): releasing it
 * has nothing to free.
 */
public final class EmptyDrmSessionReference {

    /**
     * Does nothing, so it may be called any number of times.
     */
    public static void release() {
    }
}
