package org.fourthline.cling.model.meta;

// SHELL: generated placeholder, to be replaced by the real class
public class Device {
}
