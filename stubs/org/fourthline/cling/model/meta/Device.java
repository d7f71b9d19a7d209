/*
 * Stand-in for cling's UPnP device: a renderer on the network, known by its unique device name and shown by its
 * friendly name.
 */
package org.fourthline.cling.model.meta;

public class Device {

    private final String udn;
    private final String friendlyName;

    public Device(String udn, String friendlyName) {
        this.udn = udn;
        this.friendlyName = friendlyName;
    }

    public String getUdn() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
