/*
 * Stand-in for android-cast-dlna's cast manager: the one device registry of the process (a renderer comes in by
 * its deviceAdded; there is no network discovery) and casting, which hands a URL and its title to the renderer.
 */
package com.android.cast.dlna.dmc;

import org.fourthline.cling.model.meta.Device;

public class DLNACastManager {

    private static DLNACastManager instance;

    private final DeviceRegistryImpl registry = new DeviceRegistryImpl();

    public static synchronized DLNACastManager getInstance() {
        if (instance == null) instance = new DLNACastManager();
        return instance;
    }

    public DeviceRegistryImpl getRegistry() {
        return registry;
    }

    public void cast(Device device, String url, String title) {
        device.play(url, title);
    }
}
