/*
 * Fixed fallbacks for playlist item extractors: an empty description and the NORMAL type, whatever
 * extractor is passed.
 */
package unnamed;

import javax.annotation.Nonnull;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.Description;

public final class PlaylistDefaults {
   @Nonnull
   public static Description getDescription(PlaylistInfoItemExtractor extractor) throws ParsingException {
      // The extractor is not read and nothing is thrown, despite the ParsingException clause.
      return Description.EMPTY_DESCRIPTION;
   }

   @Nonnull
   public static PlaylistInfo.PlaylistType getPlaylistType(PlaylistInfoItemExtractor extractor) throws ParsingException {
      return PlaylistInfo.PlaylistType.NORMAL;
   }
}
