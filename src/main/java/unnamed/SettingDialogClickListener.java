/*
 * Sends a dialog click to one of three static SettingCustomFragment handlers, picked by the final
 * type and given the fragment captured at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.fragment.SettingCustomFragment;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final SettingCustomFragment fragment;

    public SettingDialogClickListener(SettingCustomFragment settingCustomFragment, int type) {
        this.type = type;
        this.fragment = settingCustomFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked index i passes through unchanged; types other than 0 and 1 reach
        // onConfigCacheSelected.
        switch (this.type) {
            case 0:
                SettingCustomFragment.onLanguageSelected(this.fragment, dialogInterface, i);
                return;
            case 1:
                SettingCustomFragment.onClearConfirmed(this.fragment, dialogInterface, i);
                return;
            default:
                SettingCustomFragment.onConfigCacheSelected(this.fragment, dialogInterface, i);
                return;
        }
    }
}
