package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ListUtil {
    public static void update(java.util.List a0) {}
}
