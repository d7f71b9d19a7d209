package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Lifecycle dispatch observer (AndroidX lifecycle).
 * Forwards state changes to a LifecycleController or a MenuHostHelper, chosen by mode.
 */
public final class LifecycleDispatchObserver implements LifecycleEventObserver {

    public final int mode;
    public final Object receiver;
    public final Object argument;

    public LifecycleDispatchObserver(Object receiver, Object argument, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (mode) {
            // Mode 0 needs a LifecycleController receiver and a Job argument. Other types throw
            // ClassCastException on the first event, not at construction.
            // The controller's observer cancels the job and finishes the controller once the owner
            // is destroyed. Pausing or resuming below the minimum state works on the controller's
            // private dispatch queue, so those steps are left out.
            case 0 -> {
                if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    ((Job) argument).cancel((CancellationException) null);
                    ((LifecycleController) receiver).finish();
                }
            }
            // Any other mode needs a MenuHostHelper receiver and a MenuProvider argument; the
            // provider is removed when the owner is destroyed, as MenuHostHelper.addMenuProvider
            // arranges.
            default -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((MenuHostHelper) receiver).removeMenuProvider((MenuProvider) argument);
                }
            }
        }
    }
}
