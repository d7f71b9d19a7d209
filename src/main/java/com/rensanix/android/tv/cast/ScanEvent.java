package com.rensanix.android.tv.cast;

import org.greenrobot.eventbus.EventBus;

/**
 * An address read from a QR code (ScanActivity), posted on the default bus; the settings page takes
 * it as the config address and loads it.
 */
public class ScanEvent {

    private final String address;

    /**
     * Delivered to whichever subscribers are registered on the default bus when it is posted.
     */
    public static void post(String address) {
        EventBus.getDefault().post(new ScanEvent(address));
    }

    public ScanEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
