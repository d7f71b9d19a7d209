package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// SHELL: generated placeholder, to be replaced by the real class
// (the class loaders of the config's jars, by key: the video path reads the one under "" for the
// parses of type 2 and 3; loading a jar into it, handle, is the spider area's)
public class ParserHandler {
    public final Map<String, ClassLoader> loaders = new ConcurrentHashMap<>();
    public void handle(String a0, String a1) {}
}
