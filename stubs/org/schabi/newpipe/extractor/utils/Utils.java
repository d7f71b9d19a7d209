/*
 * Stand-in for NewPipe Extractor's small text helpers.
 */
package org.schabi.newpipe.extractor.utils;

import java.util.Map;

public class Utils {

    public static String[] newStringArray(int size) {
        return new String[size];
    }

    /** "key" + separator + "value". */
    public static String joinEntry(String separator, Map.Entry<?, ?> entry) {
        return entry.getKey() + separator + entry.getValue();
    }

    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
