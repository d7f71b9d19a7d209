/*
 * Stand-in for NewPipe Extractor's reader of one playlist of a list.
 */
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.InfoItemExtractor;

public interface PlaylistInfoItemExtractor extends InfoItemExtractor {
}
