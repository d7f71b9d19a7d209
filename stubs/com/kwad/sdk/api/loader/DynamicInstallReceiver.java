package com.kwad.sdk.api.loader;

// SHELL: generated placeholder, to be replaced by the real class
public class DynamicInstallReceiver {
}
