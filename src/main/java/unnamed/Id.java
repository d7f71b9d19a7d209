package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class Id {
    public Object getValue() { return null; }
    public void setValue(String a0) {}
}
