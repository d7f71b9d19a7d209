package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

// Updates a WakeLockManager (kind 0) or a WifiLockManager (any other kind).
public final class LockRunnable implements Runnable {
  public final int kind;
  public final Object manager;
  public final boolean enabled;
  public final boolean stayAwake;

  public LockRunnable(Object manager, boolean enabled, boolean stayAwake, int kind) {
    this.kind = kind;
    this.manager = manager;
    this.enabled = enabled;
    this.stayAwake = stayAwake;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((WakeLockManager) manager).setEnabled(enabled);
        ((WakeLockManager) manager).setStayAwake(stayAwake);
        return;
      default:
        ((WifiLockManager) manager).setEnabled(enabled);
        ((WifiLockManager) manager).setStayAwake(stayAwake);
        return;
    }
  }
}
