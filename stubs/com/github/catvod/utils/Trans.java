/*
 * Stand-in for the CatVod SDK's Chinese script conversion, over the platform's ICU transliterators. Names
 * are shown in traditional characters only when the language setting (Prefers "language") is 2.
 */
package com.github.catvod.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

public class Trans {

    /** True when no conversion is wanted. */
    public static boolean pass() {
        int fallback = !Locale.getDefault().getLanguage().equals("zh") ? 0 : Locale.getDefault().getCountry().equals("CN") ? 1 : 2;
        return Prefers.getInt("language", fallback) != 2;
    }

    public static String s2t(String text) {
        return text == null || pass() ? text : Transliterator.getInstance("Hans-Hant").transliterate(text);
    }

    public static String t2s(String text) {
        return text == null ? null : Transliterator.getInstance("Hant-Hans").transliterate(text);
    }
}
