/*
 * Stand-in for NewPipe Extractor's image (a thumbnail, an avatar, a banner) with its size when known.
 */
package org.schabi.newpipe.extractor;

public class Image {

    public static final int HEIGHT_UNKNOWN = -1;
    public static final int WIDTH_UNKNOWN = -1;

    private final String url;
    private final int height;
    private final int width;

    public Image(String url, int height, int width) {
        this.url = url;
        this.height = height;
        this.width = width;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
