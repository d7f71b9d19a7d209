package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel() {
        // Importance 3 is the platform's default level; the id must stay fixed so existing
        // notifications keep their channel.
        return new NotificationChannel("111111", "channel_appdownloader", 3);
    }
}
