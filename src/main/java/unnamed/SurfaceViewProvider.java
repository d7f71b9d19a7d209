package unnamed;

import android.view.SurfaceView;

/**
 * Surface view provider; always returns null.
 */
public final class SurfaceViewProvider {

    public static SurfaceView createSurfaceView(int width, int height) {
        // Width and height are ignored; callers must handle the null result.
        return null;
    }
}
