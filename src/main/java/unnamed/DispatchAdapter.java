/*
 * Gathers many small callbacks into one class. Each instance carries a mode and implements media3
 * fade, track-selector, extractor-factory and DRM hooks, java9 double and predicate functions, and
 * an ad callback. Only applyAsDouble(double, double), getGainFactorAt and
 * onTrackSelectionsInvalidated read the mode. The static helpers build strings, index or trim
 * strings from the end, and register elliptic-curve algorithms. That registration uses an
 * attribute map captured once through the nested GeneralEcAttributes provider. Most interface
 * methods hand off straight to helper classes, so what an instance does depends on the interface a
 * caller reaches it through.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import com.alibaba.fastjson2.JSONReader;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.dialog.EpisodeGridDialog;

import java.io.File;
import java.util.Map;

import java9.util.DoubleSummaryStatistics;
import java9.util.Optional;
import java9.util.function.DoubleBinaryOperator;
import java9.util.function.DoubleFunction;
import java9.util.function.DoubleUnaryOperator;
import java9.util.function.ObjDoubleConsumer;
import java9.util.function.Predicate;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.asymmetric.EC;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.math.ec.ECFieldElement;

public final class DispatchAdapter implements DefaultGainProvider.FadeProvider, TrackSelector.InvalidationListener, TrackSelector.Factory, DoubleFunction, DoubleBinaryOperator, ObjDoubleConsumer, DoubleUnaryOperator, DrmSessionManager.DrmSessionReference, AdSdkUtils.Callback, ExtractorsFactory, Predicate {
    /**
     * Read only by the three switches below. A value that none of them names takes each switch's
     * default branch.
     */
    public final int mode;

    public DispatchAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Indexes from the end: i of 1 gives the last char, so charAt(1, "abc") is 'c'. An i of 0, a
     * negative i, or an i above the length throws StringIndexOutOfBoundsException.
     */
    public static char charAt(int i, String str) {
        return str.charAt(str.length() - i);
    }

    /**
     * Subtracts start, scales by scale, then adds base. For example (5, 1, 2, 3) gives (5 - 1) * 2 + 3 =
     * 11.
     */
    public static float scaleAndOffset(float value, float start, float scale, float base) {
        return ((value - start) * scale) + base;
    }

    /**
     * Adds the string's hashCode to hash and then multiplies, in int arithmetic that wraps on
     * overflow. For example, hashMix("a", 0, 31) is (0 + 97) * 31 = 3007.
     */
    public static int hashMix(String str, int hash, int multiplier) {
        return (hash + str.hashCode()) * multiplier;
    }

    public static String appendFile(File file, String str) {
        // Appends the file through StringBuilder.append(Object), so its toString form follows str
        // and a null file adds the text "null". A null str throws NullPointerException.
        return new StringBuilder(str).append(file).toString();
    }

    public static String appendMessage(IllegalArgumentException illegalArgumentException, StringBuilder sb) {
        // Mutates the caller's builder, so text already in it stays in front. A null message
        // appends the text "null".
        sb.append(illegalArgumentException.getMessage());
        return sb.toString();
    }

    public static String appendChar(String str, char c) {
        return new StringBuilder(str).append(c).toString();
    }

    /**
     * Drops front chars from the front and end chars from the end. trimEnds("abcdef", 1, 2) gives
     * "cde". It throws when end + front exceeds the length.
     */
    public static String trimEnds(String str, int end, int front) {
        return str.substring(front, str.length() - end);
    }

    public static String appendUri(String str, Uri uri) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String appendOid(String str, ASN1ObjectIdentifier aSN1ObjectIdentifier, String str2) {
        // Puts the OID's toString form between the two strings.
        return new StringBuilder(str).append(aSN1ObjectIdentifier).append(str2).toString();
    }

    public static String appendWithChar(StringBuilder sb, String str, char c) {
        // Appends to the caller's builder and returns its whole text, not only the two parts added
        // here.
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String readInfo(StringBuilder sb, String str, String str2, JSONReader jSONReader) {
        // The reader's info receives all the text accumulated in the builder, not only the two
        // strings added here. Whatever info builds from it is returned.
        sb.append(str);
        sb.append(str2);
        return jSONReader.info(sb.toString());
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static Map registerEcAlgorithms(String str, String str2, String str3, String str4, ConfigurableProvider configurableProvider) {
        // Registers two key and class-name pairs, in the given order, both pointing at the one
        // captured EC attribute map, and returns that map. If capture found no map, null is passed
        // and returned.
        configurableProvider.addAlgorithm(str, str2, GeneralEcAttributes.MAP);
        configurableProvider.addAlgorithm(str3, str4, GeneralEcAttributes.MAP);
        return GeneralEcAttributes.MAP;
    }

    public static ECFieldElement curveEquation(ECFieldElement eCFieldElement, ECFieldElement eCFieldElement2, ECFieldElement eCFieldElement3) {
        // Computes a squared plus b plus c in the field's arithmetic; only the first argument is
        // squared.
        return eCFieldElement.square().add(eCFieldElement2).add(eCFieldElement3);
    }

    @Override // java9.util.function.ObjDoubleConsumer
    public void accept(Object obj, double d) {
        ((DoubleSummaryStatistics) obj).accept(d);
    }

    @Override // java9.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateOps.and(this, predicate);
    }

    @Override // java9.util.function.DoubleUnaryOperator
    public DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleOperators.andThenOperator(this, doubleUnaryOperator);
    }

    @Override // java9.util.function.DoubleFunction
    public Object apply(double d) {
        // Boxes the primitive the same way for every mode.
        return Double.valueOf(d);
    }

    @Override // java9.util.function.DoubleUnaryOperator
    public double applyAsDouble(double d) {
        // Delegates to DoubleOperators.identityValue, whatever the mode.
        return DoubleOperators.identityValue(d);
    }

    @Override // java9.util.function.DoubleBinaryOperator
    public double applyAsDouble(double left, double right) {
        // Mode 8 returns the smaller value and every other mode the larger. For example, (2.0,
        // 5.0) gives 2.0 under mode 8 and 5.0 otherwise. A NaN argument gives NaN either way.
        switch (this.mode) {
            case 8:
                return Math.min(left, right);
            default:
                return Math.max(left, right);
        }
    }

    @Override // java9.util.function.Predicate
    public Predicate negate() {
        return PredicateOps.negate(this);
    }

    @Override // java9.util.function.DoubleUnaryOperator
    public DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleOperators.composeOperator(this, doubleUnaryOperator);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Takes the default extractor array from ExtractorFactories. The Uri overload below routes
        // through a different helper.
        return ExtractorFactories.newExtractors();
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        // Builds a fresh DefaultTrackSelector on each call, whatever the mode.
        return new DefaultTrackSelector(context);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return ExtractorFactories.experimentalSetCodecsToParseWithinGopSampleDependencies(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public float getGainFactorAt(long index, long duration) {
        // Mode 0 gives an equal-power fade-in, mode 1 a linear fade-out, and any other mode a
        // linear fade-in. Each is evaluated at the same index and duration.
        switch (this.mode) {
            case 0:
                return DefaultGainProvider.FADE_IN_EQUAL_POWER.getGainFactorAt(index, duration);
            case 1:
                return DefaultGainProvider.FADE_OUT_LINEAR.getGainFactorAt(index, duration);
            default:
                return DefaultGainProvider.FADE_IN_LINEAR.getGainFactorAt(index, duration);
        }
    }

    @Override // java9.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateOps.or(this, predicate);
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        // Ignores this instance and its mode and delegates to the shared EmptyDrmSessionReference
        // release.
        EmptyDrmSessionReference.release();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }

    @Override // java9.util.function.Predicate
    public boolean test(Object obj) {
        // True only when the Optional holds a value. A non-Optional argument throws
        // ClassCastException and a null one throws NullPointerException.
        return ((Optional) obj).isPresent();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        // Passes this adapter and the renderer on to RendererUtil.
        RendererUtil.addRendererListener(this, renderer);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Mode 4 is the preload manager's listener, every other mode the download helper's; both
        // ignore the invalidation.
        switch (this.mode) {
            case 4:
                return;
            default:
                return;
        }
    }

    @Override // com.rensanix.android.tv.lvdou.AdSdkUtils.Callback
    public void onEvent(int i) {
        // Forwards the event code unchanged to EpisodeGridDialog, for every mode.
        EpisodeGridDialog.onAdEvent(i);
    }

    /**
     * EC keeps its shared attribute map private; EC.Mappings hands that map to the provider it
     * configures, so this provider keeps the first attribute map it is given.
     */
    static final class GeneralEcAttributes implements ConfigurableProvider {
        /**
         * Captured once when the nested class initializes, then shared by every
         * registerEcAlgorithms call.
         */
        static final Map MAP = capture();

        /**
         * Stays null until a map-taking addAlgorithm call supplies a non-null map.
         */
        Map attributes;

        static Map capture() {
            // A throwaway provider receives the whole configuration, so no algorithm is registered
            // anywhere by this capture.
            GeneralEcAttributes provider = new GeneralEcAttributes();
            new EC.Mappings().configure(provider);
            return provider.attributes;
        }

        public void addAlgorithm(String key, String className, Map attributes) {
            // While no map is held, each call stores what it gets. The first non-null map is kept,
            // and later calls leave it unchanged.
            if (this.attributes == null) {
                this.attributes = attributes;
            }
        }

        public void addAlgorithm(String type, ASN1ObjectIdentifier oid, String className, Map attributes) {
            // Routes the OID form into the same capture, so a map passed alongside an OID is seen
            // as well.
            addAlgorithm(type, className, attributes);
        }

        /**
         * The remaining members do nothing or return empty defaults, which lets configure run to
         * its end while only the attribute map is kept.
         */
        public void setParameter(String parameterName, Object parameter) {
        }

        public void addAlgorithm(String key, String className) {
        }

        public void addAlgorithm(String type, ASN1ObjectIdentifier oid, String className) {
        }

        public boolean hasAlgorithm(String type, String name) {
            return false;
        }

        public void addKeyInfoConverter(ASN1ObjectIdentifier oid, AsymmetricKeyInfoConverter keyInfoConverter) {
        }

        public AsymmetricKeyInfoConverter getKeyInfoConverter(ASN1ObjectIdentifier oid) {
            return null;
        }

        public void addAttributes(String key, Map attributeMap) {
        }
    }
}
