/*
 * HTTP route contract: matchesUri says whether a uri is claimed, and serve answers it with a
 * NanoHTTPD response.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;

public interface RouteHandler {
    boolean matchesUri(String uri);

    NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session, String uri, HashMap map);
}
