package unnamed;

import com.android.cast.dlna.dmc.DeviceRegistryImpl;

import org.fourthline.cling.model.meta.Device;

// Runs one of two DeviceRegistryImpl callbacks for a device, chosen by mode
public final class DeviceTask implements Runnable {

    public final int mode;
    public final DeviceRegistryImpl registry;
    public final Device device;

    public DeviceTask(DeviceRegistryImpl registry, Device device, int mode) {
        this.mode = mode;
        this.registry = registry;
        this.device = device;
    }

    @Override
    public void run() {
        switch (mode) {
            // Mode 0 picks the first callback; every other value, negative ones included, falls
            // through to the second.
            case 0 -> DeviceRegistryImpl.a(registry, device);
            default -> DeviceRegistryImpl.b(registry, device);
        }
    }
}
