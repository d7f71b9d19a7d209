package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class Filter {
    public boolean test(Object a0) { return false; }
}
