package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class PlaybackController {
    public Object cached;
    public Object getCurrent() { return null; }
    public void setUrl(String a0) {}
    public static class Holder {
    }

}
