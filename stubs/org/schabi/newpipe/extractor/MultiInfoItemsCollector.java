/*
 * Stand-in for NewPipe Extractor's collector of mixed lists: streams become stream items, playlists playlist items, and any
 * other item a plain one.
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public class MultiInfoItemsCollector extends InfoItemsCollector<InfoItem, InfoItemExtractor> {

    @Override
    public InfoItem extract(InfoItemExtractor extractor) throws ParsingException {
        if (extractor instanceof StreamInfoItemExtractor) return StreamInfoItemsCollector.item((StreamInfoItemExtractor) extractor);
        if (extractor instanceof PlaylistInfoItemExtractor) return new PlaylistInfoItem(extractor.getName(), extractor.getUrl());
        return new InfoItem(extractor.getName(), extractor.getUrl());
    }
}
