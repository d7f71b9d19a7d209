/*
 * Slider listener that routes each value change to a static handler on one of two dialogs. Kind 0
 * casts the stored object to ControlDialog and any other kind to SubtitleDialog, so a mismatched
 * object and kind fails with ClassCastException on the first change.
 */
package unnamed;

import com.rensanix.android.tv.ui.dialog.ControlDialog;
import com.rensanix.android.tv.ui.dialog.SubtitleDialog;
import com.google.android.material.slider.Slider;

/**
 * Forwards {@link Slider} value changes to a control or subtitle dialog.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {

    public final Object dialog;

    public final int kind;

    public SliderChangeListener(Object handler, int kind) {
        this.kind = kind;
        this.dialog = handler;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0:
                ControlDialog.onSliderValueChange((ControlDialog) dialog, slider, value, fromUser);
                break;
            default:
                SubtitleDialog.onSliderValueChange((SubtitleDialog) dialog, slider, value, fromUser);
        }
    }
}
