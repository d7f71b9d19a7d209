package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class StringConcat {
    public static String join(String a0, String a1, String a2) { return null; }
}
