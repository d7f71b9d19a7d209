/*
 * Stand-in for the TVBus live P2P engine. The engine, a native library, is not rebuilt: its serving loop ends at
 * once, as there is nothing to serve.
 */
package com.tvbus.engine;

public class TVCore {

    /** The engine's serving loop, which runs on a thread of its own until the engine stops. */
    public void run() {
    }
}
