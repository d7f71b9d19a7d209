/*
 * Passes cancel, pause and resume straight to the same-named listener methods with the transition
 * unchanged. The isReverse argument is never read, so reversed and forward transitions reach the
 * listener alike.
 */
package unnamed;

import androidx.transition.Transition;

/**
 * Transition state notifier (AndroidX transitions).
 * Forwards to the listener's variants without the reverse flag.
 */
public final class TransitionStateNotifier {

    public static void notifyTransitionCancel(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        listener.onTransitionCancel(transition);
    }

    public static void notifyTransitionPause(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        listener.onTransitionPause(transition);
    }

    public static void notifyTransitionResume(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        listener.onTransitionResume(transition);
    }
}
