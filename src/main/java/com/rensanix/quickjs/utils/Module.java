package com.rensanix.quickjs.utils;

// SHELL: generated placeholder, to be replaced by the real class
public class Module {
    public static void writeToFile(java.io.File a0, byte[] a1) {}
}
