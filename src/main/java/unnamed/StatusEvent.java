package unnamed;

/**
 * An EventBus event that tells a status and its code (ToastRunnable 9 posts TIMEOUT). No screen waits
 * for it, so it only carries its fields.
 */
public class StatusEvent {

    public enum Type {
        /**
         * TIMEOUT is the only type. code travels beside it, and this class gives it no meaning.
         */
        TIMEOUT
    }

    public final Type type;
    public final int code;

    public StatusEvent(Type type, int code) {
        this.type = type;
        this.code = code;
    }
}
