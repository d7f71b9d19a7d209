/*
 * Click listener that forwards a view click to one of SettingPlayerFragment's static handlers. The
 * handler is chosen by the type fixed at construction, and it receives the held fragment and the
 * clicked view. One class serves every player-setting button, so each button gets its own instance
 * with its own type.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.SettingPlayerFragment;

public final class SettingPlayerClickListener implements View.OnClickListener {
    /**
     * Final and set once, so a listener cannot be repointed; attach a new instance to change a
     * button's action.
     */
    public final int type;
    public final SettingPlayerFragment fragment;

    /**
     * Takes the fragment first and the type second. The fragment stays referenced for as long as
     * the listener is attached to a view.
     */
    public SettingPlayerClickListener(SettingPlayerFragment settingPlayerFragment, int type) {
        this.type = type;
        this.fragment = settingPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 11 each map to one named handler. Type 12, or any other value including a
        // negative one, runs onBackgroundClick. Handlers are reached only through this index, so renumbering cases
        // changes which setting a button opens.
        switch (this.type) {
            // Each handler is a static method that takes the fragment as its first argument and
            // the clicked view as its second.
            case 0:
                SettingPlayerFragment.onUaClick(this.fragment, view);
                return;
            case 1:
                SettingPlayerFragment.onBufferClick(this.fragment, view);
                return;
            case 2:
                SettingPlayerFragment.onPlayerClick(this.fragment, view);
                return;
            case 3:
                SettingPlayerFragment.onDecodeClick(this.fragment, view);
                return;
            case 4:
                SettingPlayerFragment.onRenderClick(this.fragment, view);
                return;
            case 5:
                SettingPlayerFragment.onScaleClick(this.fragment, view);
                return;
            case 6:
                SettingPlayerFragment.onSubtitleClick(this.fragment, view);
                return;
            case 7:
                SettingPlayerFragment.onCaptionClick(this.fragment, view);
                return;
            case 8:
                SettingPlayerFragment.onHttpClick(this.fragment, view);
                return;
            case 9:
                SettingPlayerFragment.onDanmuLoadClick(this.fragment, view);
                return;
            case 10:
                SettingPlayerFragment.onDanmuSizeClick(this.fragment, view);
                return;
            case 11:
                SettingPlayerFragment.onSpeedClick(this.fragment, view);
                return;
            default:
                SettingPlayerFragment.onBackgroundClick(this.fragment, view);
                return;
        }
    }
}
