/*
 * Four static helpers each take a DashChunkSource.Factory and return without changing it. Three
 * return the factory itself and ignore their second argument; withFormat returns the Format it was
 * given. @CanIgnoreReturnValue lets callers discard the result.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.dash.DashChunkSource;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DashFactoryHelper {

  @CanIgnoreReturnValue
  public static DashChunkSource.Factory withSubtitleParser(
      DashChunkSource.Factory factory, SubtitleParser.Factory subtitleParserFactory) {
    return factory;
  }

  @CanIgnoreReturnValue
  public static DashChunkSource.Factory withEnabled(
      DashChunkSource.Factory factory, boolean enabled) {
    return factory;
  }

  @CanIgnoreReturnValue
  public static DashChunkSource.Factory withLimit(DashChunkSource.Factory factory, int maxSize) {
    return factory;
  }

    /**
     * The factory argument is not read, so the result is always cea608Format as passed, null
     * included.
     */
    public static Format withFormat(DashChunkSource.Factory factory, Format cea608Format) {
      return cea608Format;
    }
}
