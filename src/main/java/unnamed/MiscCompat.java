package unnamed;

import android.icu.util.TimeZone;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * This class is used for performing the following operations:
 *
 * <ol>
 *   <li>Just put entries into a {@link Map} instance.</li>
 *   <li>Getting a {@link TimeZone} instance for the zone id UTC.</li>
 *   <li>Creates a {@link LocaleList}.</li>
 *   <li>Create a {@link Spanned} instance out of HTML text.</li>
 *   <li>Tests text against a {@link Predicate}</li>
 * </ol>
 *
 */
public final class MiscCompat {

    /**
     * Parses an HTML string into styled text.
     */
    public static Spanned htmlToSpanned(String text) {
        // In the legacy mode block elements are separated by blank lines.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean matches(String textToBeMatched, Predicate pattern) {
        return pattern.test(textToBeMatched);
    }

    /**
     * putIfAbsent keeps an existing mapping, so the first class registered under a key wins.
     */
    public static void putAliasJa(Class cls, Map mapping) {
        mapping.putIfAbsent("JA1", cls);
    }

    public static void putAliasJo(Class cls, Map mapping) {
        mapping.putIfAbsent("JO1", cls);
    }

    /**
     * Reverse mapping from class to alias; a class already present keeps its earlier alias.
     */
    public static void putReverseJa(Class cls, Map mapping) {
        mapping.putIfAbsent(cls, "JA1");
    }

    public static void putReverseJo(Class cls, Map mapping) {
        mapping.putIfAbsent(cls, "JO1");
    }

    /**
     * Creates a new {@link LocaleList} from the given locales.
     */
    public static LocaleList newLocaleList(Locale[] locale) {
        return new LocaleList(locale);
    }

    /**
     * Gets the {@link TimeZone} corresponding to the time zone identifier UTC.
     */
    public static TimeZone utcTimeZone() {
        // An unknown id would give the GMT zone, but UTC is always recognised.
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Puts the class under the given key unless the key is already present.
     */
    public static void putEntry(Map schemaDefinitions, String key, Class schemaClass) {
        schemaDefinitions.putIfAbsent(key, schemaClass);
    }
}
