package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ImageCacheManager {
    public Object cacheDir;
    public static unnamed.ImageCacheManager getInstance() { return null; }
}
