package com.rensanix.android.tv.gson;

// SHELL: generated placeholder, to be replaced by the real class
public class FilterAdapter {
}
