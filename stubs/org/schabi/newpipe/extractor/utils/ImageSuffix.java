/*
 * Stand-in for NewPipe Extractor's suffix that picks one size of an image at a service.
 */
package org.schabi.newpipe.extractor.utils;

public class ImageSuffix {

    private final String suffix;

    public ImageSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
