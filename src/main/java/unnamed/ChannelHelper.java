package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ChannelHelper {
    public static void prepare() {}
}
