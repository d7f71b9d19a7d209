/*
 * Stand-in for NewPipe Extractor's reader of one tab of a channel (videos, playlists ...).
 */
package org.schabi.newpipe.extractor.channel.tabs;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;

/**
 * Unlike the library's tab extractor, which is a list extractor that fetches pages of items, this
 * stub only keeps its service and link handler.
 */
public abstract class ChannelTabExtractor {

    private final StreamingService service;
    private final ListLinkHandler linkHandler;

    protected ChannelTabExtractor(StreamingService service, ListLinkHandler linkHandler) {
        this.service = service;
        this.linkHandler = linkHandler;
    }

    public StreamingService getService() {
        return service;
    }

    public ListLinkHandler getLinkHandler() {
        return linkHandler;
    }
}
