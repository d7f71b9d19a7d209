/*
 * Stand-in for android-cast-dlna's local HTTP server, which lets a renderer fetch local files. The server is not
 * rebuilt: serving ends at once.
 */
package com.android.cast.dlna.core.http;

public class JettyHttpServer {

    /** Serves until stopped, on a thread of its own. */
    public void serve() {
    }
}
