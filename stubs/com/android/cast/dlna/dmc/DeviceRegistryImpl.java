package com.android.cast.dlna.dmc;

// SHELL: generated placeholder, to be replaced by the real class
public class DeviceRegistryImpl {
}
