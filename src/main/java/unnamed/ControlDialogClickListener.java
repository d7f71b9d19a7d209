/*
 * One click listener class serves many ControlDialog buttons. Each instance stores the dialog and
 * a mode, and onClick passes the dialog and the clicked view to the static ControlDialog handler
 * that the mode selects.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.ControlDialog;

public final class ControlDialogClickListener implements View.OnClickListener {
    /**
     * Set once at construction and never changed, so a given listener always drives the same
     * handler.
     */
    public final int mode;
    public final ControlDialog dialog;

    /**
     * The listener keeps its dialog reference for as long as a view holds the listener.
     */
    public ControlDialogClickListener(ControlDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 12 each map to a distinct handler, and any other value falls to onParseClick.
        switch (mode) {
            // The case number is the only link between a mode and its action, so renumbering a
            // case silently rewires any listener already created with that mode.
            case 0:
                ControlDialog.onScaleClick(dialog, view);
                return;
            case 1:
                ControlDialog.onResetClick(dialog, view);
                return;
            case 2:
                ControlDialog.onTextClick(dialog, view);
                return;
            case 3:
                ControlDialog.onAudioClick(dialog, view);
                return;
            case 4:
                ControlDialog.onVideoClick(dialog, view);
                return;
            case 5:
                ControlDialog.onDecodeClick(dialog, view);
                return;
            case 6:
                ControlDialog.onDanmakuClick(dialog, view);
                return;
            case 7:
                ControlDialog.onLoopClick(dialog, view);
                return;
            case 8:
                ControlDialog.onOpeningClick(dialog, view);
                return;
            case 9:
                ControlDialog.onEndingClick(dialog, view);
                return;
            case 10:
                ControlDialog.onTimerClick(dialog, view);
                return;
            case 11:
                ControlDialog.onSubtitleClick(dialog, view);
                return;
            case 12:
                ControlDialog.onSpeedClick(dialog, view);
                return;
            default:
                ControlDialog.onParseClick(dialog, view);
                return;
        }
    }
}
