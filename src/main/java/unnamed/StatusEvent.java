package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class StatusEvent {
    public StatusEvent(Type a0, int a1) {}
    public enum Type {
        TIMEOUT
    }

}
