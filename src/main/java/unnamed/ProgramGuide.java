package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ProgramGuide {
    public String getKey() { return null; }
    public java.util.List<unnamed.ProgramEntry> getEntries() { return null; }
    public static unnamed.ProgramGuide parse(String a0, Object a1, Object a2) { return null; }
}
