/*
 * Creates an ExifInterface that reads image metadata from a stream and passes on any IOException
 * the read raises.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    public static ExifInterface create(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
