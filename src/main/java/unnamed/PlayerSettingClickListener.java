/*
 * Adapts a SettingPlayerFragment to DialogInterface.OnClickListener. Kind 0 sends the dialog and
 * the clicked position to the fragment's item handler and any other kind sends them to its button
 * handler, so one class serves both a dialog's list and its buttons.
 */
package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.fragment.SettingPlayerFragment;

public final class PlayerSettingClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingPlayerFragment fragment;

    public PlayerSettingClickListener(SettingPlayerFragment settingPlayerFragment, int kind) {
        this.kind = kind;
        this.fragment = settingPlayerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SettingPlayerFragment.onDialogItemClick(this.fragment, dialogInterface, i);
                return;
            default:
                SettingPlayerFragment.onDialogButtonClick(this.fragment, dialogInterface, i);
                return;
        }
    }
}
