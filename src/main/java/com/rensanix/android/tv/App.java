/*
 * Sets up process-wide shared state and runs startup work for the application. The instance
 * initializer creates a static instance, a ten-thread pool, an async main-thread handler and one
 * Gson, and static helpers expose these so other code can run work off or on the main thread.
 * attachBaseContext loads two native libraries that supply keys, ids and checks; the static
 * wrappers fall back to fixed defaults when a native call fails. onCreate compares the stored
 * version with the installed one and clears caches on an upgrade, then installs a crash filter,
 * logging, networking, analytics and delayed tasks, and tracks the foreground activity through
 * lifecycle callbacks. A flag can route package manager and package name queries to a proxy
 * environment.
 */
package com.rensanix.android.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebStorage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.rensanix.android.tv.lvdou.Utils;
import com.rensanix.android.tv.ui.activity.CrashActivity;
import com.rensanix.android.tv.ui.dialog.ReceiveDialog;
import com.github.catvod.Init;
import com.github.catvod.bean.Doh;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsHelper;
import unnamed.AppTask;
import unnamed.DialogToastHelper;
import unnamed.HttpClient;
import unnamed.ProxyEnvironment;
import unnamed.PushEvent;

public class App extends Application {

    /**
     * When true, getPackageManager and getPackageName answer from the proxy environment instead of
     * the base context; as a boolean field it starts false.
     */
    public boolean useProxyContext;
    /**
     * Assigned at construction and again in onCreate, so get() returns this object from then on;
     * every static helper dereferences it and throws NullPointerException if used before the
     * Application exists.
     */
    public static App instance;
    /**
     * Holds the activity last created, started or resumed, and becomes null when that same
     * activity pauses, stops or is destroyed; read through activity().
     */
    public Activity currentActivity;

    public final ExecutorService executor;
    public final Handler mainHandler;
    public final Gson gson;

    /**
     * These are implemented in the libraries loaded in attachBaseContext; if loading failed,
     * calling one throws UnsatisfiedLinkError, which the static wrappers and initUmeng catch.
     */
    public native String nativeGetAppKey();
    public native String nativeGetDeviceId();
    public native String nativeGetTimeToken(long timestamp);
    public native String nativeGetSecurityHash(long timestamp);
    public native String nativeGetDynamicParamNames(String input);
    public native String nativeGetAppApi();
    private native String nativeGetAppInfo();
    public native String nativeGetStaticAppId();
    public native String nativeGetStaticAppMark();
    public native boolean nativeSetAppId(String appId);
    public native boolean nativeSetAppKey(String appKey);
    public native boolean nativeSetAppIdToExternalFile(String externalFilesDirPath);
    public native boolean nativeSetConfigToExternalFiles(String externalFilesDirPath, String appId, String deviceId, String filePath);
    public native String nativeGetUmengKey();
    public native boolean nativeSetUmengKey(String umengKey);
    public native String nativeGetUmengChannel();
    public native boolean nativeSetUmengChannel(String umengChannel);
    private native void nativeOnAppCreate();
    private native void nativeShowMessageAndExit(String message);
    private native void nativeSetEmulatorDetection(boolean enabled);
    public native void nativeCheckVpnAndTerminate();
    private native boolean nativeCheckApiConsistency(String jsonString);
    public static native String getNativeApiAddress();

    public static App get() { return instance; }
    public static Activity activity() { return get().currentActivity; }
    public static Gson gson() { return get().gson; }
    public static void execute(Runnable runnable) { get().executor.execute(runnable); }
    public static void post(Runnable runnable) { get().mainHandler.post(runnable); }
    /**
     * Any pending copy of the runnable is removed first, so reposting the same object reschedules
     * it instead of queuing it twice, and a negative delay only cancels. Example: post(r, 500)
     * followed by post(r, 2000) runs r once, about two seconds later.
     */
    public static void post(Runnable runnable, long delayMillis) { get().mainHandler.removeCallbacks(runnable); if (delayMillis >= 0) get().mainHandler.postDelayed(runnable, delayMillis); }
    public static void removeCallbacks(Runnable runnable) { get().mainHandler.removeCallbacks(runnable); }

    /**
     * Returns an empty JSON object when the library is missing or the call throws, so callers such
     * as Utils.init get JSON text instead of an error.
     */
    public static String getAppInfo() {
        try { return get().nativeGetAppInfo(); }
        catch (UnsatisfiedLinkError e) { return "{}"; }
        catch (Exception e) { return "{}"; }
    }

    /**
     * Same fallback pattern as getAppInfo, returning a fixed id string when the native lookup
     * fails.
     */
    public static String getStaticAppId() {
        try { return get().nativeGetStaticAppId(); }
        catch (UnsatisfiedLinkError e) { return "10000"; }
        catch (Exception e) { return "10000"; }
    }

    public static String getStaticAppMark() {
        try { return get().nativeGetStaticAppMark(); }
        catch (UnsatisfiedLinkError e) { return "lvdou-box-ui-9"; }
        catch (Exception e) { return "lvdou-box-ui-9"; }
    }

    {
        instance = this;
        // A fixed pool of ten threads shared by execute(); tasks submitted while all ten are busy
        // wait in the pool's unbounded queue.
        executor = Executors.newFixedThreadPool(10);
        // createAsync makes a handler whose messages are asynchronous, so they are not held back
        // by synchronization barriers on the main looper.
        mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
        gson = new Gson();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Init receives the base context here because attachBaseContext runs before onCreate and
        // before any library code that needs a context.
        Init.set(base);
        // A load failure is swallowed so startup continues; the native wrappers then fall back to
        // their defaults.
        try {
            System.loadLibrary("security");
            System.loadLibrary("app_core");
        } catch (UnsatisfiedLinkError e) {}
    }

    /**
     * Runs the native check against the app info JSON only when the native API string is
     * non-empty; any exception is discarded.
     */
    public final void checkApiConsistency() {
        try {
            String appInfoJson = getAppInfo();
            String nativeApi = nativeGetAppApi();
            if (nativeApi != null && !nativeApi.isEmpty()) {
                nativeCheckApiConsistency(appInfoJson);
            }
        } catch (Exception e) { e.getMessage(); }
    }

    /**
     * Detects data left by an install that never recorded a version: any shared-preferences XML
     * other than the version file, or any entry in the cache or files directory, counts. Example:
     * only app_version_prefs.xml plus empty directories gives false. An exception also gives
     * false, which onCreate treats as a first install.
     */
    public final boolean hasLegacyData() {
        try {
            File sharedPrefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
            if (sharedPrefsDir.exists()) {
                File[] prefFiles = sharedPrefsDir.listFiles();
                if (prefFiles != null) {
                    for (File file : prefFiles) {
                        String fileName = file.getName();
                        // The version file is excluded because it belongs to the version check
                        // itself, so it says nothing about older data.
                        if (!fileName.equals("app_version_prefs.xml") && fileName.endsWith(".xml")) return true;
                    }
                }
            }
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                String[] cacheEntries = cacheDir.list();
                if (cacheEntries != null && cacheEntries.length > 0) return true;
            }
            File filesDir = getFilesDir();
            if (filesDir != null && filesDir.exists()) {
                String[] fileEntries = filesDir.list();
                if (fileEntries != null && fileEntries.length > 0) return true;
            }
            return false;
        } catch (Exception e) { return false; }
    }

    /**
     * Deletes the internal and external cache directories outright, but in the files directory
     * only cache-like names, then selected preferences, WebView storage and listed Hawk keys. A
     * failure in WebView storage or Hawk does not stop later steps; a failure in a file step ends
     * the method.
     */
    public final void clearAllCaches() {
        try {
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) deleteRecursively(cacheDir);
            File externalCacheDir = getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) deleteRecursively(externalCacheDir);
            File filesDir = getFilesDir();
            if (filesDir != null && filesDir.exists()) clearCacheFiles(filesDir);
            clearSharedPreferences();
            try { WebStorage.getInstance().deleteAllData(); } catch (Exception e) {}
            try {
                Hawk.delete("config_cache");
                Hawk.delete("main_config");
                Hawk.delete("site_config");
                Hawk.delete("depot_config");
                Hawk.delete("parses_config");
                Hawk.delete("home_config");
                Hawk.delete("notice_list");
            } catch (Exception e) {}
        } catch (Exception e) {}
    }

    /**
     * Depth-first: children go before their parent because File.delete removes only empty
     * directories. It stops at the first child that cannot be deleted and returns false, leaving
     * remaining siblings and the parent in place; a directory whose list is null is still tried as
     * a plain delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursively(new File(file, child))) return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Scans the top level only, comparing lowercased names. Config JSON and the two .dat files are
     * kept even when they match a delete pattern. Example: cache_config.json is kept, while a
     * directory named imgcache is removed recursively.
     */
    public static void clearCacheFiles(File cacheDir) {
        if (!cacheDir.exists()) return;
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String fileName = file.getName().toLowerCase();
            if ((fileName.contains("config") && fileName.endsWith(".json")) || fileName.equals("app_config.dat") || fileName.equals("external_config.dat")) continue;
            if (fileName.endsWith(".tmp") || fileName.endsWith(".cache") || fileName.contains("cache") || fileName.contains("temp")) {
                if (file.isDirectory()) deleteRecursively(file);
                else file.delete();
            }
        }
    }

    /**
     * Empties, rather than deletes, preference files whose name contains cache, config or setting.
     * The skip test runs first, so a name containing user, login, token, device, umeng or hawk is
     * kept: user_settings.xml survives.
     */
    public final void clearSharedPreferences() {
        try {
            File sharedPrefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
            if (!sharedPrefsDir.exists()) return;
            File[] prefFiles = sharedPrefsDir.listFiles();
            if (prefFiles == null) return;
            for (File file : prefFiles) {
                String fileName = file.getName();
                if (fileName.equals("app_version_prefs.xml") || fileName.contains("user") || fileName.contains("login") || fileName.contains("token") || fileName.contains("device") || fileName.contains("umeng") || fileName.contains("hawk")) continue;
                if (fileName.contains("cache") || fileName.contains("config") || fileName.contains("setting")) {
                    // The suffix is stripped because getSharedPreferences takes the bare name;
                    // clear().apply() writes asynchronously.
                    String prefName = fileName.replace(".xml", "");
                    getSharedPreferences(prefName, MODE_PRIVATE).edit().clear().apply();
                }
            }
        } catch (Exception e) {}
    }

    // Once the proxy context is enabled, package queries go to the proxy environment.
    @Override
    public final PackageManager getPackageManager() {
        if (!useProxyContext) {
            return getBaseContext().getPackageManager();
        }
        return ProxyEnvironment.Holder.INSTANCE.current().packageManager();
    }

    @Override
    public final String getPackageName() {
        if (!useProxyContext) {
            return getBaseContext().getPackageName();
        }
        // Takes the name from the proxy's package manager, so both overrides answer from the same
        // source while the flag is on.
        return ProxyEnvironment.Holder.INSTANCE.current().packageManager().packageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        System.out.println("========== 版本升级检查开始 ==========");
        try {
            SharedPreferences prefs = getSharedPreferences("app_version_prefs", MODE_PRIVATE);
            // getPackageManager here is this class's override, so with the proxy flag on the proxy
            // answers; the package name always comes from the base context.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;
            String currentVersionName = packageInfo.versionName;
            // -1 means no record has been saved, which sends the check into the legacy-data probe
            // below.
            int lastVersionCode = prefs.getInt("last_version_code", -1);
            String lastVersionName = prefs.getString("last_version_name", "");

            System.out.println("版本检查: 当前版本: " + currentVersionName + " (" + currentVersionCode + "), 上次版本: " + lastVersionName + " (" + lastVersionCode + ")");

            boolean isUpgrade = false;
            String upgradeReason = "";

            // No record plus leftover data counts as an upgrade from a build that kept no record;
            // no record and no data is a fresh install; a different code or name is an upgrade.
            // Example: stored 41/"2.1" against installed 42/"2.2" clears caches through the
            // version-code branch.
            if (lastVersionCode == -1) {
                System.out.println("版本检查: 没有版本记录，检查是否有旧数据...");
                boolean hasOldData = hasLegacyData();
                System.out.println("版本检查: 旧数据检查结果 = " + hasOldData);
                if (hasOldData) {
                    isUpgrade = true;
                    upgradeReason = "从老版本升级到 " + currentVersionName + "（老版本无版本记录）";
                    System.out.println("版本检查: 检测到从老版本升级，需要清理缓存");
                } else {
                    System.out.println("版本检查: 首次安装，无需清理缓存");
                }
            } else if (currentVersionCode != lastVersionCode) {
                isUpgrade = true;
                upgradeReason = "版本号从 " + lastVersionName + " 升级到 " + currentVersionName;
                System.out.println("版本检查: 版本号变化，需要清理缓存");
            } else if (!currentVersionName.equals(lastVersionName)) {
                isUpgrade = true;
                upgradeReason = "版本名从 " + lastVersionName + " 变更为 " + currentVersionName;
                System.out.println("版本检查: 版本名变化，需要清理缓存");
            } else {
                System.out.println("版本检查: 版本未变化，无需清理缓存");
            }

            if (isUpgrade) {
                System.out.println("版本检查: 开始清理缓存，原因: " + upgradeReason);
                clearAllCaches();
                System.out.println("版本检查: 缓存清理完成");
            }
            // Saved whether or not clearing ran, so the next launch of the same build takes the
            // unchanged branch; clearSharedPreferences skips this file, so the record survives the
            // clearing.
            prefs.edit().putInt("last_version_code", currentVersionCode).putString("last_version_name", currentVersionName).apply();
            System.out.println("版本检查: 已保存当前版本信息");
            System.out.println("========== 版本升级检查结束 ==========");
        } catch (Exception e) {
            // Any exception above, such as a failed package lookup, skips both the clearing and
            // the record save, so the check runs again on the next launch.
            System.out.println("版本检查失败: " + e.getMessage());
        }

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            // Captured when this handler is built, so whichever handler was installed before it
            // still receives forwarded crashes.
            private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            private final String appPackageName = "com.rensanix.android.tv";

            @Override public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                try {
                    // A NullPointerException whose top frame lies outside the app package is
                    // dropped on a background thread, which ends without reaching the previous
                    // handler. On the main thread, whose loop it ended, it is forwarded, and so is
                    // an empty stack trace.
                    if (e instanceof NullPointerException && t != Looper.getMainLooper().getThread() && e.getStackTrace().length > 0 && !e.getStackTrace()[0].getClassName().startsWith(appPackageName)) return;
                } catch (Exception ignored) {}
                // With no previous handler, the exception stops here.
                if (defaultHandler != null) defaultHandler.uncaughtException(t, e);
            }
        });

        // Prints with no method frames, no thread info and an empty tag; isLoggable returns true
        // for every priority and tag.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().methodCount(0).showThreadInfo(false).tag("").build()) {
            @Override public boolean isLoggable(int priority, String tag) { return true; }
        });

        nativeOnAppCreate();
        nativeCheckVpnAndTerminate();

        try {
            Utils.init(this, getAppInfo());
            DialogToastHelper.createChannel();
            HttpClient.get();
            // The isRegistered guard avoids a second registration, which EventBus rejects with an
            // exception; registering lets onServerEvent receive PushEvent.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            // Proxy and DNS-over-HTTPS settings are read from stored preferences and applied to
            // the shared OkHttp client.
            OkHttp.get().setProxy(Prefers.getString("proxy"));
            OkHttp.get().setDoh(Doh.objectFrom(Prefers.getString("doh")));
            // The crash screen is configured but enabled(false), so this library does not show
            // CrashActivity.
            CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT).errorActivity(CrashActivity.class).enabled(false).apply();
            initUmeng();
            boolean isDebugging = false;
            try { isDebugging = Debug.isDebuggerConnected() || Debug.waitingForDebugger(); } catch (Exception ignored) {}
            // The native flag is set to false only when no debugger is attached; otherwise the
            // call is skipped.
            if (!isDebugging) nativeSetEmulatorDetection(false);

            try { checkApiConsistency(); } catch (Exception e) { e.getMessage(); }
            // Each AppTask is a separate object, so the removeCallbacks inside post does not
            // cancel the other; task 1 runs after 15 seconds and task 0 after 30.
            post(new AppTask(this, 0), 30000);
            post(new AppTask(this, 1), 15000);

        } catch (Exception e) {}

        // new Handler() binds to the current thread's looper, which is the main one during
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnalyticsHelper.resetSession(App.this);
            }
        }, 3000);

        AnalyticsHelper.checkAndSetNewUser(this);

        try {
            SharedPreferences trackingPrefs = getSharedPreferences("umeng_statistics", MODE_PRIVATE);
            String today = AnalyticsHelper.getCurrentDate();
            String lastLaunchDate = trackingPrefs.getString("last_launch_date", "");
            // Sends the daily event at most once per date string; the date is stored only after
            // onEvent, so an exception before that leaves the event to be sent on a later launch.
            if (!today.equals(lastLaunchDate)) {
                String deviceId = AnalyticsHelper.getDeviceId();
                HashMap<String, String> properties = new HashMap<>();
                properties.put("launch_date", today);
                properties.put("device_id", deviceId);
                properties.put("user_type", "daily_active");
                MobclickAgent.onEvent(this, "daily_active_user", properties);
                trackingPrefs.edit().putString("last_launch_date", today).apply();
            }
        } catch (Exception e) {}

        // Created, started and resumed take over the tracked activity; paused, stopped and
        // destroyed clear it only when it is the tracked one. Example: A pauses (null), B resumes
        // (B), and a late stop of A leaves B in place.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { if (activity != activity()) currentActivity = activity; }
            @Override public void onActivityStarted(@NonNull Activity activity) { if (activity != activity()) currentActivity = activity; }
            @Override public void onActivityResumed(@NonNull Activity activity) { if (activity != activity()) currentActivity = activity; }
            @Override public void onActivityPaused(@NonNull Activity activity) { if (activity == activity()) currentActivity = null; }
            @Override public void onActivityStopped(@NonNull Activity activity) { if (activity == activity()) currentActivity = null; }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
            @Override public void onActivityDestroyed(@NonNull Activity activity) { if (activity == activity()) currentActivity = null; }
        });
    }

    /**
     * Reads the key and channel from native code in separate try blocks, so a failed channel
     * lookup does not lose the key. A null or blank key skips all analytics setup, and a null
     * channel becomes "default".
     */
    public final void initUmeng() {
        try {
            String umengKey = "";
            String umengChannel = "";
            try { umengKey = get().nativeGetUmengKey(); } catch (UnsatisfiedLinkError e) {} catch (Exception e) {}
            try { umengChannel = get().nativeGetUmengChannel(); } catch (UnsatisfiedLinkError e) {} catch (Exception e) {}

            if (umengKey == null || umengKey.trim().isEmpty()) return;

            UMConfigure.setLogEnabled(false);
            UMConfigure.init(this, umengKey, (umengChannel != null ? umengChannel : "default"), UMConfigure.DEVICE_TYPE_PHONE, null);
            // Sets the session continuation interval to one second.
            MobclickAgent.setSessionContinueMillis(1000);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.setCatchUncaughtExceptions(true);
        } catch (Exception e) {}
    }

    @Override
    public void onTerminate() {
        // Balances the registration in onCreate; Android calls onTerminate only in emulated
        // processes, so on devices this does not run.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * Runs on the main thread because a dialog is built; when no activity is tracked, for example
     * between a pause and the next resume, the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(PushEvent event) {
        Logger.d("App接收到ServerEvent: " + event.message);
        if (activity() != null) ReceiveDialog.create(activity(), event.message).show();
    }
}
