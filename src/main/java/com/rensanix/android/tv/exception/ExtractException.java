package com.rensanix.android.tv.exception;

// SHELL: generated placeholder, to be replaced by the real class
public class ExtractException {
    public ExtractException(Object a0) {}
    public ExtractException() {}
}
