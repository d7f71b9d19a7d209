package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

/**
 * <p>Forwards a value change of a {@link RangeSlider} given as a plain object to its listener.</p>
 */
public final class RangeSliderUtil {

    /**
     * The slider must be a RangeSlider or the cast throws ClassCastException before the listener
     * runs.
     */
    @SuppressWarnings("unchecked")
    public static void notifyValueChange(RangeSlider.OnChangeListener obj, @NonNull Object slider, float value, boolean fromUser) {
        obj.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
