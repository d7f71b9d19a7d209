/*
 * Map key built from a Vod's url and a variant number; the display mode is captured but plays no
 * part in equality.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class RequestKey {
    public final DisplayMode source;
    public final String url;
    public final int variant;

    public RequestKey(Vod galleryImage, int variant) {
        this.url = galleryImage.getUrl();
        // Null when the Vod has no options.
        this.source = galleryImage.getOptions() != null ? galleryImage.getOptions().getDisplayMode() : null;
        this.variant = variant;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestKey)) {
            return false;
        }
        RequestKey requestKey = (RequestKey) obj;
        // source is not compared, so keys that differ only in display mode are equal; a null url
        // throws NullPointerException here and in hashCode.
        return this.url.equals(requestKey.url) && this.variant == requestKey.variant;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // From the fields that equals compares, so equal keys share a hash bucket.
        return this.url.hashCode() * 31 + this.variant;
    }
}
