package org.chromium.net;

// SHELL: generated placeholder, to be replaced by the real class
// Stands in for Chromium's AndroidTelephonyManagerBridge, which the served Cronet does not hold.
public class AndroidTelephonyManagerBridge {
    /**
     * Empty here; Chromium's bridge starts listening for the phone's service state.
     */
    public void listenTelephonyServiceState() {}
}
