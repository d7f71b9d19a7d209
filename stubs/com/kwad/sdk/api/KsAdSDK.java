/*
 * Stand-in for the Kuaishou ad SDK's entry point. Ad services are not rebuilt: the SDK is never set up, so it has
 * no app id.
 */
package com.kwad.sdk.api;

public class KsAdSDK {

    public static String getAppId() {
        return "";
    }
}
