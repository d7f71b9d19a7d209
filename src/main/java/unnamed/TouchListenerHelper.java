/*
 * Touch handler that never consumes an event: it ignores both arguments and returns false.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchListenerHelper {
    public static boolean ignoreTouch(Object listener, MotionEvent motionEvent) {
        return false;
    }
}
