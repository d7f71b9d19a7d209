package com.rensanix.android.tv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.github.catvod.net.OkHttp;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.rensanix.android.tv.databinding.DialogUpdateBinding;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ArgRunnable;
import unnamed.DialogToastHelper;
import unnamed.IntDispatchRunnable;
import unnamed.MultiTaskRunnable;
import unnamed.ToastRunnable;
import unnamed.UpdaterClickListener;

/**
 * The update check. The account API's version record names the newest version, what is new in it and where its
 * file lies; a version newer than this app's is offered. On update the file is downloaded, with its progress in
 * the offer, and handed to the device's installer. A check made by hand (force) also tells when there is
 * nothing newer or the check failed.
 */
public class Updater {

    /** Told, off the main thread, how a check came out. */
    public interface Listener {

        /**
         * newer is true only when the record's version is above this app's versionName. A failed
         * check reports false.
         */
        void onResult(Updater updater, boolean newer);
    }

    /**
     * Static, so a new offer or a later dismiss closes whichever offer is still showing, whatever
     * instance opened it.
     */
    private static AlertDialog dialog;

    private DialogUpdateBinding binding;
    private Activity activity;
    private String version;
    private String desc;
    private String url;
    private File file;
    private boolean force;

    public static Updater create() {
        return new Updater();
    }

    public Updater force() {
        force = true;
        return this;
    }

    /**
     * With force, the progress and the checking toast are posted before the check starts, so the
     * later dismissProgress finds them.
     */
    public void check(Listener listener) {
        if (force) {
            App.post(new ToastRunnable(20)); // showDialog
            App.post(new ToastRunnable(12)); // showChecking
        }
        // The listener runs on the app's worker thread, so it must post any UI work, such as show,
        // to the main thread.
        App.execute(() -> listener.onResult(this, check()));
    }

    private boolean check() {
        boolean newer = false;
        // Stays showLatest only when the record is read and is not newer. Any failure leaves newer
        // false.
        int outcome = 13; // showLatest
        try {
            JsonObject data = new AdmUtils().version().getAsJsonObject("data");
            version = data.get("version").getAsString();
            desc = data.get("content").getAsString();
            url = data.get("url").getAsString();
            newer = isNewer(version, App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0).versionName);
        } catch (IOException e) {
            // Only I/O failures count as network errors. A missing field, a missing package or a
            // version part too long for an int lands in the branch below.
            outcome = 21; // showNetworkError
        } catch (Exception e) {
            outcome = 22; // showUpdateError
        }
        if (force) {
            App.post(new ToastRunnable(16)); // dismissProgress
            // A newer version reaches the user through the listener, so no toast is posted for it
            // here.
            if (!newer) App.post(new ToastRunnable(outcome));
        }
        return newer;
    }

    /** Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9"; a missing part counts as 0. */
    public static boolean isNewer(String version, String current) {
        String[] parts = version.split("\\.");
        String[] others = current.split("\\.");
        // Runs to the longer of the two, so "1.2" against "1.2.0" compares 1=1, 2=2, 0=0 and is
        // not newer. "1.10" against "1.9" stops at 10 > 9.
        for (int i = 0; i < Math.max(parts.length, others.length); i++) {
            int part = number(parts, i);
            int other = number(others, i);
            if (part != other) return part > other;
        }
        // Equal versions, including ones that differ only by trailing zeros, are not newer.
        return false;
    }

    private static int number(String[] parts, int index) {
        // Non-digits are stripped, so "2b" reads as 2 and "beta" as 0. A digit run beyond int
        // range throws NumberFormatException.
        String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Offers the version found by the check. */
    public void show(Activity activity) {
        // Kept for the confirm click, which builds the file name from it and starts the download
        // with it.
        this.activity = activity;
        binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity));
        binding.title.setText(activity.getString(R.string.update_title, version));
        binding.desc.setText(desc);
        binding.confirm.setOnClickListener(new UpdaterClickListener(this, 0));
        binding.cancel.setOnClickListener(new UpdaterClickListener(this, 1));
        // Any earlier offer is closed first, so dialog only ever tracks the one on screen.
        dismissDialog();
        // Not cancelable: only the cancel button or the download's end closes it.
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).setCancelable(false).show();
    }

    /** Update: the offer turns into the download's progress. */
    public static void onConfirmClick(Updater updater, View view) {
        updater.binding.buttons.setVisibility(View.GONE);
        updater.binding.progress.setVisibility(View.VISIBLE);
        // The title is the app name and the version, e.g. name-1.2.0, and becomes name-1.2.0.apk
        // in the cache.
        App.execute(new MultiTaskRunnable(updater, updater.activity, updater.activity.getString(R.string.app_name) + "-" + updater.version, Utils.getApi(""), updater.url, HawkUser.token()));
    }

    /** Later. */
    public static void onCancelClick(Updater updater, View view) {
        dismissDialog();
    }

    /**
     * Downloads the file at url, resolved against the API's address api, with the user's token; it is saved
     * under title in the app's cache.
     */
    public static void startDownload(Updater updater, Activity activity, String title, String api, String url, String token) {
        App.post(new ToastRunnable(14)); // showDownloading
        // A second download of the same version overwrites the earlier file.
        File file = new File(activity.getCacheDir(), title + ".apk");
        // A relative url from the record is resolved against the API's address. An absolute one is
        // used as it stands.
        Request request = new Request.Builder().url(HttpUrl.get(api).resolve(url)).header("token", token).build();
        try (Response response = OkHttp.client().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException(response.message());
            ResponseBody body = response.body();
            // This is -1 when the server sends no length. The percent then stays 0 and no progress
            // is posted.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posted only when the whole percent changes, so there are at most about 100
                    // posts, however large the file.
                    if (percent != shown) App.post(new IntDispatchRunnable(updater, shown = percent, 7));
                }
            }
        } catch (Exception e) {
            // On any failure updater.file stays unset, and a partly written file is left in the
            // cache.
            App.post(new ToastRunnable(19)); // dismissDialog
            App.post(new ToastRunnable(15)); // showDownloadFailed
            return;
        }
        // Set only after the stream is fully written and closed, so install never gets a partial
        // file.
        updater.file = file;
        App.post(new ToastRunnable(19)); // dismissDialog
        App.post(new ToastRunnable(17)); // showInstall
        // Posted last, so the install starts on the main thread after the offer is gone.
        App.post(new ArgRunnable(updater, activity, 28));
    }

    /** The download's progress, in percent. */
    public static void setProgress(Updater updater, int percent) {
        updater.binding.progress.setProgress(percent);
    }

    /** Hands the downloaded file to the device's installer. */
    public static void install(Updater updater, Activity activity) {
        try {
            // getUriForFile throws unless a FileProvider with this authority covers the cache
            // directory. That case ends in showInstallFailed.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".update", updater.file);
            // The read grant lets the installer open the content URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            showInstallFailed();
        }
    }

    public static void showChecking() {
        DialogToastHelper.showToast(R.string.update_checking);
    }

    public static void showLatest() {
        DialogToastHelper.showToast(R.string.update_latest);
    }

    public static void showDownloading() {
        DialogToastHelper.showToast(R.string.update_downloading);
    }

    public static void showDownloadFailed() {
        DialogToastHelper.showToast(R.string.update_download_failed);
    }

    /** Ends the forced check's progress. */
    public static void dismissProgress() {
        DialogToastHelper.dismissProgress();
    }

    public static void showInstall() {
        DialogToastHelper.showToast(R.string.update_install);
    }

    public static void showInstallFailed() {
        DialogToastHelper.showToast(R.string.update_install_failed);
    }

    /** Closes the offer, or the download's progress in it. */
    public static void dismissDialog() {
        // Does nothing when no offer is open.
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    /** The forced check's progress. */
    public static void showDialog() {
        DialogToastHelper.showProgress(App.activity());
    }

    public static void showNetworkError() {
        DialogToastHelper.showToast(R.string.update_network_error);
    }

    public static void showUpdateError() {
        DialogToastHelper.showToast(R.string.update_error);
    }
}
