package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

// Updates a WakeLockManager (kind 0) or a WifiLockManager (any other kind) with a shared state flag.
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
        WakeLockManager.a((WakeLockManager) manager, state, enabled, stayAwake);
        return;
      default:
        WifiLockManager.a((WifiLockManager) manager, state, enabled, stayAwake);
        return;
    }
  }
}
