package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ProgramEntry {
    public Object selected;
    public Object checkSelected() { return null; }
}
