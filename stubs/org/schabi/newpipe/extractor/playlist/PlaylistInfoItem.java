/*
 * Stand-in for NewPipe Extractor's playlist of a list.
 */
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.InfoItem;

public class PlaylistInfoItem extends InfoItem {

    public PlaylistInfoItem(String name, String url) {
        super(name, url);
    }
}
