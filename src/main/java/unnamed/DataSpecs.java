/*
 * Gives a DataSpec's explicit key, or its URI string when the key is null.
 */
package unnamed;

import androidx.media3.datasource.DataSpec;

public final class DataSpecs {
    public static String getKeyOrUri(DataSpec dataSpec) {
        String key = dataSpec.key;
        return key == null ? dataSpec.uri.toString() : key;
    }
}
