package com.rensanix.android.tv.exception;

// SHELL: generated placeholder, to be replaced by the real class
public class ExtractException extends Exception {
    public ExtractException(Object a0) {}
    public ExtractException() {}
}
