/*
 * Stand-in for the hot search list that the search page shows: "hot" answers hot.json, the words in the list's
 * {data: [{title}]} form. Of its words, 海岸线 is found on both the type-1 site (site.json, and the spiders that
 * answer from it) and the type-4 site (video.json).
 */
package backend;

import fi.iki.elonen.NanoHTTPD;

public class Hot implements Backend.Route {

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) {
        return Backend.json(Backend.data("hot"));
    }
}
