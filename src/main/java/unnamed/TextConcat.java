package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class TextConcat {
    public static Object join(String a0, String a1) { return null; }
}
