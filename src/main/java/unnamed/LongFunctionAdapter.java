/*
 * One class that serves many small callback roles for media3, java9 streams, Material shapes,
 * logging and ad events. Only createExtractors(), onEvent and the two-argument applyAsLong branch
 * on kind; the other overrides ignore it. Most extractor setters forward this instance to helper
 * classes. The static helpers build strings, read ASN.1 integers, index lists from the end and
 * fill maps, and none of them depend on kind. A kind the role does not expect falls to each
 * switch's default branch.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.android.cast.dlna.core.Logger;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.activity.KeepActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import java9.lang.Longs;
import java9.util.LongSummaryStatistics;
import java9.util.function.LongBinaryOperator;
import java9.util.function.LongFunction;
import java9.util.function.LongUnaryOperator;
import java9.util.function.ObjLongConsumer;

import okio.Path;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.xmlpull.mxp1.MXParser;

public final class LongFunctionAdapter implements AdSdkUtils.Callback, Consumer, Logger.Printer, ObjLongConsumer, LongBinaryOperator,
        LongFunction, LongUnaryOperator, LoudnessCodecController.LoudnessParameterUpdateListener,
        ShapeAppearanceModel.CornerSizeUnaryOperator, ExtractorsFactory, ProgressiveMediaExtractor.Factory,
        Id3Decoder.FramePredicate {
    /**
     * An unmatched value reaches every default: kind 5, for example, gives MP3 extractors,
     * MainActivity events and the maximum.
     */
    public final int kind;

    public LongFunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Reads element i as an ASN.1 INTEGER; intValueExact throws when the value does not fit in an
     * int instead of truncating it.
     */
    public static int intAt(ASN1Sequence aSN1Sequence, int i) {
        return ASN1Integer.getInstance(aSN1Sequence.getObjectAt(i)).intValueExact();
    }

    /**
     * i counts from the end starting at 1, so an i of 1 returns the last element; an i of 0 or
     * above the size throws IndexOutOfBoundsException.
     */
    public static Object elementFromEnd(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Places the int between the two strings, so (7, "a", "b") gives "a7b".
     */
    public static String concatInt(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * Appends the exception's toString, which is its class name plus any message, not its stack
     * trace.
     */
    public static String concatException(String str, IOException iOException) {
        return new StringBuilder(str).append(iOException).toString();
    }

    /**
     * StringBuffer locks on each append, but the result equals str + str2 + str3.
     */
    public static String concatBuffered(String str, String str2, String str3) {
        return new StringBuffer(str).append(str2).append(str3).toString();
    }

    public static String concat(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Appends to the caller's sb, value first, so the builder keeps the text: a builder holding
     * "x=" with ("ms", 5) returns "x=5ms".
     */
    public static String appendLong(StringBuilder sb, String str, long value) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    /**
     * The path goes after the string, the reverse of the parameter order.
     */
    public static String concatPath(Path path, String str) {
        return new StringBuilder(str).append(path).toString();
    }

    public static String appendPrintable(MXParser parser, char c, StringBuffer stringBuffer) {
        // printable is protected and reads no parser state, so a subclass hands out its result.
        stringBuffer.append(new MXParser() { String printableOf(char ch) { return printable(ch); } }.printableOf(c));
        // Returns the buffer's whole contents, not only the newly added text.
        return stringBuffer.toString();
    }

    /**
     * Builds str, first, str2, second, str3 in that order, so (1, 2, "[", ",", "]") gives "[1,2]".
     */
    public static StringBuilder builderWithInts(int first, int second, String str, String str2, String str3) {
        return new StringBuilder(str).append(first).append(str2).append(second).append(str3);
    }

    public static StringBuilder builderOf(String str) {
        // A null str appends the four letters null.
        return new StringBuilder().append(str);
    }

    /**
     * first is stored under str and second under str2. If both keys are equal, second wins because it is put
     * second.
     */
    public static void putPair(int first, HashMap hashMap, String str, int second, String str2) {
        hashMap.put(str, first);
        hashMap.put(str2, second);
    }

    /**
     * A LinkedHashMap iterates str before str2 when both keys are new; putting an existing key
     * again keeps its old position.
     */
    public static void putPairLinked(int first, LinkedHashMap linkedHashMap, String str, int second, String str2) {
        linkedHashMap.put(str, first);
        linkedHashMap.put(str2, second);
    }

    @Override // java9.util.function.LongUnaryOperator
    public final LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        // This instance goes to LongUnaryOperators as the first operator, so that helper decides
        // how the two operators chain.
        return LongUnaryOperators.andThen(this, longUnaryOperator);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // MaskableFrameLayout's mask clamps absolute corner sizes; other sizes pass unchanged.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override // java9.util.function.LongUnaryOperator
    public final long applyAsLong(long value) {
        return LongUnaryOperators.identityValue(value);
    }

    @Override // java9.util.function.LongUnaryOperator
    public final LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        return LongUnaryOperators.compose(this, longUnaryOperator);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Kind 20 gives the Matroska extractors; every other kind, 0 included, gives the MP3 ones.
        switch (this.kind) {
            case 20:
                return MatroskaExtractor.FACTORY.createExtractors();
            default:
                return Mp3Extractor.FACTORY.createExtractors();
        }
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Ignores kind and always uses the MediaParser-backed factory, passing playerId through
        // unchanged.
        return MediaParserExtractorAdapter.FACTORY.createProgressiveMediaExtractor(playerId);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Mp3Extractor's required ID3 frames: COMM and MLLT, or COM and MLL in ID3v2.2.
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override // com.rensanix.android.tv.lvdou.AdSdkUtils.Callback
    public final void onEvent(int i) {
        // Kind 3 sends the event code to KeepActivity; any other kind sends it to MainActivity.
        switch (this.kind) {
            case 3:
                KeepActivity.onAdSdkEvent(i);
                return;
            default:
                MainActivity.onAdSdkEvent(i);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public final Bundle onLoudnessParameterUpdate(Bundle bundle) {
        return LoudnessParams.update(bundle);
    }

    @Override // com.android.cast.dlna.core.Logger.Printer
    public final void print(int i, String str, CharSequence charSequence, Throwable th) {
        // Passes all four arguments unchanged to the library's logcat printer.
        Logger.LOGCAT.print(i, str, charSequence, th);
    }

    @Override // java9.util.function.ObjLongConsumer
    public final void accept(Object obj, long value) {
        ((LongSummaryStatistics) obj).accept(value);
    }

    @Override // java9.util.function.LongFunction
    public final Object apply(long value) {
        // Boxes the value; Long.valueOf may return a cached instance for values from -128 to 127.
        return Long.valueOf(value);
    }

    @Override // java9.util.function.LongBinaryOperator
    public final long applyAsLong(long left, long right) {
        // Kind 9 takes the minimum, kind 11 the sum and any other kind the maximum, so (3, 8)
        // gives 3, 11 or 8.
        switch (this.kind) {
            case 9:
                return Math.min(left, right);
            case 11:
                return Longs.sum(left, right);
            default:
                return Math.max(left, right);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // This method and the two setters below pass this instance to ExtractorFactories and
        // return its result.
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return ExtractorFactories.experimentalSetCodecsToParseWithinGopSampleDependencies(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }

    /**
     * The HlsExtractorFactory role, apart from LongFunctionAdapter because its setters share names with
     * ExtractorsFactory's but return the other type. It extracts through MediaParser.
     */
    public static final class Hls implements HlsExtractorFactory {
        @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
        public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
            // Every HLS chunk goes to the MediaParser-backed factory with all arguments passed
            // through.
            return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
        }

        @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
        public final HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean enabled) {
            // This setter and the three methods below pass this factory to
            // HlsExtractorFactoryHelper and return its result.
            return HlsExtractorFactoryHelper.withFlag(this, enabled);
        }

        @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
        public final HlsExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
            return HlsExtractorFactoryHelper.withIntOption(this, i);
        }

        @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
        public final Format getOutputTextFormat(Format format) {
            return HlsExtractorFactoryHelper.withFormat(this, format);
        }

        @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
        public final HlsExtractorFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
            return HlsExtractorFactoryHelper.withSubtitleParserFactory(this, factory);
        }
    }
}
