package com.lzy.okgo.utils;

// SHELL: generated placeholder, to be replaced by the real class
public class OkLogger {
}
