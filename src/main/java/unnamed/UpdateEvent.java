package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * An EventBus event that tells the screens something changed that they show: the wallpaper, the history, a
 * sync that starts or is done, or the config (refresh, update, change). Each static posts one of its type.
 */
public class UpdateEvent {

    public enum UpdateType {
        WALL, HISTORY, START, DONE, REFRESH, UPDATE, CHANGE
    }

    /**
     * Each static below posts a new event, so subscribers compare type, not identity.
     */
    public final UpdateType type;

    public UpdateEvent(UpdateType type) {
        this.type = type;
    }

    private static void post(UpdateType type) {
        // EventBus delivers on the posting thread unless a subscriber declares another thread
        // mode.
        EventBus.getDefault().post(new UpdateEvent(type));
    }

    public static void history() {
        post(UpdateType.HISTORY);
    }

    public static void notifyStart() {
        post(UpdateType.START);
    }

    public static void notifyDone() {
        post(UpdateType.DONE);
    }

    public static void postRefresh() {
        post(UpdateType.REFRESH);
    }

    public static void postUpdate() {
        post(UpdateType.UPDATE);
    }

    public static void postChange() {
        post(UpdateType.CHANGE);
    }
}
