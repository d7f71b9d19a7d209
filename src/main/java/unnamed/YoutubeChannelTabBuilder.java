/*
 * Supplies ready channel-tab link handlers with a YouTube playlist tab extractor, building a fresh
 * one from the given service and link handler on each call; it holds no state and is Serializable.
 */
package unnamed;

import java.io.Serializable;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.tabs.ChannelTabExtractor;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.linkhandler.ReadyChannelTabListLinkHandler;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabPlaylistExtractor;

public final class YoutubeChannelTabBuilder implements ReadyChannelTabListLinkHandler.ChannelTabExtractorBuilder, Serializable {

    @Override
    public final ChannelTabExtractor build(StreamingService service, ListLinkHandler linkHandler) {
        return new YoutubeChannelTabPlaylistExtractor(service, linkHandler);
    }
}
