package unnamed;

/**
 * What the player tells the video screen: a change of its state, or an error with its message.
 */
public final class VideoEvent {

    public static final int PREPARE = 0;
    public static final int READY = 1;
    public static final int BUFFERING = 2;
    public static final int ENDED = 3;
    public static final int ERROR = 4;
    public static final int RENDERED = 5;

    public final int type;
    public final String msg;

    public VideoEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * A state change carries "" rather than null as its message, so msg is never null when an
     * event comes from these factories.
     */
    public static VideoEvent state(int type) {
        return new VideoEvent(type, "");
    }

    /**
     * An error event is the only kind whose msg says something; it is passed on as given.
     */
    public static VideoEvent error(String msg) {
        return new VideoEvent(ERROR, msg);
    }
}
