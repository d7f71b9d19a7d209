/*
 * Returns format unchanged for a null format2; otherwise it applies format2's manifest information
 * to format.
 */
package unnamed;

import androidx.media3.common.Format;

public final class FormatMerger {
    public static Format merge(Format format, Format format2) {
        return format2 != null ? format.withManifestFormatInfo(format2) : format;
    }
}
