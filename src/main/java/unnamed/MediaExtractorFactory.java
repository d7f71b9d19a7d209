/*
 * Holds small static helpers for building strings, boxing unsigned array elements for Kotlin
 * functions, filling maps and writing debug logs, plus an instance type that serves as both a text
 * length counter and a media3 extractor factory. Each static helper works only on its arguments
 * and keeps no state. An instance keeps only its type code, which is set once in the constructor.
 * The no-argument extractor call picks TS extractors for type 5 and WAV extractors for any other
 * type. The Uri-aware call and the three configuration setters all forward to ExtractorFactories,
 * passing this instance.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.util.Log;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.android.material.textfield.TextInputLayout;
import com.kwad.sdk.commercial.CommercialEvent;
import com.superad.ad_lib.NewAdIdUtil;

import java.io.File;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.text.UStringsKt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.json.JSONObject;

public final class MediaExtractorFactory implements TextInputLayout.LengthCounter, ExtractorsFactory {
    /**
     * Chooses the extractors returned by the no-argument createExtractors: 5 gives TS and any
     * other value gives WAV. It is final, so the choice never changes after construction.
     */
    public final int type;

    public MediaExtractorFactory(int type) {
        this.type = type;
    }

    public static int addThenSubtract(int first, int second, int third, int fourth) {
        // Example: (10, 5, 3, 2) gives 10 + 5 - 3 - 2 = 10. Results beyond the int range wrap
        // around without an error.
        return first + second - third - fourth;
    }

    // Unsigned comparison: flipping the sign bit maps unsigned order onto signed order.
    public static int compareUnsigned(long left, long right) {
        // Example: -1 (all bits set, the largest unsigned value) against 1 becomes Long.MAX_VALUE
        // against Long.MIN_VALUE + 1, so the result is positive.
        return Long.compare(left ^ Long.MIN_VALUE, right ^ Long.MIN_VALUE);
    }

    public static int optIntOrDefault(String defaultValue, JSONObject json, String key) {
        // The default text is parsed on every call, even when the key is present, so non-numeric
        // default text throws NumberFormatException. optInt returns the parsed default when the
        // key is missing or its value can't be read as a number.
        return json.optInt(key, new Integer(defaultValue).intValue());
    }

    public static CommercialEvent commercialEvent(String value, double amount, String key, String extra) {
        // The first argument sets the category, amount sets the ratio, and key with extra form the
        // message. The builder ends up with the message step applied last.
        return CommercialEvent.create().setCategory(value).setRatio(amount).setMessage(key, extra);
    }

    public static Object getFromEnd(int offset, List list) {
        // The offset counts back from the end: with four elements, offset 1 reads index 3. An
        // offset of 0, or one larger than the size, gives an index outside the list.
        return list.get(list.size() - offset);
    }

    public static Object applyToUByte(byte[] array, int index, Function1 function) {
        // Java cannot name the unsigned types' box methods; parsing the unsigned text gives the same box.
        return function.invoke(UStringsKt.toUByteOrNull(Integer.toString(Byte.toUnsignedInt(array[index]))));
    }

    public static Object applyToUInt(int[] array, int index, Function1 function) {
        // Example: -1 is printed as "4294967295", which parses to the largest UInt. The text is
        // always a valid in-range unsigned number, so the function gets a box and never null.
        return function.invoke(UStringsKt.toUIntOrNull(Integer.toUnsignedString(array[index])));
    }

    public static Object applyToULong(long[] array, int index, Function1 function) {
        return function.invoke(UStringsKt.toULongOrNull(Long.toUnsignedString(array[index])));
    }

    public static Object applyToUShort(short[] array, int index, Function1 function) {
        // Short.toUnsignedInt maps -1 to 65535 first, so the parsed text stays within the UShort
        // range.
        return function.invoke(UStringsKt.toUShortOrNull(Integer.toString(Short.toUnsignedInt(array[index]))));
    }

    public static String concatWithInt(int number, String prefix, String middle, String suffix, String head) {
        // head comes first, then prefix, number, middle and suffix. Example: number 7 with "a",
        // "b", "c" and head "h" gives "ha7bc".
        return head.concat(new StringBuilder(prefix).append(number).append(middle).append(suffix).toString());
    }

    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String surroundLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String surroundFile(String prefix, File file, String suffix) {
        // The file is appended through its toString, which is its path.
        return new StringBuilder(prefix).append(file).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        // The caller's builder is changed, and the returned string also holds whatever the builder
        // contained before the call.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static Map userAgentHeader(List values) {
        // Builds a one-entry map from "User-Agent" to the given list. A null list makes
        // requireNonNull throw before anything is stored.
        Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("User-Agent", values)};
        HashMap headers = new HashMap<>(1);
        Map.Entry entry = entries[0];
        Object key = entry.getKey();
        Objects.requireNonNull(key);
        Object value = entry.getValue();
        Objects.requireNonNull(value);
        if (headers.put(key, value) != null) {
            throw new IllegalArgumentException(FunctionAdapter.concatObject(key, "duplicate key: "));
        }
        // The wrapper rejects changes, so callers receive a read-only view of the single header.
        return Collections.unmodifiableMap(headers);
    }

    public static void putXmssMtParameters(int height, int layers, ASN1ObjectIdentifier treeDigest, HashMap map, Integer key) {
        // Any parameters already stored under the same key are replaced.
        map.put(key, new XMSSMTParameters(height, layers, treeDigest));
    }

    public static void logWithInt(int value, String tag, StringBuilder builder) {
        // The number stays in the caller's builder after the log line is written.
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    public static void logWithBoolean(String prefix, boolean value, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void putWithCsjId(HashMap map, String key, String value, String idKey) {
        map.put(key, value);
        // The id goes in after the value, so when idKey equals key the stored value is overwritten
        // by the id.
        map.put(idKey, NewAdIdUtil.getInstance().getCsjId());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void putWithKsId(HashMap map, String key, String value, String idKey) {
        map.put(key, value);
        // Same order as the getCsjId variant, but the id comes from getKsId.
        map.put(idKey, NewAdIdUtil.getInstance().getKsId());
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // TextInputLayout's default counter: the text's length, 0 for no text.
        return editable != null ? editable.length() : 0;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 5 is the only special case here; every other code, including unknown ones, falls
        // back to WAV.
        switch (this.type) {
            case 5:
                return TsExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                // Every type, listed or not, takes this same delegate path.
                return ExtractorFactories.createExtractors(this, uri, map);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        // This and the two setters below return whatever ExtractorFactories returns for this
        // instance; none of them changes the type field.
        return ExtractorFactories.experimentalSetCodecsToParseWithinGopSampleDependencies(this, codecFlags);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }
}
