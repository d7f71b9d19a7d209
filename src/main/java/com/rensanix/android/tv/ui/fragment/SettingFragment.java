package com.rensanix.android.tv.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.permissionx.guolindev.PermissionX;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.cast.ScanEvent;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.databinding.FragmentSettingBinding;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.dialog.ConfigDialog;
import com.rensanix.android.tv.ui.dialog.ProxyDialog;
import com.rensanix.android.tv.ui.dialog.SiteDialog;
import com.rensanix.android.tv.ui.dialog.SyncDialog;
import com.rensanix.android.tv.ui.dialog.TransmitActionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipOutputStream;

import unnamed.AppConfig;
import unnamed.ArgRunnable;
import unnamed.SettingClickListener;
import unnamed.DialogToastHelper;
import unnamed.FileUtil;
import unnamed.LiveHolder;
import unnamed.Config;
import unnamed.RestoreTask;
import unnamed.SettingFragmentCallbacks;
import unnamed.SettingLongClickListener;
import unnamed.Site;
import unnamed.SwitchClickListener;
import unnamed.SwitchRunnable;
import unnamed.UpdateEvent;

/**
 * The settings page. A click on a row goes to onOptionClick with the row's key: the config address
 * (ConfigDialog, whose scan button opens ScanActivity; a scanned address comes back as a ScanEvent),
 * the live address (ConfigDialog of type 1),
 * the home site (SiteDialog), the proxy (ProxyDialog), a link, config, history or backup sent to another
 * device (TransmitActionDialog),
 * the history and favourites synced with another device (SyncDialog),
 * backup and restore, the player settings page and the app's own settings page. The download
 * manager (onDownloadClick) and the app's system page (onAboutClick) need only the view. A long
 * press on the config loads it again from its server; on the proxy it clears the proxy.
 * The VOD tab's settings button shows it as a page of MainActivity.
 */
public class SettingFragment extends BaseFragment implements SiteDialog.Callback {

    private FragmentSettingBinding mBinding;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = FragmentSettingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // initView can run again when the view is made anew, and EventBus throws if the same
        // subscriber registers twice. The registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        setValues();
    }

    @Override
    protected void initEvent() {
        // The key given here is the one onOptionClick switches on. Download and about need no
        // fragment.
        mBinding.config.setOnClickListener(new SwitchClickListener(this, "config", 17));
        mBinding.liveConfig.setOnClickListener(new SwitchClickListener(this, "live", 17));
        mBinding.site.setOnClickListener(new SwitchClickListener(this, "site", 17));
        mBinding.proxy.setOnClickListener(new SwitchClickListener(this, "proxy", 17));
        mBinding.player.setOnClickListener(new SwitchClickListener(this, "player", 17));
        mBinding.transmit.setOnClickListener(new SwitchClickListener(this, "transmit", 17));
        mBinding.sync.setOnClickListener(new SwitchClickListener(this, "sync", 17));
        mBinding.custom.setOnClickListener(new SwitchClickListener(this, "custom", 17));
        mBinding.download.setOnClickListener(new SettingClickListener(0));
        mBinding.backup.setOnClickListener(new SwitchClickListener(this, "backup", 17));
        mBinding.restore.setOnClickListener(new SwitchClickListener(this, "restore", 17));
        mBinding.about.setOnClickListener(new SettingClickListener(1));
        mBinding.config.setOnLongClickListener(new SettingLongClickListener(this, 0));
        mBinding.proxy.setOnLongClickListener(new SettingLongClickListener(this, 1));
        mBinding.site.setOnLongClickListener(new SettingLongClickListener(this, 2));
    }

    private void setValues() {
        mBinding.configText.setText(AppConfig.Holder.INSTANCE.config.getDisplayName());
        mBinding.liveConfigText.setText(Config.live().getDisplayName());
        mBinding.siteText.setText(AppConfig.Holder.INSTANCE.getSite().getName());
        mBinding.proxyText.setText(Prefers.getString("proxy"));
    }

    /** Takes the config in use and loads it from its server; the page shows it once loaded, a failure is told. */
    public void setConfig(Config config) {
        // The config is set before load so the load works on the new one. Both outcomes redraw, so
        // a failed load still shows the newly chosen config's name.
        AppConfig.Holder.INSTANCE.config = config;
        AppConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void success() {
                if (mBinding != null) setValues();
            }

            @Override
            public void error(String msg) {
                DialogToastHelper.showToastText(msg);
                if (mBinding != null) setValues();
            }
        }, false);
    }

    /** Takes the live address in use: kept as the newest, it is loaded anew with the others (SwitchRunnable 0). */
    public void setLive(Config live) {
        // The live address is saved before the switch is posted. The page redraws at once, without
        // waiting for the load.
        live.saveCache();
        App.post(new SwitchRunnable(new LiveHolder(live), 0));
        setValues();
    }

    @Override
    public void setSite(Site site) {
        AppConfig.Holder.INSTANCE.setHome(site);
        setValues();
    }

    public void setProxy(String proxy) {
        Prefers.put("proxy", proxy);
        // The proxy is stored and applied to the shared client, so requests made from now on use
        // it. A long press stores "" to clear it.
        OkHttp.get().setProxy(proxy);
        setValues();
    }

    /** A config loaded elsewhere (ActionHandler: one received from another device, a restored one): shown anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Other update types leave the page as it is.
        if (event.type == UpdateEvent.UpdateType.UPDATE && mBinding != null) setValues();
    }

    /** An address read by ScanActivity becomes the config in use. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanEvent(ScanEvent event) {
        // A scanned address always becomes the config, never the live address.
        setConfig(Config.findOrCreate(0, event.getAddress()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    public static void onOptionClick(SettingFragment fragment, String option, View view) {
        switch (option) {
            case "config":
                ConfigDialog.create(fragment).show();
                break;
            case "live":
                ConfigDialog.create(fragment, 1).show();
                break;
            case "site":
                SiteDialog.create(fragment).show();
                break;
            case "proxy":
                ProxyDialog.create(fragment).show();
                break;
            case "custom":
                // The new page replaces whatever is in this page's parent container, so that
                // parent needs an id. The back stack entry lets back return here.
                fragment.getParentFragmentManager().beginTransaction().replace(((View) fragment.requireView().getParent()).getId(), SettingCustomFragment.newInstance()).addToBackStack(null).commit();
                break;
            case "transmit":
                TransmitActionDialog.create(fragment).show();
                break;
            case "sync":
                SyncDialog.create(fragment).show();
                break;
            case "backup":
                // Backup and restore run only after the storage permission result comes back.
                PermissionX.init(fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new SettingFragmentCallbacks(fragment, 0));
                break;
            case "restore":
                PermissionX.init(fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new SettingFragmentCallbacks(fragment, 1));
                break;
            case "player":
                // The player page opens from onAdEvent, after the ad.
                AdSdkUtils.show(fragment.requireActivity(), new SettingFragmentCallbacks(fragment, 0));
                break;
        }
    }

    /** After the ad (or none), the player settings page takes this page's place; back returns. */
    public static void onAdEvent(SettingFragment fragment, int event) {
        // The event is not read, so the page opens whatever the outcome of the ad.
        fragment.getParentFragmentManager().beginTransaction().replace(((View) fragment.requireView().getParent()).getId(), SettingPlayerFragment.newInstance()).addToBackStack(null).commit();
    }

    /** The backup file: the database, its -wal and -shm companions and the settings, zipped into the Download folder. */
    public static File getBackup() {
        // For a database named "tv", this is Download/tv-backup.zip. Backup, restore and transmit
        // all use this same path.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppDatabase.getName() + "-backup.zip");
    }

    /** Storage granted: the backup is written off the main thread and its outcome told (handleText). */
    public static void onBackupPermissionResult(SettingFragment fragment, boolean allGranted, List granted, List denied) {
        // If the permission is denied, nothing is done and nothing is told.
        if (!allGranted) return;
        // backup() runs off the main thread, and its message is posted back to reach handleText.
        App.execute(() -> App.post(new ArgRunnable(fragment, backup(), 23)));
    }

    private static String backup() {
        try {
            File dir = new File(Path.cache(), "backup");
            // Files left from an earlier backup are removed first, so they don't end up in the new
            // zip.
            for (File file : Path.list(dir)) file.delete();
            dir.mkdirs();
            String name = AppDatabase.getName();
            // A full checkpoint writes the WAL into the main file before the copy, so the main
            // file holds the committed data even without its companions.
            AppDatabase.get().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)").close();
            // The "" suffix is the main database file. A companion that doesn't exist is skipped.
            for (String suffix : new String[]{"", "-wal", "-shm"}) {
                File file = App.get().getDatabasePath(name + suffix);
                if (file.exists()) Path.copy(file, new File(dir, name + suffix));
            }
            Prefers.backup(new File(dir, name + "-pref"));
            File backup = getBackup();
            // The Download folder is made if missing. FileOutputStream overwrites an earlier zip
            // of the same name.
            backup.getParentFile().mkdirs();
            // Try-with-resources closes the zip even when zipping fails.
            try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(backup))) {
                FileUtil.zipDirectory("", dir, zos);
            }
            return App.get().getString(R.string.setting_backup_done, backup.getAbsolutePath());
        } catch (Exception e) {
            // Every failure becomes a message, so the caller always gets a string to show.
            return DialogToastHelper.errorMessage(R.string.setting_backup_fail, e);
        }
    }

    /** Storage granted: the backup, when there is one, is restored (RestoreTask takes it in use and loads its config). */
    public static void onRestorePermissionResult(SettingFragment fragment, boolean allGranted, List granted, List denied) {
        if (!allGranted) return;
        File backup = getBackup();
        // This is checked on the main thread before any work starts, so a missing backup is told
        // at once.
        if (!backup.exists()) {
            DialogToastHelper.showToastText(App.get().getString(R.string.setting_restore_none));
            return;
        }
        App.execute(new RestoreTask(backup, new Callback() {
            @Override
            public void success() {
                DialogToastHelper.showToastText(App.get().getString(R.string.setting_restore_done));
            }
        }));
    }

    /** The outcome of a backup. */
    public static void handleText(SettingFragment fragment, String text) {
        DialogToastHelper.showToastText(text);
    }

    /** The download manager. */
    public static void onDownloadClick(View view) {
        // The row's context must be an Activity for this cast.
        DownloadManagerActivity.start((Activity) view.getContext());
    }

    /** The app's page in the system settings. */
    public static void onAboutClick(View view) {
        // "package:" followed by the app's own name opens this app's details page.
        view.getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + view.getContext().getPackageName())));
    }

    /** The config: loaded again from its server, the stored copy aside. */
    public static boolean onConfigLongClick(SettingFragment fragment, View view) {
        fragment.setConfig(AppConfig.Holder.INSTANCE.config);
        return true;
    }

    /** The proxy: cleared. */
    public static boolean onProxyLongClick(SettingFragment fragment, View view) {
        fragment.setProxy("");
        return true;
    }

    /** The home site: back to the config's own first site. */
    public static boolean onSiteLongClick(SettingFragment fragment, View view) {
        List<Site> sites = AppConfig.Holder.INSTANCE.getSites();
        // With no sites, the home site is left as it is.
        if (!sites.isEmpty()) fragment.setSite(sites.get(0));
        return true;
    }

    // No row of this page takes the members below yet (SettingLongClickListener kinds 3, 4 and
    // others; ArgRunnable kind 22): a long press they get is not consumed, a list they get is dropped.
    public static boolean onFourthOptionLongClick(SettingFragment fragment, View view) {
        return false;
    }

    public static boolean onFifthOptionLongClick(SettingFragment fragment, View view) {
        return false;
    }

    public static boolean onOtherOptionLongClick(SettingFragment fragment, View view) {
        return false;
    }

    public static void handleJsonArray(SettingFragment fragment, JSONArray array) {
    }
}
