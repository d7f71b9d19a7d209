package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class Flag {
    public unnamed.Episode find(String a0, boolean a1) { return null; }
    public java.util.List getEpisodes() { return null; }
    public String getFlag() { return null; }
}
