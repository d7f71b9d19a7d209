/*
 * Wraps an action string in an event and posts it on the EventBus default instance. The six
 * constants share one prefix and differ only in their suffix.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Media control actions.
 * Event bus event carrying a media control action.
 */
public final class MediaActionEvent {

    // --- Constants ---

    public static final String ACTION_PLAY = "com.aiyf.app.ys" + ".play";

    public static final String ACTION_PAUSE = "com.aiyf.app.ys" + ".pause";

    public static final String ACTION_PREV = "com.aiyf.app.ys" + ".prev";

    public static final String ACTION_NEXT = "com.aiyf.app.ys" + ".next";

    public static final String ACTION_STOP = "com.aiyf.app.ys" + ".stop";

    public static final String ACTION_UPDATE = "com.aiyf.app.ys" + ".update";

    // --- Fields ---

    public final String action;

    // --- Constructor ---

    public MediaActionEvent(String action) {
        this.action = action;
    }

    // --- Public API ---

    public static void post(String action) {
        // Any string is accepted, not only the six constants, and each call posts a fresh event.
        EventBus.getDefault().post(new MediaActionEvent(action));
    }
}
