/*
 * Receives a ua string through setUa from whoever produces it.
 */
package com.rensanix.android.tv.impl;

public interface UaCallback {

    void setUa(String ua);
}
