package unnamed;

/**
 * Makes sure the app's notification channels exist before a download posts to its own channel.
 */
public class ChannelHelper {

    public static void prepare() {
        // Android 8 and later show no notification posted to a channel that doesn't exist.
        DialogToastHelper.createChannel();
    }
}
