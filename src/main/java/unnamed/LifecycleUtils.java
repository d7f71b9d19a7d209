/*
 * Static helper returning a LifecycleRegistryOwner's Lifecycle through its getLifecycle method.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleUtils {
   @NonNull
   public static Lifecycle lifecycleOf(LifecycleRegistryOwner owner) {
      return owner.getLifecycle();
   }
}
