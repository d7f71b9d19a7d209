package org.fourthline.cling.model.gena;

// SHELL: generated placeholder, to be replaced by the real class
public class GENASubscription {
}
