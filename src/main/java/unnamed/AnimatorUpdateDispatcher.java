/*
 * Routes each ValueAnimator frame to one of three actions picked by type: nothing for 0, a
 * DrawerLayout scrim update for 1, and a corner radius update for any other value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimatorUpdateDispatcher
        implements
        ValueAnimator.AnimatorUpdateListener {

    /**
     * Decides which class view is cast to in onAnimationUpdate, so view and type must be paired; a
     * mismatched pair throws ClassCastException on the first frame.
     */
    public final int type;

    public final View view;

    public AnimatorUpdateDispatcher(
            View view,
            int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The default branch needs the animator's value to be a Float; an int animator would throw
        // ClassCastException.
        switch (this.type) {
            case 0: {
                // DefaultTimeBar's scrubber scaling listener sets the time bar's private scrubber
                // scale; only the time bar builds it, so this does nothing.
                return;
            }
            case 1: {
                // Fetches the scrim listener on every frame and hands it the same animator, so the
                // scrim follows this animator's value.
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(
                        (DrawerLayout) this.view).onAnimationUpdate(
                        valueAnimator);
                return;
            }
        }
        ((ClippableRoundedCornerLayout) this.view).updateCornerRadius(
                (Float) valueAnimator.getAnimatedValue());
    }

}
