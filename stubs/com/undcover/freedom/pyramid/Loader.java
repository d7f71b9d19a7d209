package com.undcover.freedom.pyramid;

// SHELL: generated placeholder, to be replaced by the real class
public class Loader {
}
