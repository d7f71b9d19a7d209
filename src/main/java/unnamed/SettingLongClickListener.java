/*
 * Routes long presses from several settings views to the matching SettingFragment handler, chosen
 * by the kind fixed at construction, and returns that handler's consumed result to Android.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.SettingFragment;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final SettingFragment fragment;

    public SettingLongClickListener(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kinds 0 to 4 each map to one handler; any other value, negatives included, goes to
        // onOtherOptionLongClick.
        switch (this.kind) {
            case 0:
                return SettingFragment.onConfigLongClick(this.fragment, view);
            case 1:
                return SettingFragment.onProxyLongClick(this.fragment, view);
            case 2:
                return SettingFragment.onSiteLongClick(this.fragment, view);
            case 3:
                return SettingFragment.onFourthOptionLongClick(this.fragment, view);
            case 4:
                return SettingFragment.onFifthOptionLongClick(this.fragment, view);
            default:
                return SettingFragment.onOtherOptionLongClick(this.fragment, view);
        }
    }
}
