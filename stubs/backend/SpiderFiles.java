/*
 * Stand-in for the places that sites serve their spiders from: "spider/demo.jar" is the jar spider that the
 * build makes from the test tree's spider class (src/test/spider, into backend/spider.jar on the test class
 * path), "spider/demo.js" the JS spider shipped beside this file (spider.js). Both answer from the site API of
 * this server (site/api), whose address the config hands them as their site's ext.
 */
package backend;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

public class SpiderFiles implements Backend.Route {

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) throws Exception {
        String resource = path.equals("demo.jar") ? "spider.jar" : path.equals("demo.js") ? "spider.js" : "";
        InputStream in = resource.isEmpty() ? null : SpiderFiles.class.getResourceAsStream("/backend/" + resource);
        if (in == null) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        byte[] bytes;
        try (InputStream input = in) {
            bytes = input.readAllBytes();
        }
        String type = resource.endsWith(".js") ? "application/javascript; charset=utf-8" : "application/java-archive";
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, type, new ByteArrayInputStream(bytes), bytes.length);
    }
}
