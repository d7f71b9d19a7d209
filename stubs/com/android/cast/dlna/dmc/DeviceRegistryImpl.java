/*
 * Stand-in for android-cast-dlna's device registry: the renderers found on the network. Discovery itself is not
 * rebuilt: a device comes in by deviceAdded (as a stand-in renderer that a test starts does), and the listener
 * hears each change on the main thread.
 */
package com.android.cast.dlna.dmc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.Device;

public class DeviceRegistryImpl {

    public interface OnDeviceRegistryListener {
        void onDeviceAdded(Device device);

        void onDeviceRemoved(Device device);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private OnDeviceRegistryListener listener;

    public void setOnDeviceRegistryListener(OnDeviceRegistryListener listener) {
        this.listener = listener;
    }

    public List<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void deviceAdded(Device device) {
        devices.add(device);
        handler.post(() -> notifyDeviceAdded(device));
    }

    public void deviceRemoved(Device device) {
        devices.remove(device);
        handler.post(() -> notifyDeviceRemoved(device));
    }

    public void notifyDeviceAdded(Device device) {
        if (listener != null) listener.onDeviceAdded(device);
    }

    public void notifyDeviceRemoved(Device device) {
        if (listener != null) listener.onDeviceRemoved(device);
    }
}
