package com.android.cast.dlna.core.http;

// SHELL: generated placeholder, to be replaced by the real class
public class JettyHttpServer {
    public void startServer() {}
}
