package com.rensanix.android.tv.exception;

// SHELL: generated placeholder, to be replaced by the real class
public class ExtractException extends Exception {
    public ExtractException(String message) { super(message); }
    public ExtractException() {}
}
