/*
 * Stand-in for NewPipe Extractor's video stream, with its resolution.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream extends Stream {

    private final String resolution;

    public VideoStream(String content, MediaFormat format, String resolution) {
        super(content, format);
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }
}
