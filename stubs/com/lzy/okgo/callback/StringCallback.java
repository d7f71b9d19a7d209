package com.lzy.okgo.callback;

// SHELL: generated placeholder, to be replaced by the real class
public class StringCallback {
}
