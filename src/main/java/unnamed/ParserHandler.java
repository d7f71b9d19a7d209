package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ParserHandler {
    public java.util.Map<String, ClassLoader> loaders;
    public void handle(String a0, String a1) {}
}
