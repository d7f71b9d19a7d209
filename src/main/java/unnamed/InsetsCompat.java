/*
 * Static wrappers for building window insets: start empty or from existing insets, then set the
 * display cutout on the builder in place.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class InsetsCompat {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder,  DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }
}
