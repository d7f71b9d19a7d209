package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class CollectActivity$2 {
}
