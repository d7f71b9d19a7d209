package unnamed;

import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.Map;

import org.bouncycastle.pqc.crypto.lms.LMSigParameters;

/**
 * Small string and log helpers shared across libraries.
 */
public final class LogMessageBuilder {

    public static String prefixClassName(Object obj, String str) {
        // The prefix comes first, then the class name; a null obj throws.
        return str.concat(obj.getClass().getName());
    }

    public static String appendUrl(String str, StringBuilder sb) {
        // The builder is changed in place as well as returned as a string.
        sb.append(UMLogUtils.makeUrl(str));
        return sb.toString();
    }

    public static String appendKey(StringBuilder sb, String str) {
        sb.append(KsAdSDK.getAppId());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The log line is tag followed by the index; message is the first argument of Log.d.
     */
    public static void logIndexed(int i, String tag, String message) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(i);
        Log.d(message, sb.toString());
    }

    public static void logHex(int i, String str, StringBuilder sb) {
        // The value is written in lowercase hex with no 0x prefix and no padding.
        sb.append(Integer.toHexString(i));
        Log.d(str, sb.toString());
    }

    public static void logConcatenated(String tag, String value, String message) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(value);
        Log.d(message, sb.toString());
    }

    public static void logWithPrefix(StringBuilder sb, String str, String str2) {
        sb.append(str);
        Log.d(str2, sb.toString());
    }

    public static void putParameter(LMSigParameters parameters, Map map, LMSigParameters value) {
        // The key is the type field of parameters, so a second entry with the same type replaces
        // the first.
        map.put(parameters.getType(), value);
    }
}
