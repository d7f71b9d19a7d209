/*
 * Stand-in for NewPipe Extractor's note shown with some content (a fact check, a public-health panel).
 */
package org.schabi.newpipe.extractor;

public class MetaInfo {

    private final String title;

    public MetaInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
