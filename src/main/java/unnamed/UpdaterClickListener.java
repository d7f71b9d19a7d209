package unnamed;

import android.view.View;

import com.rensanix.android.tv.Updater;

public final class UpdaterClickListener implements View.OnClickListener {
    public final Updater updater;

    public final int kind;

    public UpdaterClickListener(Updater updater, int kind) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the confirm button's click (Updater.onConfirmClick); any other value is the cancel button's (Updater.onCancelClick).
        switch (kind) {
            case 0:
                Updater.onConfirmClick(updater, view);
                break;
            default:
                Updater.onCancelClick(updater, view);
        }
    }
}
