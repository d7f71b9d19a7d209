package unnamed;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * Transition event notifier (AndroidX transitions).
 * Forwards to the listener's variants without the reverse flag.
 */
public final class TransitionEventNotifier {

    public static void notifyTransitionEnd(Transition.TransitionListener listener, @NonNull Transition transition, boolean isReverse) {
        // The isReverse flag is dropped, so the listener cannot tell a reversed end from a normal
        // one.
        listener.onTransitionEnd(transition);
    }

    public static void notifyTransitionStart(Transition.TransitionListener listener, @NonNull Transition transition, boolean isReverse) {
        listener.onTransitionStart(transition);
    }
}
