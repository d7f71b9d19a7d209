package unnamed;

/**
 * The model Glide loads for a cover address. An address without a scheme ("//host/x.jpg") is taken as
 * https.
 */
public class ImageUrlUtil {

    public static Object buildUrl(String url) {
        // A null url throws NullPointerException; addresses that already carry a scheme pass
        // through unchanged.
        return url.startsWith("//") ? "https:" + url : url;
    }
}
