package com.android.cast.dlna.dmc.control;

// SHELL: generated placeholder, to be replaced by the real class
public class CastSubscriptionCallback {
    public void dispatchEventedValue(org.fourthline.cling.model.gena.GENASubscription a0, org.fourthline.cling.support.lastchange.EventedValue a1) {}
}
