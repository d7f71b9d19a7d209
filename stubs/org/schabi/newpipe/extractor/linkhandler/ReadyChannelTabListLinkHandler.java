/*
 * Stand-in for NewPipe Extractor's channel tab address that already knows how to read its tab.
 */
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.tabs.ChannelTabExtractor;

public class ReadyChannelTabListLinkHandler extends ListLinkHandler {

    public interface ChannelTabExtractorBuilder {
        ChannelTabExtractor build(StreamingService service, ListLinkHandler linkHandler);
    }

    private final ChannelTabExtractorBuilder builder;

    /**
     * Takes only the address, while the library's handler is also given the channel id and the
     * tab's name.
     */
    public ReadyChannelTabListLinkHandler(String url, ChannelTabExtractorBuilder builder) {
        super(url);
        this.builder = builder;
    }

    public ChannelTabExtractor getChannelTabExtractor(StreamingService service) {
        return builder.build(service, this);
    }
}
