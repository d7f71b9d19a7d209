/*
 * One class serves as several media3 callbacks and an ad-event callback, and kind chooses how it
 * behaves; it also holds unrelated static helpers for arithmetic, string building, logging and
 * provider registration. The same kind value drives both invoke and createExtractors, so a given
 * kind has its listed effect only in the method that checks for it. The merge and onEvent methods
 * and the remaining factory methods ignore kind and delegate to other classes. Several string
 * helpers return the builder's text and also leave that text in the builder, so callers can keep
 * appending to it.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.lvdou.dialog.BlurbDialog;
import com.lzy.okgo.utils.OkLogger;

import java.security.Key;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.UInt;
import kotlin.ranges.IntRange;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ExtractorSelector implements ExtractorsFactory, ListenerSet.Event, AdSdkUtils.Callback, BundledChunkExtractor.ManifestFormatMerger {
    /**
     * Picks the branch in invoke (18 to 21, otherwise the provider listener) and in
     * createExtractors (6, 7, 9, otherwise AMR); no other method reads it.
     */
    public final int kind;

    public ExtractorSelector(int kind) {
        this.kind = kind;
    }

    // Shared arithmetic, string-building and registration helpers.
    public static int scaledOffset(int value, int start, int step, int base) {
        // Integer division truncates toward zero: value 25, start 5, step 10 and base 1 give 20 /
        // 10 + 1 = 3. A step of zero throws ArithmeticException.
        return (value - start) / step + base;
    }

    /**
     * Unsigned values above Integer.MAX_VALUE come back as negative ints, and the sum wraps: UInt
     * 4294967295 parses to -1, so adding 1 gives 0.
     */
    public static int addToUInt(UInt value, int i) {
        // Java cannot name UInt's unbox method; its text is the unsigned value.
        return Integer.parseUnsignedInt(value.toString()) + i;
    }

    public static int endPlus(IntRange range, int i) {
        // Unboxes the inclusive end; for the range 0..9 and i = 1 the result is 10.
        return range.getEndInclusive().intValue() + i;
    }

    public static String appendException(Exception e, StringBuilder builder) {
        // toString gives the exception's class name plus its message, if it has one; the returned
        // string is the whole builder, not just the exception text, and the builder keeps what was
        // appended.
        builder.append(e.toString());
        return builder.toString();
    }

    public static String concatClassName(String s, CipherParameters parameters) {
        // getName gives the fully qualified name of the runtime class with no "class " prefix,
        // unlike the key helpers below.
        return s.concat(parameters.getClass().getName());
    }

    public static String appendIntAndChar(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }

    public static String appendKeyClass(Key key, StringBuilder builder, String s) {
        // Appending a Class uses its toString, so the text starts with "class " or "interface "
        // before the qualified name.
        builder.append(key.getClass());
        builder.append(s);
        return builder.toString();
    }

    public static String appendKeySpecClass(KeySpec spec, StringBuilder builder, String s) {
        builder.append(spec.getClass());
        builder.append(s);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithLong(String s, long l, String s2) {
        // Seeded with s, so "took ", 42 and "ms" give "took 42ms".
        return new StringBuilder(s).append(l).append(s2);
    }

    public static StringBuilder newBuilderWithStrings(String s, String s2, String s3) {
        return new StringBuilder(s).append(s2).append(s3);
    }

    public static StringBuilder addAlgorithmWithSuffix(StringBuilder builder, String s, ConfigurableProvider provider, String s2,
            ASN1ObjectIdentifier identifier) {
        // The order matters: s is appended before toString, so the registered value is the
        // builder's earlier text plus s. The caller's builder keeps that text, and a fresh empty
        // builder is returned for the next entry.
        builder.append(s);
        provider.addAlgorithm(s2, identifier, builder.toString());
        return new StringBuilder();
    }

    public static StringBuilder addAlgorithmAlias(StringBuilder builder, ASN1ObjectIdentifier identifier, ConfigurableProvider provider,
            String s, String s2) {
        // The identifier is appended through its toString, which gives the dotted OID, and the
        // resulting text becomes the key that maps to s; the returned builder starts with s2,
        // ready for the next registration.
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), s);
        return new StringBuilder().append(s2);
    }

    public static StringBuilder addAlgorithmAndStart(ConfigurableProvider provider, String s, String s2, String s3,
            ASN1ObjectIdentifier identifier) {
        // Registers s and s2 against identifier, then returns a new builder seeded with s3 for the
        // next chained call.
        provider.addAlgorithm(s, identifier, s2);
        return new StringBuilder().append(s3);
    }

    public static ArrayList putNewLinkedList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        // put replaces and drops any list already stored for key, and the new empty list is
        // returned for the caller to fill; in a LinkedHashMap, a key that is replaced keeps its
        // original position.
        map.put(key, list);
        return list;
    }

    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static void logWarning(int i, String s, String tag) {
        // The message is s followed by i, so "size=" and 3 give "size=3".
        Log.w(tag, new StringBuilder(s).append(i).toString());
    }

    public static void logElapsed(long start, StringBuilder builder, String s, String tag) {
        // Elapsed wall-clock milliseconds, so start must come from System.currentTimeMillis; if
        // the clock changes between the two reads, the result can be negative.
        builder.append(System.currentTimeMillis() - start);
        builder.append(s);
        OkLogger.v(tag, builder.toString());
    }

    public static void appendRange(StringBuilder builder, int i, String s, int i1, String s2) {
        // Writes i, s, i1 and s2 in that order, so 1, "-", 5 and ")" give "1-5)"; nothing is
        // returned and the builder holds the text.
        builder.append(i);
        builder.append(s);
        builder.append(i1);
        builder.append(s2);
    }

    public static int sum(int i, int i1, int i2, int i3) {
        // Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
        return i + i1 + i2 + i3;
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public Format merge(Format format, Format format2) {
        return FormatMerger.merge(format, format2);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Kinds 18 to 21 cast obj to AudioOutput.Listener. Every other kind, the extractor kinds
        // included, casts it to AudioOutputProvider.Listener, so a listener of the wrong type
        // throws ClassCastException.
        switch (this.kind) {
            case 18:
                ((AudioOutput.Listener) obj).onUnderrun();
                return;
            case 19:
                ((AudioOutput.Listener) obj).onReleased();
                return;
            case 20:
                ((AudioOutput.Listener) obj).onOffloadDataRequest();
                return;
            case 21:
                ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
                return;
            default:
                ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
                return;
        }
    }

    @Override // com.rensanix.android.tv.lvdou.AdSdkUtils.Callback
    public void onEvent(int event) {
        // Ignores kind; every instance forwards the event code to BlurbDialog.
        BlurbDialog.onAdEvent(event);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Kind 6 gives AC-3, 7 gives AC-4 and 9 gives ADTS; any other value, 8 included, falls
        // through to AMR. Each call builds fresh extractors from that format's factory.
        switch (this.kind) {
            case 6:
                return Ac3Extractor.FACTORY.createExtractors();
            case 7:
                return Ac4Extractor.FACTORY.createExtractors();
            case 9:
                return AdtsExtractor.FACTORY.createExtractors();
            default:
                return AmrExtractor.FACTORY.createExtractors();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this instance to ExtractorFactories together with the uri and the response-header
        // map.
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return ExtractorFactories.experimentalSetCodecsToParseWithinGopSampleDependencies(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }
}
