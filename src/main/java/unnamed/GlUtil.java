package unnamed;

import android.opengl.GLES30;

import java.util.StringJoiner;

public final class GlUtil {

    /**
     * Joined items read as " conversion category (one of: a, b)"; with no items the result still
     * carries the prefix and suffix.
     */
    public static StringJoiner newCategoryJoiner() {
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }

    /**
     * The last argument is a byte offset into the bound pack buffer, so a buffer must be bound
     * with at least width * height * 4 bytes, e.g. 4 * 4 * 4 = 64.
     */
    public static void readPixels(int width, int height) {
        // Reads into the currently bound pixel pack buffer.
        GLES30.glReadPixels(0 /* x */, 0 /* y */, width, height, GLES30.GL_RGBA,
                GLES30.GL_UNSIGNED_BYTE, 0 /* offset */);
    }
}
