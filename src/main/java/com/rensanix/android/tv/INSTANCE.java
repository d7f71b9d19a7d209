package com.rensanix.android.tv;

// SHELL: generated placeholder, to be replaced by the real class
public class INSTANCE {
}
