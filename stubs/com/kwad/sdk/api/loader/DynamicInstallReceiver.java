/*
 * Stand-in for the Kuaishou ad SDK's receiver for its plugin installs. Ad services are not rebuilt: it hears the
 * broadcast and does nothing.
 */
package com.kwad.sdk.api.loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DynamicInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
