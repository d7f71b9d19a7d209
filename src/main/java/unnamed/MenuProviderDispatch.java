/*
 * Both menu callbacks do nothing and ignore the provider, leaving the given menu unchanged.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderDispatch {
    public static void dispatchPrepareMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void dispatchCreateMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
