/*
 * Stand-in for NewPipe Extractor's YouTube reader of a channel tab that is a playlist.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.tabs.ChannelTabExtractor;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;

public class YoutubeChannelTabPlaylistExtractor extends ChannelTabExtractor {
    public YoutubeChannelTabPlaylistExtractor(StreamingService service, ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }
}
