package com.rensanix.android.tv.cast;

import android.net.Uri;

import com.github.catvod.net.OkHttp;
import com.rensanix.android.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ArgRunnable;
import unnamed.CastDevice;
import unnamed.LocalServer;
import unnamed.ThreeArgRunnable;
import unnamed.ViewActionRunnable;

/**
 * Finds the app on the other devices of this device's network: each address of the network of its
 * local server (the same last-byte range, the same port) is asked for its "device" route, one per
 * thread; the devices that answer (this one left out) reach the listener on the main thread.
 */
public class ScanTask {

    public interface Listener {

        void onFind(List<CastDevice> devices);
    }

    private final Listener listener;
    private final List<CastDevice> devices = new ArrayList<>();
    private final OkHttpClient client = OkHttp.client(1000);
    /** The probes' own threads: an address that doesn't answer holds one for a second, and the app's pool is not held up. */
    private static final ExecutorService probes = Executors.newFixedThreadPool(32);

    public ScanTask(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        // The scan and its wait for all probes run off the main thread.
        App.execute(new ViewActionRunnable(this, 12));
    }

    public static void runScan(ScanTask task) {
        Uri self = Uri.parse(LocalServer.Holder.INSTANCE.getUrl(""));
        String host = self.getHost();
        String prefix = host.substring(0, host.lastIndexOf('.') + 1);
        // 254 probes, for last bytes 1 to 254, with 0 and 255 skipped. Each probe counts down
        // exactly once, whatever its outcome.
        CountDownLatch latch = new CountDownLatch(254);
        for (int i = 1; i < 255; i++) probes.execute(new ThreeArgRunnable(task, latch, "http://" + prefix + i + ":" + self.getPort() + "/device", 14));
        try {
            latch.await();
        } catch (InterruptedException e) {
            // If interrupted, the listener is never called.
            return;
        }
        // after each answer's handleText, which was posted before its count down
        App.post(new ArgRunnable(task, task.devices, 20));
    }

    /** One address: its answer goes to handleText on the main thread. */
    public static void probe(ScanTask task, CountDownLatch latch, String url) {
        try (Response response = task.client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Only successful answers are parsed. Timeouts, refusals and error codes only count
            // down.
            if (response.isSuccessful()) App.post(new ArgRunnable(task, response.body().string(), 19));
        } catch (Exception ignored) {
        } finally {
            // In finally, so a failed probe still releases the wait.
            latch.countDown();
        }
    }

    public static void handleText(ScanTask task, String text) {
        try {
            CastDevice device = App.gson().fromJson(text, CastDevice.class);
            // devices is touched only on the main thread. contains goes by CastDevice's equals to
            // drop a device that answered twice.
            if (device.ip != null && !device.ip.equals(LocalServer.Holder.INSTANCE.getAddress()) && !task.devices.contains(device)) task.devices.add(device);
        } catch (Exception ignored) {
        }
    }

    public static void handleList(ScanTask task, List list) {
        task.listener.onFind(list);
    }
}
