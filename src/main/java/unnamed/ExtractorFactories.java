package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/**
 * ExtractorsFactory's default methods and its EMPTY factory, written as statics. The setters keep
 * no state: each hands back the factory it was given.
 */
public final class ExtractorFactories {
    /**
     * What ExtractorsFactory.EMPTY creates: no extractors at all.
     */
    public static Extractor[] newExtractors() {
        // A new zero-length array on every call.
        return new Extractor[] {};
    }

    /**
     * The uri and the response headers play no part; the factory's own list comes back.
     */
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(ExtractorsFactory factory, int codecs) {
        // The codecs value is dropped; the same factory comes back so call chains still work.
        return factory;
    }

    public static ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(ExtractorsFactory factory, boolean enabled) {
        // The flag is ignored, as above.
        return factory;
    }

    public static ExtractorsFactory setSubtitleParserFactory(ExtractorsFactory factory, SubtitleParser.Factory subtitleParserFactory) {
        // The parser factory is ignored, as above.
        return factory;
    }
}
