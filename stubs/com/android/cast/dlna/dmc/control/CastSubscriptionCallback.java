/*
 * Stand-in for android-cast-dlna's event subscription callback: it hears each value that a subscribed renderer
 * reports (play state, volume ...) on the main thread.
 */
package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.support.lastchange.EventedValue;

public abstract class CastSubscriptionCallback {

    public abstract void onReceived(GENASubscription subscription, EventedValue<?> value);
}
