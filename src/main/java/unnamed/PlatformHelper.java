package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobServiceEngine;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.VibrationEffect;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Static helpers around newer Android APIs.
 */
public final class PlatformHelper {
    /**
     * Channel settings such as this only take effect if applied before the channel is registered
     * with the notification manager.
     */
    public static void disableVibration(NotificationChannel self) {
        self.enableVibration(false);
    }

    public static void clearSound(NotificationChannel self) {
        self.setSound(null, null);
    }

    public static void hideBadge(NotificationChannel self) {
        self.setShowBadge(false);
    }

    // importance 3: default
    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("download_channel", "ksad", 3);
    }

    // flag 4: receiver not exported
    public static Intent registerReceiverNotExported(Context context, BroadcastReceiver handler, IntentFilter receiverFilter) {
        // Without the not-exported flag, other apps could deliver broadcasts to this receiver.
        return context.registerReceiver(handler, receiverFilter, 4);
    }

    // focus gain 2: transient
    public static AudioFocusRequest.Builder newTransientFocusBuilder() {
        return new AudioFocusRequest.Builder(2);
    }

    /**
     * With delayed gain off, a focus request either succeeds or fails immediately and is never
     * granted later.
     */
    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder self) {
        return self.setAcceptsDelayedFocusGain(false);
    }

    /**
     * JobIntentService's engine is package-private; its binder comes from the platform
     * JobServiceEngine it extends.
     */
    public static IBinder getBinder(JobServiceEngine self) {
        return self.getBinder();
    }

    // amplitude -1: default amplitude
    public static VibrationEffect createOneShotVibration(long durationMs) {
        return VibrationEffect.createOneShot(durationMs, -1);
    }

    /**
     * No locale is passed, so the formatter uses the default locale; for example noon on 5 March
     * 2024 formats as 2024-03-05 12:00.
     */
    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    }

    /**
     * The locale controls the month abbreviation, so the same date reads 05 Mar 2024 in English.
     */
    public static DateTimeFormatter dayMonthYearFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("dd MMM yyyy", locale);
    }

    public static void disableLights(NotificationChannel self) {
        self.enableLights(false);
    }

    // mode 3: seek to the closest frame
    public static void seekToClosest(MediaPlayer self, long timeMs) {
        self.seekTo(timeMs, 3);
    }

    /**
     * Same fields as above in US-style order, for example Mar 05, 2024.
     */
    public static DateTimeFormatter monthDayYearFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy", locale);
    }
}
