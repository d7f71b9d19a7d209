package com.rensanix.android.tv.ui.fragment;

// SHELL: generated placeholder, to be replaced by the real class
public class INSTANCE {
}
