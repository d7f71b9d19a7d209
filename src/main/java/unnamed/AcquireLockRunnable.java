package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

// Clears a shared state flag, then updates a WakeLockManager (kind 0) or a WifiLockManager (any
// other kind).
public final class AcquireLockRunnable implements Runnable {
  public final int kind;
  public final Object manager;
  public final AtomicBoolean state;
  public final boolean enabled;
  public final boolean stayAwake;

  public AcquireLockRunnable(Object manager, AtomicBoolean state, boolean enabled, boolean stayAwake, int kind) {
    this.kind = kind;
    this.manager = manager;
    this.state = state;
    this.enabled = enabled;
    this.stayAwake = stayAwake;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (kind) {
      case 0:
        state.set(false);
        ((WakeLockManager) manager).setEnabled(enabled);
        ((WakeLockManager) manager).setStayAwake(stayAwake);
        return;
      default:
        state.set(false);
        ((WifiLockManager) manager).setEnabled(enabled);
        ((WifiLockManager) manager).setStayAwake(stayAwake);
        return;
    }
  }
}
