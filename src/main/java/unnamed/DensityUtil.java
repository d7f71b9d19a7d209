/*
 * Reads display metrics, the configuration and strings through the application object; only isLand
 * uses the caller's context instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.rensanix.android.tv.App;

/**
 * Screen sizes and strings from the app's resources.
 */
public class DensityUtil {

    public static DisplayMetrics getDisplayMetrics() {
        return App.get().getResources().getDisplayMetrics();
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 3 dp gives 4.5, which
        // rounds up to 5.
        return Math.round(dp * getDisplayMetrics().density);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static String getString(int resId) {
        return App.get().getString(resId);
    }

    public static boolean isLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPad() {
        // A smallest width of 600 dp or more counts as a pad here, whatever the current
        // orientation.
        return App.get().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
