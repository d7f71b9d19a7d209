package com.lzy.okgo.model;

// SHELL: generated placeholder, to be replaced by the real class
public class Response {
}
