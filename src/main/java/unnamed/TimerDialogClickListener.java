/*
 * Routes a TimerDialog button click to the half-hour, hour or cancel handler chosen by type,
 * passing the dialog and clicked view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.TimerDialog;

public final class TimerDialogClickListener
        implements
        View.OnClickListener {

    /**
     * 0 picks half an hour and 1 an hour; any other value cancels, so the fallback needs no case.
     */
    public final int type;

    public final TimerDialog dialog;

    public TimerDialogClickListener(
            TimerDialog dialog,
            int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                TimerDialog.onHalfHourClick(
                        this.dialog,
                        view);
                return;
            }
            case 1: {
                TimerDialog.onHourClick(
                        this.dialog,
                        view);
                return;
            }
        }
        TimerDialog.onCancelClick(
                this.dialog,
                view);
    }
}
