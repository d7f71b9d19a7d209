/*
 * Static pass-throughs to Android window-inset APIs. Three of them change a WindowInsets.Builder
 * in place, two construct animation bounds and animations, and one does nothing. These classes and
 * methods exist only from API level 30, so callers must check the device level before calling
 * them.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void setInsets(WindowInsets.Builder b, int type, android.graphics.Insets insets) {
        b.setInsets(type, insets);
    }

    public static void setInsetsIgnoringVisibility(WindowInsets.Builder b, int type,
                                                   android.graphics.Insets insets) {
        b.setInsetsIgnoringVisibility(type, insets);
    }

    public static void setVisible(WindowInsets.Builder b, int type, boolean visible) {
        // The type argument is a bit mask of WindowInsets.Type values, so one call can show or
        // hide several inset types at once.
        b.setVisible(type, visible);
    }

    public static void doNothing() {
    }

    public static android.view.WindowInsetsAnimation.Bounds createBounds(
            android.graphics.Insets lowerBound, android.graphics.Insets upperBound) {
        // The bounds hold the lowest and highest insets an inset animation may reach, in that
        // order.
        return new android.view.WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static android.view.WindowInsetsAnimation createAnimation(int typeMask,
                                                                     android.view.animation.Interpolator interpolator,
                                                                     long durationMillis) {
        return new android.view.WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
