/*
 * Routes a click in KeepActivity to one of two handlers chosen at construction. Kind 0 calls the
 * delete handler and any other kind calls the clear handler; each gets the activity and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.KeepActivity;

public final class KeepClickListener implements View.OnClickListener {
  public final int kind;
  public final KeepActivity activity;

  public KeepClickListener(KeepActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        KeepActivity.onDeleteClick(activity, view);
        return;
      default:
        KeepActivity.onClearClick(activity, view);
    }
  }
}
