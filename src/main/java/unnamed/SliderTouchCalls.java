/*
 * Forwards slider touch start and stop to a RangeSlider listener after casting the slider, so a
 * slider that is not a RangeSlider throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class SliderTouchCalls {
    public static void dispatchStartTrackingTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStartTrackingTouch((RangeSlider)slider);
    }

    public static void dispatchStopTrackingTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStopTrackingTouch((RangeSlider)slider);
    }
}
