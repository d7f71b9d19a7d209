/*
 * Builds strings and debug log lines from prefixes and builders supplied by the caller, and does
 * one map insert keyed by a parameter type. Methods that take a StringBuilder append to it and so
 * change the caller's builder; the others start a new one.
 */
package unnamed;

import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.Map;

import org.bouncycastle.pqc.crypto.lms.LMSigParameters;

public final class LogMessageBuilder {

    public static String prefixClassName(Object obj, String prefix) {
        // Uses the runtime class, so a subclass instance gives the subclass name; a null obj
        // throws NullPointerException.
        return prefix.concat(obj.getClass().getName());
    }

    public static String appendUrl(String path, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(path));
        return sb.toString();
    }

    public static String appendKey(StringBuilder sb, String suffix) {
        sb.append(KsAdSDK.getAppId());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The log line is prefix followed by the index; tag is the first argument of Log.d.
     */
    public static void logIndexed(int index, String prefix, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        Log.d(tag, sb.toString());
    }

    public static void logHex(int value, String tag, StringBuilder sb) {
        // The hex is unsigned and lowercase: 255 gives ff and -1 gives ffffffff.
        sb.append(Integer.toHexString(value));
        Log.d(tag, sb.toString());
    }

    public static void logConcatenated(String prefix, String value, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    public static void logWithPrefix(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.d(tag, sb.toString());
    }

    public static void putParameter(LMSigParameters parameters, Map map, LMSigParameters value) {
        // The key comes from parameters, but the stored value is the separate value argument,
        // which need not be the same object.
        map.put(parameters.getType(), value);
    }
}
