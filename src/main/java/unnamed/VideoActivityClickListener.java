package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * Sends a click to one of thirty-one VideoActivity handlers chosen by the index given at construction.
 */
public final class VideoActivityClickListener implements View.OnClickListener {
    public final int index;
    public final VideoActivity activity;

    public VideoActivityClickListener(VideoActivity videoActivity, int index) {
        this.index = index;
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed when the listener is created, so each view needs its own instance.
        // Each number from 0 to 28, and 30, maps to one handler, and any other index, negative ones
        // included, goes to the default. Reordering the cases or the index values sent by callers
        // changes which action a click runs. Every branch passes both the activity and the clicked
        // view and returns at once, so only one handler runs per click.
        switch (this.index) {
            case 0:
                VideoActivity.d(this.activity, view);
                return;
            case 1:
                VideoActivity.k0(this.activity, view);
                return;
            case 2:
                VideoActivity.z(this.activity, view);
                return;
            case 3:
                VideoActivity.x(this.activity, view);
                return;
            case 4:
                VideoActivity.H(this.activity, view);
                return;
            case 5:
                VideoActivity.F0(this.activity, view);
                return;
            case 6:
                VideoActivity.C0(this.activity, view);
                return;
            case 7:
                VideoActivity.b0(this.activity, view);
                return;
            case 8:
                VideoActivity.a0(this.activity, view);
                return;
            case 9:
                VideoActivity.j(this.activity, view);
                return;
            case 10:
                VideoActivity.s(this.activity, view);
                return;
            case 11:
                VideoActivity.B(this.activity, view);
                return;
            case 12:
                VideoActivity.T(this.activity, view);
                return;
            case 13:
                VideoActivity.A(this.activity, view);
                return;
            case 14:
                VideoActivity.o0(this.activity, view);
                return;
            case 15:
                VideoActivity.z0(this.activity, view);
                return;
            case 16:
                VideoActivity.q(this.activity, view);
                return;
            case 17:
                VideoActivity.O(this.activity, view);
                return;
            case 18:
                VideoActivity.P(this.activity, view);
                return;
            case 19:
                VideoActivity.j0(this.activity, view);
                return;
            case 20:
                VideoActivity.K(this.activity, view);
                return;
            case 21:
                VideoActivity.l(this.activity, view);
                return;
            case 22:
                VideoActivity.W(this.activity, view);
                return;
            case 23:
                VideoActivity.B0(this.activity, view);
                return;
            case 24:
                VideoActivity.Q(this.activity, view);
                return;
            case 25:
                VideoActivity.h0(this.activity, view);
                return;
            case 26:
                VideoActivity.o(this.activity, view);
                return;
            case 27:
                VideoActivity.G(this.activity, view);
                return;
            case 28:
                VideoActivity.C(this.activity, view);
                return;
            case 30:
                VideoActivity.onCast(this.activity, view);
                return;
            default:
                VideoActivity.u(this.activity, view);
                return;
        }
    }
}
