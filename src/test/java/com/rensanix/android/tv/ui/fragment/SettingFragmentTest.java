/*
 * Tests of the settings page that work each row through the dialogs it opens. open clicks a row
 * and returns the dialog once it shows, and enter types into it and confirms. transmit and sync
 * fill the address field with the LocalServer URL, so the receiving device runs in this same
 * process. Results are checked in the static state the page changes: the AppConfig holder, the
 * Config and history rows in AppDatabase, Prefers, OkHttp's client proxy, the texts shown on the
 * page, and toasts. Several tests swap `AppConfig.Holder.INSTANCE.config` by hand to act as the
 * other device.
 */
package com.rensanix.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.impl.Callback;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.History;
import unnamed.HistoryDao;
import unnamed.KeepItem;
import unnamed.LocalServer;
import unnamed.PushEvent;
import unnamed.AppConfig;
import unnamed.Config;
import unnamed.Site;

/**
 * The settings page from the launcher: each test launches the app (with the stand-in's config stored and
 * loaded), opens the VOD tab and its settings button, and works the page through its rows and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private AppCompatActivity activity;
    private SettingFragment fragment;

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Before
    public void showSettings() {
        // Both the database instance and the AppConfig holder are static, so they can outlive a
        // test. They are reset here, before the launch loads the config again.
        AppDatabase.instance = null;
        AppConfig.Holder.INSTANCE.init();
        activity = StartApp.launch();
        activity.findViewById(R.id.tabVod).performClick();
        // The settings button sits on the VOD tab, so that tab is opened first.
        activity.findViewById(R.id.setting).performClick();
        fragment = (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag("setting");
    }

    /** A view of the settings page (the hidden VOD tab has views of the same ids). */
    private <T extends android.view.View> T find(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String api(String path) {
        return System.getProperty("rensanix.api") + path;
    }

    private AlertDialog open(int row) {
        find(row).performClick();
        // Some rows open their dialog only after posted work has run, and getLatestDialog is null
        // until a dialog exists. Both are therefore polled.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void enter(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler may post its work to the main thread, and idling runs that
        // work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> siteKeys() {
        List<String> keys = new ArrayList<>();
        // Keys are collected in the order the loaded config lists its sites.
        for (Site site : AppConfig.Holder.INSTANCE.getSites()) keys.add(site.getKey());
        return keys;
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void aConfigAddressEnteredInTheDialogLoadsItsSites() {
        // the launcher's config is the one shown
        assertEquals(api("config"), text(R.id.configText));
        // The other config is entered as a new address; its load runs asynchronously, so the page
        // text is awaited.
        enter(open(R.id.config), api("config?name=other"));
        StartApp.waitFor(() -> api("config?name=other").equals(text(R.id.configText)));
        // The other config lists these five sites. demo stays the home site, as the site text
        // shows.
        assertEquals(List.of("demo", "demo_backup", "spider_jar", "spider_js", "video"), siteKeys());
        assertEquals(api("config?name=other"), Config.vod().getUrl());
        assertEquals(api("config?name=other"), text(R.id.configText));
        assertEquals("示例影视", text(R.id.siteText));
    }

    @Test
    public void aConfigEnteredHereShowsOnHomeOnceItsTabIsClicked() {
        // the other config was used before, with the short-film site (which has no types) as its home:
        // home's rows of the first config's site go
        Config other = Config.findOrCreate(0, api("config?name=other"));
        // The config row is stored with "video" as its home before the address is entered, so
        // loading it opens on that site rather than the first one.
        other.setHome("video");
        other.save();
        enter(open(R.id.config), api("config?name=other"));
        // The site text changing to the short-film site's name shows that the load has taken the
        // stored home.
        StartApp.waitFor(() -> "短片站".equals(text(R.id.siteText)));
        activity.findViewById(R.id.tabHome).performClick();
        View home = activity.getSupportFragmentManager().findFragmentByTag("home").requireView();
        // "电影" is a type row of the first config's home site, and it must disappear from home once
        // the tab is clicked.
        StartApp.waitFor(() -> !StartApp.texts(home).contains("电影"));
        assertFalse(StartApp.texts(home).contains("电影"));
        assertFalse(StartApp.texts(home).contains("远山的回声"));
    }

    @Test
    public void aStoredConfigIsUsedAgainFromTheDialogOrDeleted() {
        enter(open(R.id.config), api("config?name=other"));
        // After this load two configs are stored: the first one and the other one.
        StartApp.waitFor(() -> api("config?name=other").equals(Config.vod().getUrl()));
        AlertDialog dialog = open(R.id.config);
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // The list is laid out by hand so that findViewHolderForAdapterPosition returns its rows.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        // The newest config is listed first, so position 0 is the other config.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(api("config?name=other"), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        // The delete removes the database row at once, as the next line checks without waiting.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertEquals(null, AppDatabase.get().getConfigDao().find(0, api("config?name=other")));
        // The adapter changed after the delete, so the list is laid out again before position 0,
        // now the first config, is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the delete alone makes it the newest config: the wait is for its load to show
        StartApp.waitFor(() -> api("config").equals(text(R.id.configText)) && !dialog.isShowing());
        assertEquals(api("config"), Config.vod().getUrl());
        assertEquals(api("config"), text(R.id.configText));
    }

    @Test
    public void anEmptyAddressStoresNothingAndKeepsTheLoadedSites() {
        // An address of spaces counts as empty: the config text clears, but no config is loaded or
        // stored, and no toast is shown.
        enter(open(R.id.config), "  ");
        StartApp.waitFor(() -> text(R.id.configText).isEmpty());
        assertEquals("", text(R.id.configText));
        assertEquals(List.of("demo", "demo_backup", "spider_jar", "spider_js", "video"), siteKeys());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(api("config"), Config.vod().getUrl());
    }

    @Test
    public void aChosenSiteBecomesHomeAndStaysAfterTheConfigIsLoadedAgain() {
        AlertDialog dialog = open(R.id.site);
        RecyclerView list = dialog.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        // Position 1 is demo_backup, the second site in the config's order.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("demo_backup", AppConfig.Holder.INSTANCE.getSite().getKey());
        assertEquals("示例影视（备用）", text(R.id.siteText));

        // A one-element array lets the anonymous callback set a flag that the lambda passed to
        // waitFor can read.
        boolean[] loaded = new boolean[1];
        // The config is reinitialised and force-loaded (the second argument is true) to show that
        // the chosen home survives a reload.
        AppConfig.Holder.INSTANCE.init();
        AppConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void success() {
                loaded[0] = true;
            }
        }, true);
        StartApp.waitFor(() -> loaded[0]);
        assertEquals("demo_backup", AppConfig.Holder.INSTANCE.getSite().getKey());

        // A long press on the site row goes back to the config's first site, demo.
        find(R.id.site).performLongClick();
        assertEquals("demo", AppConfig.Holder.INSTANCE.getSite().getKey());
    }

    @Test
    public void theProxyReachesOkHttpAndALongPressClearsIt() {
        // The surrounding spaces are trimmed before storing. The socks5 scheme becomes a SOCKS
        // proxy with an unresolved host, set on OkHttp's shared client.
        enter(open(R.id.proxy), " socks5://localhost:1080 ");
        assertEquals("socks5://localhost:1080", Prefers.getString("proxy"));
        assertEquals(new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("localhost", 1080)), OkHttp.client().proxy());
        // A long press stores an empty proxy, and the client falls back to NO_PROXY.
        find(R.id.proxy).performLongClick();
        assertEquals("", Prefers.getString("proxy"));
        assertEquals(Proxy.NO_PROXY, OkHttp.client().proxy());
    }

    @Test
    public void aBackupRestoresTheSettingsAndTheConfigs() {
        // The backup is written to external storage, so the write permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        enter(open(R.id.proxy), "http://localhost:8080");
        find(R.id.backup).performClick();
        // The latest toast text is null until a toast has been shown, and String.valueOf turns it
        // into "null" so startsWith does not throw.
        StartApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已备份到"));
        assertTrue(SettingFragment.getBackup().exists());

        // The proxy and the config are changed after the backup so that the restore has both to
        // put back.
        enter(open(R.id.proxy), "");
        enter(open(R.id.config), api("config?name=other"));
        StartApp.waitFor(() -> api("config?name=other").equals(Config.vod().getUrl()));

        find(R.id.restore).performClick();
        StartApp.waitFor(() -> "已恢复".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://localhost:8080", Prefers.getString("proxy"));
        assertEquals(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 8080)), OkHttp.client().proxy());
        // The restore also brings back the config that was in use when the backup was made.
        assertEquals(api("config"), Config.vod().getUrl());
    }

    /** Sends through the transmit row's action (its view id) and the dialog it opens; text null for none. */
    private AlertDialog transmit(int action, String address, String text) {
        // The transmit dialog lists the kinds to send. Clicking one opens a second dialog, which
        // becomes the latest and takes the address and text.
        open(R.id.transmit).findViewById(action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.address)).setText(address);
        // History and backup sends have no text field to fill, so they pass null.
        if (text != null) ((EditText) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.send).performClick();
        return dialog;
    }

    /** Whether the dialog in front shows the text (ReceiveDialog: the link received). */
    private static boolean shown(String text) {
        // android.R.id.message is the message view of an AlertDialog; it is null for a dialog
        // without one.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return ShadowDialog.getLatestDialog().isShowing() && message != null && text.equals(message.getText().toString());
    }

    @Test
    public void eachTransmittedKindReachesTheOtherDeviceAndARefusalIsTold() {
        // The local server's root URL stands for the other device. It runs in this process, so
        // what it receives shows in this app.
        String device = LocalServer.Holder.INSTANCE.getUrl("");
        // a link: the other device shows it
        AlertDialog link = transmit(R.id.link, device, "https://media.example/movie.m3u8");
        StartApp.waitFor(() -> !link.isShowing() && shown("https://media.example/movie.m3u8"));
        assertTrue(shown("https://media.example/movie.m3u8"));
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        // The backend at api("") does not take pushes and answers 404. The toast then starts with
        // that code and the send dialog stays open.
        AlertDialog refused = transmit(R.id.link, api(""), "https://media.example/other.m3u8");
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("404"));
        assertTrue(refused.isShowing());

        // a config address: the other device takes it in use and loads it
        transmit(R.id.config, device, api("config?name=other"));
        // The URL is set before the config's JSON has loaded, so the wait covers both.
        StartApp.waitFor(() -> api("config?name=other").equals(Config.vod().getUrl()) && Config.vod().getJson() != null);
        assertEquals(api("config?name=other"), AppConfig.Holder.INSTANCE.config.getUrl());
        assertNotNull(AppConfig.Holder.INSTANCE.config.getJson());
        StartApp.waitFor(() -> api("config?name=other").equals(text(R.id.configText)));
        assertEquals(api("config?name=other"), text(R.id.configText));

        // the history and favourites: the other device (here on another config) files them under its own
        AppDatabase.get().getHistoryDao().insertOrUpdate(history("demo@@@1", 2000, 1));
        transmit(R.id.history, device, null);
        // Once the history is sent, the current config is swapped to the first one. The receiver
        // files the entry under that config's id, and the poll looks for it there.
        Config config = Config.findOrCreate(0, api("config"));
        AppConfig.Holder.INSTANCE.config = config;
        StartApp.waitFor(() -> AppDatabase.get().getHistoryDao().getByCidAndKey(config.getId(), "demo@@@1") != null);
        assertEquals("远山的回声", AppDatabase.get().getHistoryDao().getByCidAndKey(config.getId(), "demo@@@1").getName());

        // the backup: the other device restores it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A backup holding an HTTP proxy is made, then the proxy is cleared locally, so only the
        // transmitted backup can bring it back.
        enter(open(R.id.proxy), "http://localhost:8080");
        find(R.id.backup).performClick();
        StartApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已备份到"));
        enter(open(R.id.proxy), "");
        transmit(R.id.backup, device, null);
        Proxy proxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 8080));
        StartApp.waitFor(() -> proxy.equals(OkHttp.client().proxy()));
        assertEquals("http://localhost:8080", Prefers.getString("proxy"));
        assertEquals(proxy, OkHttp.client().proxy());
    }

    @Test
    public void aReceivedLinkPlaysInTheVideoScreen() {
        // The receiver handles a pushed link by posting a PushEvent; posting one directly shows
        // the same dialog without a sender.
        EventBus.getDefault().post(new PushEvent("https://media.example/movie.m3u8"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown("https://media.example/movie.m3u8"));
        // Confirming closes the dialog and starts the video screen with the PUSH key and the link
        // as its id.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VideoActivity.PUSH, intent.getStringExtra("key"));
        assertEquals("https://media.example/movie.m3u8", intent.getStringExtra("id"));
        assertFalse(dialog.isShowing());
    }

    private static History history(String key, long createTime, float speed) {
        History history = new History();
        history.setKey(key);
        // The name follows the key's last character: keys ending in 1 get 远山的回声, any other key
        // gets 海岸线.
        history.setName(key.endsWith("1") ? "远山的回声" : "海岸线");
        history.setCreateTime(createTime);
        history.setSpeed(speed);
        // The entry is filed under the config in use when it is built.
        history.setCid(AppConfig.getCid());
        return history;
    }

    private AlertDialog sync(int button) {
        AlertDialog dialog = open(R.id.sync);
        ((EditText) dialog.findViewById(R.id.address)).setText(LocalServer.Holder.INSTANCE.getUrl(""));
        // The button id picks the direction: upload or download.
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void historyAndFavouritesSyncUpToAnotherDeviceAndDown() {
        HistoryDao dao = AppDatabase.get().getHistoryDao();
        dao.insertOrUpdate(history("demo@@@1", 2000, 1));
        AppDatabase.get().getKeepDao().insertOrUpdate(new KeepItem("demo@@@1", AppConfig.getCid(), 0, "远山的回声", ""));

        // Up: one process stands for both devices; the other one, which files what it gets on its main
        // thread, uses another config, taken as soon as the upload has gone.
        AlertDialog up = sync(R.id.upload);
        Config other = Config.findOrCreate(0, api("config?name=other"));
        AppConfig.Holder.INSTANCE.config = other;
        // The dialog closing and the favourite appearing under the other config's id together show
        // that the upload has been received and filed.
        StartApp.waitFor(() -> !up.isShowing() && AppDatabase.get().getKeepDao().find(other.getId(), "demo@@@1") != null);
        assertEquals("已同步", ShadowToast.getTextOfLatestToast());
        assertEquals("远山的回声", dao.getByCidAndKey(other.getId(), "demo@@@1").getName());
        assertEquals("远山的回声", AppDatabase.get().getKeepDao().find(other.getId(), "demo@@@1").getName());

        // Down: the other device has watched a video on two sites (the older at 1.5x); taken in here,
        // the newer entry stays, with the older one's speed.
        AppConfig.Holder.INSTANCE.config = Config.findOrCreate(0, api("config"));
        // Both entries share the video id 2 but differ in site and create time: demo is at 2000
        // with speed 1, demo_backup at 1000 with speed 1.5.
        dao.insertOrUpdate(history("demo@@@2", 2000, 1));
        dao.insertOrUpdate(history("demo_backup@@@2", 1000, 1.5f));
        AlertDialog down = sync(R.id.download);
        StartApp.waitFor(() -> !down.isShowing());
        assertEquals("已同步", ShadowToast.getTextOfLatestToast());
        // History is read back for the current config, ordered by create time.
        List<History> mine = dao.getByCidOrderByCreateTime(AppConfig.getCid());
        assertEquals(1, mine.size());
        assertEquals("demo@@@2", mine.get(0).getKey());
        assertEquals(1.5f, mine.get(0).getSpeed(), 0);
    }

    private void pick(int row, int index) {
        // This row lives in the custom page, not the settings fragment, so it is found through the
        // activity.
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the list item by index picks that entry; the main looper is then idled so the
        // choice is applied.
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCustomPageKeepsTheLanguageAndHowLongAConfigServes() {
        find(R.id.custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity before = activity;
        // Language index 2 is stored and the activity is recreated, so the current activity is
        // fetched again from App.
        pick(R.id.language, 2);
        assertEquals(2, Prefers.getInt("language", 0));
        activity = (AppCompatActivity) App.activity();
        assertNotSame(before, activity);
        assertEquals("繁體中文", ((TextView) activity.findViewById(R.id.languageText)).getText().toString());

        Config config = Config.findOrCreate(0, api("config"));
        // The cache is saved and its time moved back by 3600000 ms, one hour. Under the current
        // cache setting that age is no longer valid.
        config.saveCache();
        config.setTime(System.currentTimeMillis() - 3600000);
        assertEquals(false, config.isCacheValid());
        // Index 1 of the cache list is 12 hours, which makes the one-hour-old cache valid again.
        pick(R.id.cache, 1);
        assertEquals("12 小时", ((TextView) activity.findViewById(R.id.cacheText)).getText().toString());
        assertEquals(true, config.isCacheValid());
    }
}
