package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ChannelItem {
    public Object cachedResult;
    public Object guide;
    public Object resolvedUrl;
    public static Object copyOf(unnamed.ChannelItem a0) { return null; }
    public Object getGuide() { return null; }
    public Object getItems() { return null; }
    public String getName() { return null; }
    public Object getUrl() { return null; }
    public java.util.List<String> getUrls() { return null; }
    public void setMode(int a0) {}
}
