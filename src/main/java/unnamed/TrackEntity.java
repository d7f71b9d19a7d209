package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class TrackEntity {
    public Object adaptive;
    public Object group;
    public Object id;
    public Object key;
    public Object player;
    public Object selected;
    public Object track;
    public TrackEntity(int a0, String a1) {}
    public TrackEntity() {}
}
