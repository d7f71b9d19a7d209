package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class BooleanCallback {
    public void onResult(boolean a0) {}
}
