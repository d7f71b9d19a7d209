/*
 * A click listener that holds its HistoryActivity and a kind fixed at construction, and passes
 * each click with its view to one of the activity's static handlers.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.HistoryActivity;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    /**
     * Only 0 is special, so any other value, negative ones included, acts as the clear action.
     */
    public final int kind;

    public HistoryClickListener(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to onDeleteClick. Every other kind goes to onClearClick.
        switch (kind) {
            case 0:
                HistoryActivity.onDeleteClick(activity, view);
                return;
            default:
                HistoryActivity.onClearClick(activity, view);
                return;
        }
    }
}
