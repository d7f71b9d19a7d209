/*
 * Stand-in for NewPipe Extractor's collector of playlist lists.
 */
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class PlaylistInfoItemsCollector extends InfoItemsCollector<PlaylistInfoItem, PlaylistInfoItemExtractor> {

    @Override
    public PlaylistInfoItem extract(PlaylistInfoItemExtractor extractor) throws ParsingException {
        // Keeps only the name and address; the library's collector also fills thumbnails, uploader
        // and stream count.
        return new PlaylistInfoItem(extractor.getName(), extractor.getUrl());
    }
}
