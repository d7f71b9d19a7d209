/*
 * Runs spider-backed sites from the backend's config. The tests cover home rows in the launched
 * app, filled first by a jar spider and then by a JavaScript spider, and an episode of each spider
 * played through detail and content requests. They also cover sites whose spider cannot be loaded.
 * answered() scans Robolectric's captured log under the tag SpiderDebug for spider replies.
 * loadConfig() caches the config URL, initialises AppConfig and parses the fetched config without
 * launching any UI.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.github.catvod.net.OkHttp;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.impl.Callback;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URLClassLoader;
import java.util.List;

import backend.Backend;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SpiderSitesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    private static boolean answered(String text) {
        // Matches text within any message logged under "SpiderDebug" since the last
        // ShadowLog.clear().
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpiderDebug")) if (item.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void homeRowsFillFromTheJarSpiderAndThenFromTheJsSpiderChosenInstead() throws Exception {
        // Launches with spider_jar as the home site and keeps the window's root view for text
        // lookups.
        View root = StartApp.launch("spider_jar").getWindow().getDecorView();
        AppConfig config = AppConfig.Holder.INSTANCE;
        assertTrue(StartApp.texts(root).containsAll(List.of("电影", "远山的回声", "电视剧", "山河故人")));
        Spider jar = config.getSpider(config.getSite());
        // the spider class comes from the served jar, through the app's jar loader
        assertEquals("com.github.catvod.spider.Demo", jar.getClass().getName());
        assertTrue(jar.getClass().getClassLoader() instanceof URLClassLoader);

        // Clears the captured log so that answered() only sees the JavaScript spider's replies.
        ShadowLog.clear();
        config.setHome(config.getSite("spider_js"));
        // Pausing and resuming the activity makes home reload for the newly chosen site.
        StartApp.controller.pause().resume();
        StartApp.waitFor(() -> answered("\"class\"") && answered("\"pagecount\"") && StartApp.texts(root).contains("山河故人"));
        assertTrue(config.getSpider(config.getSite()) instanceof com.rensanix.quickjs.crawler.Spider);
        // the JS spider answered the home categories and a category page
        assertTrue(answered("\"class\"") && answered("\"pagecount\""));
        // Choosing the site as home also makes it the recent site.
        assertEquals("spider_js", config.recent.getKey());
    }

    private static Backend loadConfig() throws Exception {
        Backend backend = StartApp.backend;
        // The config URL is saved as record 0 for init to read, and parseConfig then applies the
        // JSON fetched from the backend; the empty Callback ignores the outcome.
        Config.findOrCreate(0, backend.url("config")).saveCache();
        AppConfig.Holder.INSTANCE.init();
        AppConfig.Holder.INSTANCE.parseConfig(JsonParser.parseString(OkHttp.string(backend.url("config"))).getAsJsonObject(), new Callback() {});
        return backend;
    }

    @Test
    public void anEpisodeOfEachSpiderSitePlaysFromItsPlayerAnswer() throws Exception {
        loadConfig();
        for (String key : List.of("spider_jar", "spider_js")) {
            // Fetches the details of video "113". The first episode of the play URL has the form
            // name$address, so splitting on '#' and then '$' gives the address.
            Vod vod = new DetailRequest(key, "113", "").call().getVideos().get(0);
            String episode = vod.getPlayUrl().split("#")[0].split("\\$")[1];
            // Asks the spider, through a new SiteSource, for the play answer to that episode; the
            // assertion expects the same address back.
            CategoryResult play = (CategoryResult) new ContentLoadTask(new SiteSource(), key, vod.getPlayFrom(), episode).call();
            String url = play.getUrl().getCurrentValue();
            assertEquals(episode, url);
            // try-with-resources closes the response once its code and type have been checked.
            try (Response response = OkHttp.newCall(url).execute()) {
                assertEquals(200, response.code());
                assertEquals("video/mp4", response.header("Content-Type"));
            }
        }
    }

    private static Site site(String json) {
        // Builds a Site from the JSON given; the tests write it with unquoted keys and
        // single-quoted strings.
        return App.gson().fromJson(json, Site.class);
    }

    @Test
    public void spidersThatCannotBeLoadedAreSpiderNull() throws Exception {
        // In each case below no spider can be made, and the site gets SpiderNull rather than an
        // exception.
        Backend backend = loadConfig();
        AppConfig config = AppConfig.Holder.INSTANCE;
        String jar = backend.url("spider/demo.jar");
        // no such class in the jar; a jar that is not served; the config's own jar, which this config has not
        assertEquals(SpiderNull.class, config.getSpider(site("{key: 'a', type: 3, api: 'csp_Missing', jar: '" + jar + "'}")).getClass());
        assertEquals(SpiderNull.class, config.getSpider(site("{key: 'b', type: 3, api: 'csp_Demo', jar: '" + backend.url("spider/none.jar") + "'}")).getClass());
        assertEquals(SpiderNull.class, config.getSpider(site("{key: 'c', type: 3, api: 'csp_Demo'}")).getClass());
        // a script that is not served; a Python spider, whose loader can't be made here
        assertEquals(SpiderNull.class, config.getSpider(site("{key: 'd', type: 3, api: '" + backend.url("spider/none.js") + "'}")).getClass());
        assertEquals(SpiderNull.class, config.getSpider(site("{key: 'e', type: 3, api: '" + backend.url("spider/demo.py") + "'}")).getClass());
        // the jar's good class still loads beside the missing one
        assertEquals("com.github.catvod.spider.Demo", config.getSpider(site("{key: 'f', type: 3, api: 'csp_Demo', jar: '" + jar + "'}")).getClass().getName());
    }
}
