/*
 * Forwards a long click to one of six unrelated targets held in a single untyped field, with kind
 * deciding both the target's type and the handler that runs.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.adapter.HistoryAdapter;
import com.rensanix.android.tv.ui.adapter.KeepAdapter;
import com.rensanix.android.tv.ui.fragment.SettingPlayerFragment;
import com.rensanix.android.tv.ui.fragment.VodFragment;

public final class ViewLongClickDispatch implements View.OnLongClickListener {

    public final int kind;
    /**
     * Must match kind: a DragStartHelper for 0, a HistoryAdapter for 1, a KeepAdapter for 2, a
     * MainActivity for 3, a SettingPlayerFragment for 4 and a VodFragment otherwise. A mismatch
     * throws ClassCastException on the first long click.
     */
    public final Object target;

    public ViewLongClickDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return ((DragStartHelper) this.target).onLongClick(view);
            case 1:
                return HistoryAdapter.onItemLongClick((HistoryAdapter) this.target, view);
            case 2:
                return KeepAdapter.onItemLongClick((KeepAdapter) this.target, view);
            case 3:
                return MainActivity.onLoginLongClick((MainActivity) this.target, view);
            case 4:
                return SettingPlayerFragment.onCaptionLongClick((SettingPlayerFragment) this.target, view);
            default:
                return VodFragment.onRefreshLongClick((VodFragment) this.target, view);
        }
    }
}
