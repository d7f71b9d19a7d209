/*
 * Stand-in for NewPipe Extractor's text helpers: reading "key=value" pairs of a query.
 */
package org.schabi.newpipe.extractor.utils;

public class Parser {

    public static String[] splitPair(String text) {
        return text.split("=", 2);
    }

    public static boolean isPair(String[] pair) {
        return pair.length == 2;
    }

    public static String pairKey(String[] pair) {
        return pair[0];
    }

    public static String pairValue(String[] pair) {
        return pair[1];
    }
}
