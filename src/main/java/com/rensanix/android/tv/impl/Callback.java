package com.rensanix.android.tv.impl;

/**
 * The outcome of a background job, reported on the main thread. A success with a result falls back to
 * the plain success, so a caller only overrides the form it needs.
 */
public abstract class Callback {

    public void success(String result) {
        success();
    }

    public void success() {
    }

    public void error(String msg) {
    }
}
