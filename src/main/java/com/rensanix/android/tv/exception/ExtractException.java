package com.rensanix.android.tv.exception;

/**
 * A play address that couldn't be extracted; its message is shown to the user as it is.
 */
public class ExtractException extends Exception {

    /**
     * The message must read well as it stands, since it reaches the user unchanged.
     */
    public ExtractException(String message) {
        super(message);
    }
}
