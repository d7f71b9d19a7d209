package unnamed;

import com.android.cast.dlna.dmc.DeviceRegistryImpl;

import org.fourthline.cling.model.meta.Device;

// Tells the DeviceRegistryImpl listener that a device came (mode 0) or went, on the thread that runs it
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
            // Mode 0 tells of an added device; every other value, negative ones included, falls
            // through to a removed one.
            case 0 -> registry.notifyDeviceAdded(device);
            default -> registry.notifyDeviceRemoved(device);
        }
    }
}
