package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ProgramGuide {
    public Object getEntries() { return null; }
    public static Object parse(String a0, Object a1, Object a2) { return null; }
}
