/*
 * Stand-in for NewPipe Extractor's text of a description, with the format it is written in.
 */
package org.schabi.newpipe.extractor.stream;

public class Description {

    public static final int PLAIN_TEXT = 3;
    public static final Description EMPTY_DESCRIPTION = new Description("", PLAIN_TEXT);

    private final String content;
    private final int type;

    public Description(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
