package com.tvbus.engine;

// SHELL: generated placeholder, to be replaced by the real class
public class TVCore {
    public void stop() {}
}
