/*
 * Forwards a value change to the listener, casting the slider argument to Slider, which throws
 * ClassCastException for any other type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Slider value change notifier (Material slider).
 */
public final class SliderChangeNotifier {

    public static void notifyValueChanged(Slider.OnChangeListener listener, @NonNull Object slider, float value, boolean fromUser) {
        listener.onValueChange((Slider) slider, value, fromUser);
    }
}
