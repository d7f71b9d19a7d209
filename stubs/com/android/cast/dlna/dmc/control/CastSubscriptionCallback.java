package com.android.cast.dlna.dmc.control;

// SHELL: generated placeholder, to be replaced by the real class
public class CastSubscriptionCallback {
}
