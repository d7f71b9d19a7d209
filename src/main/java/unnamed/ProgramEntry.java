package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ProgramEntry {
    public boolean selected;
    public boolean checkSelected() { return false; }
}
