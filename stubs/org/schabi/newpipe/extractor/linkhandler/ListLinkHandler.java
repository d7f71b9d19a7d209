/*
 * Stand-in for NewPipe Extractor's address of a list page.
 */
package org.schabi.newpipe.extractor.linkhandler;

public class ListLinkHandler {

    private final String url;

    public ListLinkHandler(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
