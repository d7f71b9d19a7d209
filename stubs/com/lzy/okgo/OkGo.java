package com.lzy.okgo;

// SHELL: generated placeholder, to be replaced by the real class
public class OkGo {
}
