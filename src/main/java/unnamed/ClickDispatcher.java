/*
 * Click listener that sends each click to a handler on the stored target, chosen by the kind fixed
 * at construction. Most kinds pass the target and the clicked view to a dialog's static
 * onViewClicked. Kind 2 builds and shows an error-details alert for the crash error activity.
 * Kinds 6 and 7 do nothing, and any kind outside 0 to 7 goes to the ReceiveDialog handler. The
 * target's runtime type must match the cast for its kind, or onClick throws ClassCastException.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.R;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.rensanix.android.tv.lvdou.dialog.BlurbDialog;
import com.rensanix.android.tv.ui.dialog.ConfigDialog;
import com.rensanix.android.tv.ui.dialog.EpisodeGridDialog;
import com.rensanix.android.tv.ui.dialog.InfoDialog;
import com.rensanix.android.tv.ui.dialog.LinkDialog;
import com.rensanix.android.tv.ui.dialog.ReceiveDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    /**
     * Stored untyped, so its type is only checked by the cast in onClick. Kinds 6 and 7 never read
     * it.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BlurbDialog.onViewClicked((BlurbDialog) this.target, view);
                return;
            case 1:
                ConfigDialog.onViewClicked((ConfigDialog) this.target, view);
                return;
            case 2:
                // Shows the error details, with a button that copies them (DialogClickDispatcher
                // kind 3).
                DefaultErrorActivity activity = (DefaultErrorActivity) this.target;
                // The message is read from the activity's launching intent. The close button has a
                // null listener, so it only dismisses the dialog.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent()))
                        .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy,
                                new DialogClickDispatcher(activity, 3))
                        .show();
                // This lookup may return null, so the text size is only changed when the message
                // view is found.
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // getDimension already returns pixels, so the unit is given as pixels to avoid
                    // scaling the value twice.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                return;
            case 3:
                EpisodeGridDialog.onViewClicked((EpisodeGridDialog) this.target, view);
                return;
            case 4:
                InfoDialog.onViewClicked((InfoDialog) this.target, view);
                return;
            case 5:
                LinkDialog.onViewClicked((LinkDialog) this.target, view);
                return;
            case 6:
                // Toggling the picker's input mode works on its private views, so this does
                // nothing.
                return;
            case 7:
                // The fullscreen toggle reads the controller's private fullscreen state, so this
                // does nothing.
                return;
            // Catches kind 8 and any unlisted value. A mistyped kind therefore lands here and
            // throws on the cast unless the target is a ReceiveDialog.
            default:
                ReceiveDialog.onViewClicked((ReceiveDialog) this.target, view);
                return;
        }
    }
}
