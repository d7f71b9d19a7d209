package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ErrorMessages {
    public static Object appendMessage(Exception a0, StringBuilder a1) { return null; }
}
