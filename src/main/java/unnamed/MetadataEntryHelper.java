/*
 * Gives metadata entries no wrapped format, no raw bytes and no media metadata fields: the getters
 * return null and populateMetadata leaves the builder unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

public final class MetadataEntryHelper {

    @Nullable
    public static Format getEntryFormat(Metadata.Entry entry) {
        return null;
    }

    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }

    @Nullable
    public static byte[] getEntryData(Metadata.Entry entry) {
        return null;
    }
}
