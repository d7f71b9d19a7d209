/*
 * Stand-in for NewPipe Extractor's playlist page; only its kinds are used here.
 */
package org.schabi.newpipe.extractor.playlist;

public class PlaylistInfo {

    public enum PlaylistType {
        NORMAL, MIX_STREAM, MIX_CHANNEL, MIX_MUSIC, MIX_GENRE
    }
}
