/*
 * Static wrappers for window and view calls. One turns off status bar contrast enforcement, and
 * two save styleable attribute data for a CoordinatorLayout, each passing 0 for one of the two
 * style defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LayoutStyleHelper {
    public static void disableStatusBarContrastEnforcement(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableAttributesNoDefAttr(CoordinatorLayout layout, Context context, int[] sAttrs, AttributeSet attrs, TypedArray a, int defStyleRes) {
        // Passes 0 as defStyleAttr, so only defStyleRes is recorded; the next method does the
        // reverse.
        layout.saveAttributeDataForStyleable(context, sAttrs, attrs, a, 0, defStyleRes);
    }

    public static void saveStyleableAttributesNoDefRes(CoordinatorLayout layout, Context context, int[] sAttrs, AttributeSet attrs, TypedArray a, int defStyleAttr) {
        layout.saveAttributeDataForStyleable(context, sAttrs, attrs, a, defStyleAttr, 0);
    }
}
