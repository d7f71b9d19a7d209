/*
 * Bundles many small functions in one class: an instance implements several functional interfaces
 * at once, and its type field picks the behaviour where it is read, while static helpers build
 * strings, do integer arithmetic and handle Bouncy Castle ASN.1 values. Type steps in for
 * createExtractors (3 FLAC, 6 FLV, others fragmented MP4), test (0 OptionalInt, 1 OptionalLong,
 * others OptionalDouble) and the two-int applyAsInt (18 min, 20 sum, others max). The remaining
 * instance methods ignore type and forward to helper classes or the library, so one object can
 * stand in as a Predicate, an ExtractorsFactory or an IntUnaryOperator.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.activity.HistoryActivity;

import java.util.Map;

import java9.lang.Integers;
import java9.util.IntSummaryStatistics;
import java9.util.OptionalDouble;
import java9.util.OptionalInt;
import java9.util.OptionalLong;
import java9.util.function.IntBinaryOperator;
import java9.util.function.IntFunction;
import java9.util.function.IntUnaryOperator;
import java9.util.function.ObjIntConsumer;
import java9.util.function.Predicate;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class FunctionAdapter implements Predicate, ExtractorsFactory, AdSdkUtils.Callback, Id3Decoder.FramePredicate, IntBinaryOperator, ObjIntConsumer, IntFunction, IntUnaryOperator {
    /**
     * Read only by createExtractors, negate, test and applyAsInt(int, int); a value singled out by
     * one of them lands in the default branch of the others.
     */
    public final int type;

    public FunctionAdapter(int type) {
        this.type = type;
    }

    /**
     * Integer division, then remainder, then offset: computeIndex(1234, 10, 10, 5) gives 123 % 10
     * + 5 = 8. A zero divisor or modulus throws ArithmeticException, and a negative value gives a
     * negative remainder.
     */
    public static int computeIndex(int value, int divisor, int modulus, int offset) {
        return value / divisor % modulus + offset;
    }

    /**
     * Computed in long arithmetic, where overflow wraps without error: Long.MAX_VALUE, 2, 0, 0
     * gives -2.
     */
    public static long computeLong(long first, long second, long third, long fourth) {
        return first * second + third + fourth;
    }

    /**
     * The ints come first among the parameters but go after the strings in the result:
     * concatWithInts(3, 4, "w=", ",h=") gives "w=3,h=4".
     */
    public static String concatWithInts(int first, int second, String prefix, String suffix) {
        return new StringBuilder(prefix)
                .append(first)
                .append(suffix)
                .append(second)
                .toString();
    }

    /**
     * Changes the builder passed in and returns its whole content, not just the appended part; a
     * start past text's length throws StringIndexOutOfBoundsException.
     */
    public static String appendSubstring(int start, String text, StringBuilder builder) {
        builder.append(text.substring(start));
        return builder.toString();
    }

    public static String appendInt(int value, StringBuilder builder) {
        builder.append(Integer.toString(value));
        return builder.toString();
    }

    public static String concatObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends the Class object's text, such as "class java.lang.String", not its simple name; a
     * null value throws NullPointerException.
     */
    public static String appendClassName(Object value, StringBuilder builder) {
        builder.append(value.getClass());
        return builder.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatException(String prefix, Exception exception) {
        return new StringBuilder(prefix).append(exception).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    // FlowKt.noImpl() always throws; the return only satisfies the compiler
    public static KotlinNothingValueException throwNoImpl() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * The elements become a DERSequence added to target, and a new empty vector is returned;
     * elements itself is not cleared.
     */
    public static ASN1EncodableVector wrapSequence(ASN1EncodableVector elements, ASN1EncodableVector target) {
        target.add(new DERSequence(elements));
        return new ASN1EncodableVector();
    }

    public static byte[] getOctetsCopy(ASN1Sequence sequence, int index) {
        // The result goes through Arrays.clone, so writing into it leaves the array from getOctets
        // untouched, unlike getOctets below.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    public static byte[] getOctets(ASN1Sequence sequence, int index) {
        return ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets();
    }

    /**
     * Feeds one int into the IntSummaryStatistics passed as the first argument; an object of any
     * other class throws ClassCastException.
     */
    public void accept(Object stats, int value) {
        ((IntSummaryStatistics) stats).accept(value);
    }

    public Predicate and(Predicate predicate) {
        return PredicateOps.and(this, predicate);
    }

    public IntUnaryOperator andThen(IntUnaryOperator after) {
        return IntUnaryOperators.andThen(this, after);
    }

    public Object apply(int value) {
        // Boxes the int; type plays no part here.
        return Integer.valueOf(value);
    }

    public int applyAsInt(int value) {
        return IntUnaryOperators.passThrough(value);
    }

    public IntUnaryOperator compose(IntUnaryOperator before) {
        return IntUnaryOperators.compose(this, before);
    }

    @Override
    public Extractor[] createExtractors() {
        // Only 3 and 6 are singled out; every other type, 0 included, yields the fragmented MP4
        // extractors.
        switch (this.type) {
            case 3:
                return FlacExtractor.FACTORY.createExtractors();
            case 6:
                return FlvExtractor.FACTORY.createExtractors();
            default:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
        }
    }

    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Defers to Media3's shared NO_FRAMES_PREDICATE with the same arguments, whatever type is.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        return ExtractorFactories.experimentalSetCodecsToParseWithinGopSampleDependencies(this, codecFlags);
    }

    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    public Predicate negate() {
        // Every branch returns PredicateOps.negate(this), so type changes nothing here.
        switch (this.type) {
            case 0:
                return PredicateOps.negate(this);
            case 1:
                return PredicateOps.negate(this);
            default:
                return PredicateOps.negate(this);
        }
    }

    public void onEvent(int event) {
        // Forwards each event code to HistoryActivity.onAdSdkEvent, whatever type is.
        HistoryActivity.onAdSdkEvent(event);
    }

    public Predicate or(Predicate predicate) {
        return PredicateOps.or(this, predicate);
    }

    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }

    public boolean test(Object value) {
        // The object must match the type's cast: type 1 given an OptionalInt throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return ((OptionalInt) value).isPresent();
            case 1:
                return ((OptionalLong) value).isPresent();
            default:
                return ((OptionalDouble) value).isPresent();
        }
    }

    @Override
    public int applyAsInt(int first, int second) {
        // With first 7 and second 3, type 18 gives 3, type 20 gives 10, and any other type, 0
        // included, gives 7.
        switch (this.type) {
            case 18:
                return Math.min(first, second);
            case 20:
                return Integers.sum(first, second);
            default:
                return Math.max(first, second);
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this, the uri and the map together to ExtractorFactories.createExtractors.
        return ExtractorFactories.createExtractors(this, uri, map);
    }
}
