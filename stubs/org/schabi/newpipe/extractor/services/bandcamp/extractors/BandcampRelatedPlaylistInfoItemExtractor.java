/*
 * Stand-in for NewPipe Extractor's Bandcamp reader of one related album, from its element.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import org.jsoup.nodes.Element;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;

public class BandcampRelatedPlaylistInfoItemExtractor implements PlaylistInfoItemExtractor {

    private final Element relatedAlbum;

    public BandcampRelatedPlaylistInfoItemExtractor(Element relatedAlbum) {
        this.relatedAlbum = relatedAlbum;
    }

    @Override
    public String getName() {
        return relatedAlbum.text().trim();
    }

    @Override
    public String getUrl() {
        return relatedAlbum.attr("href");
    }
}
