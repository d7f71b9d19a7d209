/*
 * Stand-in for cling's event subscription: a controller's subscription to the events of a device's service.
 */
package org.fourthline.cling.model.gena;

public class GENASubscription {
}
