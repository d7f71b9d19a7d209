package com.rensanix.android.tv.ui.custom;

// SHELL: generated placeholder, to be replaced by the real class
public class CustomTextListener {
}
