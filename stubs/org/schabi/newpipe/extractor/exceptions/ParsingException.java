/*
 * Stand-in for NewPipe Extractor's exception for content that could not be read.
 */
package org.schabi.newpipe.extractor.exceptions;

public class ParsingException extends Exception {

    public ParsingException(String message) {
        super(message);
    }
}
