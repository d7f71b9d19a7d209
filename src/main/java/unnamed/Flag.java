package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class Flag {
    public unnamed.Episode find(String a0, boolean a1) { return null; }
    public Object getEpisodes() { return null; }
    public void getFlag() {}
}
