/*
 * Static helpers that take an HlsExtractorFactory together with a setting and hand back one of
 * their arguments unchanged. The three with-methods return the given factory, and withFormat
 * returns the given format.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class HlsExtractorFactoryHelper {

  @CanIgnoreReturnValue
  public static HlsExtractorFactory withSubtitleParserFactory(
      HlsExtractorFactory factory, SubtitleParser.Factory subtitleParserFactory) {
    return factory;
  }

  @CanIgnoreReturnValue
  public static HlsExtractorFactory withFlag(HlsExtractorFactory factory, boolean enabled) {
    return factory;
  }

  @CanIgnoreReturnValue
  public static HlsExtractorFactory withIntOption(HlsExtractorFactory factory, int option) {
    return factory;
  }

  /**
   * Returns the same Format instance it receives, so a caller's reference is unaffected.
   */
  public static Format withFormat(HlsExtractorFactory factory, Format format) {
    return format;
  }
}
