package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ChannelItem {
    public Object cachedResult;
    public unnamed.ProgramGuide guide;
    public Object resolvedUrl;
    public static unnamed.ChannelItem copyOf(unnamed.ChannelItem a0) { return null; }
    public unnamed.ProgramGuide getGuide() { return null; }
    public java.util.List<unnamed.ChannelItem> getItems() { return null; }
    public String getName() { return null; }
    public String getUrl() { return null; }
    public java.util.List<String> getUrls() { return null; }
    public void setMode(int a0) {}
}
