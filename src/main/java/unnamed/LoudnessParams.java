package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class LoudnessParams {
    public static android.os.Bundle update(android.os.Bundle a0) { return null; }
}
