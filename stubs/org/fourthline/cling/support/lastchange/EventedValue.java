package org.fourthline.cling.support.lastchange;

// SHELL: generated placeholder, to be replaced by the real class
public class EventedValue {
}
