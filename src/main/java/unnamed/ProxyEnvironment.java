package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ProxyEnvironment {
    public static class Holder {
        public static Object instance;
    }

}
