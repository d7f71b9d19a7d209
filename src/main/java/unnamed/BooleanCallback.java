package unnamed;

/**
 * A yes or no answer of a background check, heard on the main thread.
 */
public interface BooleanCallback {
    void onResult(boolean value);
}
