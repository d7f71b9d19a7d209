package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.rensanix.android.tv.lvdou.dialog.BlurbDialog;
import com.rensanix.android.tv.ui.dialog.ConfigDialog;
import com.rensanix.android.tv.ui.dialog.EpisodeGridDialog;
import com.rensanix.android.tv.ui.dialog.InfoDialog;
import com.rensanix.android.tv.ui.dialog.LinkDialog;
import com.rensanix.android.tv.ui.dialog.ReceiveDialog;
import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * Click listener that routes a click to one of several targets; kind selects the handler and
 * target must be the matching type.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public final Object target;

    /**
     * The cast in onClick fails with ClassCastException if target does not match the type expected
     * for kind.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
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
                DefaultErrorActivity.e((DefaultErrorActivity) this.target, view);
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
                MaterialDatePicker.a((MaterialDatePicker) this.target, view);
                return;
            case 7:
                PlayerControlView.c((PlayerControlView) this.target, view);
                return;
            // Every kind other than 0 through 7, including negative values, ends up here and casts
            // target to ReceiveDialog.
            default:
                ReceiveDialog.onViewClicked((ReceiveDialog) this.target, view);
                return;
        }
    }
}
