/*
 * Forwards the start and stop of a touch drag to the listener after casting the argument to
 * Slider. A non-Slider argument throws ClassCastException before the listener is called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Slider touch event notifier (Material slider).
 */
public final class SliderTouchNotifier {

    public static void notifyStartTrackingTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStartTrackingTouch((Slider) slider);
    }

    public static void notifyStopTrackingTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStopTrackingTouch((Slider) slider);
    }
}
