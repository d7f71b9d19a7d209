/*
 * Small helpers that read a map's "s" entry, with an empty string as the default, and a locale
 * list's first locale.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;
import java.util.Map;

public final class BundleLocaleUtils {
    public static Object getStringValue(Map map) {
        return map.getOrDefault("s", "");
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
