package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class Episode {
    public String getName() { return null; }
}
