package unnamed;

/**
 * A message the server pushed to the app; App logs it.
 */
public class PushEvent {

    public final String message;

    public PushEvent(String message) {
        this.message = message;
    }
}
