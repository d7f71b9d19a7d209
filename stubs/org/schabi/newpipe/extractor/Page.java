/*
 * Stand-in for NewPipe Extractor's next page of a list, by its address.
 */
package org.schabi.newpipe.extractor;

public class Page {

    private final String url;

    public Page(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
