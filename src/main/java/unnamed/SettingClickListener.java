/*
 * Forwards a clicked view to one of two static settings-screen handlers: the download handler for
 * action 0 and the about handler for any other action.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.SettingFragment;

public final class SettingClickListener implements View.OnClickListener {

    public final int action;

    public SettingClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingFragment.onDownloadClick(view);
                break;
            default:
                SettingFragment.onAboutClick(view);
                break;
        }
    }
}
