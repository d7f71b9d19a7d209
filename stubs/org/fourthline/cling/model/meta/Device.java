/*
 * Stand-in for cling's UPnP device: a renderer on the network, known by its unique device name and shown by its
 * friendly name. As a renderer it keeps what it was last given to play.
 */
package org.fourthline.cling.model.meta;

public class Device {

    private final String udn;
    private final String friendlyName;
    private String url;
    private String title;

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

    /**
     * Not in cling's Device; this stub only stores both.
     */
    public synchronized void play(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public synchronized String getUrl() {
        return url;
    }

    public synchronized String getTitle() {
        return title;
    }
}
