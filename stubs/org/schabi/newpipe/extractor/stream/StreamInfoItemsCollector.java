/*
 * Stand-in for NewPipe Extractor's collector of stream lists.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class StreamInfoItemsCollector extends InfoItemsCollector<StreamInfoItem, StreamInfoItemExtractor> {

    public static StreamInfoItem item(StreamInfoItemExtractor extractor) throws ParsingException {
        return new StreamInfoItem(extractor.getName(), extractor.getUrl(), extractor.getUploadDate());
    }

    @Override
    public StreamInfoItem extract(StreamInfoItemExtractor extractor) throws ParsingException {
        // Reads only the name, URL and upload date, far fewer fields than the library's collector
        // fills.
        return item(extractor);
    }
}
