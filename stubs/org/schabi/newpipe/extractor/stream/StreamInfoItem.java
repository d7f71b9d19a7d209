/*
 * Stand-in for NewPipe Extractor's stream of a list: a video or a song, with its upload date when known.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.localization.DateWrapper;

public class StreamInfoItem extends InfoItem {

    private final DateWrapper uploadDate;

    public StreamInfoItem(String name, String url, DateWrapper uploadDate) {
        super(name, url);
        this.uploadDate = uploadDate;
    }

    public DateWrapper getUploadDate() {
        return uploadDate;
    }
}
