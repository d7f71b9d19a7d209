/*
 * Runnable carrying up to five untyped arguments; kind 0 casts them to fragment, adapter, list and
 * text view and calls HomeFragment.retryCategoryLoad, while other kinds run nothing.
 */
package unnamed;

import android.widget.TextView;

import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.fragment.HomeFragment;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final Object data;
    public final Object extraA;
    public final Object extraB;
    /**
     * Only 0 has an effect; the other fields are Object, so their runtime types must match what
     * kind 0 expects.
     */
    public final int kind;

    public DispatchRunnable(Object target, int index, Object data, Object extraA, Object extraB, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.data = data;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The casts happen when run executes, not at construction, so a wrong argument
                // type surfaces only then as ClassCastException; index is passed as given.
                HomeFragment.retryCategoryLoad((HomeFragment) this.target, this.index, (VodAdapter) this.data, (ArrayList) this.extraA, (TextView) this.extraB);
                break;
            default:
                // Acquiring the first DRM session goes through the helper's private session
                // manager, so this does nothing.
                break;
        }
    }
}
