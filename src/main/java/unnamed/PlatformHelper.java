/*
 * Static one-line wrappers over Android and java.time calls for notification channels, receiver
 * registration, audio focus, job scheduling, vibration, media seeking, date formatting and
 * symbolic links. Each forwards its arguments to one platform call and returns that call's result,
 * if any, with no checks of its own.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class PlatformHelper {
    public static void disableVibration(NotificationChannel self) {
        self.enableVibration(false);
    }

    public static void clearSound(NotificationChannel self) {
        // Passing null for both the sound URI and the audio attributes leaves the channel with no
        // sound.
        self.setSound(null, null);
    }

    public static void hideBadge(NotificationChannel self) {
        self.setShowBadge(false);
    }

    public static NotificationChannel createDownloadChannel() {
        // On Android an app cannot change an existing channel's sound, vibration or lights after
        // creating it, so those settings must be applied before registering the channel with
        // NotificationManager.
        return new NotificationChannel("download_channel", "ksad", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Intent registerReceiverNotExported(Context context, BroadcastReceiver handler, IntentFilter receiverFilter) {
        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver; the returned
        // Intent is the current sticky broadcast matching the filter, or null.
        return context.registerReceiver(handler, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder newTransientFocusBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder self) {
        // Builder setters return the same builder, so the result can be chained.
        return self.setAcceptsDelayedFocusGain(false);
    }

    /**
     * JobIntentService's engine is package-private; its binder comes from the platform
     * JobServiceEngine it extends.
     */
    public static IBinder getBinder(JobServiceEngine self) {
        return self.getBinder();
    }

    public static VibrationEffect createOneShotVibration(long durationMs) {
        // DEFAULT_AMPLITUDE lets the device pick its standard strength; a durationMs of zero or
        // less makes createOneShot throw IllegalArgumentException.
        return VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static DateTimeFormatter dateTimeFormatter() {
        // HH is the 24-hour clock, so 2:05 in the afternoon prints its time part as 14:05.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    }

    public static DateTimeFormatter dayMonthYearFormatter(Locale locale) {
        // MMM prints the locale's short month name, so the same date reads differently per locale.
        return DateTimeFormatter.ofPattern("dd MMM yyyy", locale);
    }

    public static void disableLights(NotificationChannel self) {
        self.enableLights(false);
    }

    public static void seekToClosest(MediaPlayer self, long timeMs) {
        // SEEK_CLOSEST moves to the frame nearest timeMs rather than to a sync frame, which can
        // take longer.
        self.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST);
    }

    public static DateTimeFormatter monthDayYearFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy", locale);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static DateTimeFormatter createIsoFormatter() {
        // zzzz prints the full time-zone name, so the formatter needs a zoned value; formatting a
        // LocalDateTime throws DateTimeException.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSzzzz");
    }

    public static void enqueueJobWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        // Adds the work item to the job that jobInfo describes, scheduling that job if it is not
        // already pending.
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void createSymlink(Path link, Path target, FileAttribute<?>[] attributes) throws IOException {
        // Throws FileAlreadyExistsException, an IOException, when link already exists.
        Files.createSymbolicLink(link, target, attributes);
    }
}
