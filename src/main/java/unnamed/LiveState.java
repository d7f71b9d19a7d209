package unnamed;

/** Where the live screen's source stands: loading, loaded, or failed to load. */
public enum LiveState {
    /**
     * Declaration order fixes ordinal(), so reordering changes any stored or compared ordinals.
     */
    LOADING, READY, ERROR
}
