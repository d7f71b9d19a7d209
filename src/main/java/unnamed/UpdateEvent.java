package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class UpdateEvent {
    public static void history() {}
    public static void notifyDone() {}
    public static void notifyStart() {}
    public static void postChange() {}
    public static void postRefresh() {}
    public static void postUpdate() {}
    public UpdateEvent(UpdateType a0) {}
    public enum UpdateType {
        WALL
    }

}
