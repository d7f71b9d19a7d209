package unnamed;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.github.catvod.utils.Json;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.impl.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The video config in use: its row (config, the newest Config row of type 0, which the settings
 * write) and what its JSON holds: the sites, one of them the home site, the parses, the flags that
 * spiders treat as needing a parse, the config's own spider jar (spider) and its wallpaper address
 * (wallpaper).
 * load() checks with the config's server whether the config changed (UpdateTask, ConfigUpdateTask,
 * then ConfigCallback kind 22) and loads it again, or parses the stored JSON when it did not;
 * loadConfig() fetches and decodes it (ThreeArgRunnable case 22), parses it on the main thread (case 23)
 * and falls back to the stored JSON when the fetch fails (case 24). The callback hears on the main
 * thread.
 * One instance for the process, Holder.INSTANCE.
 */
public class AppConfig {

    /**
     * The instance is built when Holder is first used, and class loading makes that happen once.
     */
    public static class Holder {
        public static final AppConfig INSTANCE = new AppConfig();
    }

    /**
     * A blank Config until init, so getCid has a row to read from the start.
     */
    public Config config = new Config();
    /** The jar that serves the config's spiders (its "spider"). */
    public String spider;
    /** The config's wallpaper address (its "wallpaper"). */
    public String wallpaper;
    /** Where each spider's jar comes from: the config's jar under the config's url, a site's own jar under the md5 of its address. */
    public final Map<String, String> cache = new ConcurrentHashMap<>();
    public final JarLoader jarLoader = new JarLoader();
    /** The loaders of the JS spiders and of the Python ones. */
    public final SpiderProvider jsLoader = new SpiderProvider(0);
    public final SpiderProvider pyLoader = new SpiderProvider(1);
    public final List<String> flags = new ArrayList<>();
    /** The site whose spider answered last. */
    public Site recent;
    private final List<Site> sites = new ArrayList<>();
    private final List<SourceItem> parses = new ArrayList<>();
    private Site home;

    /** The id of the config in use; history and favourites are kept per config. */
    public static int getCid() {
        return Holder.INSTANCE.config.getId();
    }

    /** Forgets the loaded config and takes the stored one in use. */
    public void init() {
        config = Config.vod();
        sites.clear();
        parses.clear();
        flags.clear();
        cache.clear();
        // Loaded spiders are let go so the next config starts with none of the old jars or
        // engines.
        jarLoader.release();
        jsLoader.release();
        pyLoader.release();
        spider = "";
        wallpaper = "";
        home = null;
    }

    /** With cache, the stored JSON serves when the config's server says nothing changed. */
    public void load(Callback callback, boolean cache) {
        // load(callback, true) posts kind 0, load(callback, false) kind 1.
        App.execute(new UpdateTask(this, callback, cache ? 0 : 1));
    }

    public void loadConfig(Callback callback) {
        // The address is read now; a config changed after posting doesn't redirect this job.
        App.execute(new ThreeArgRunnable(this, callback, config.getUrl(), 22));
    }

    /** Takes the config in use from its JSON, stores the JSON with the row, and reports to the callback. */
    public void parseConfig(JsonObject object, Callback callback) {
        try {
            sites.clear();
            for (JsonElement element : list(object, "sites")) {
                Site site = App.gson().fromJson(element, Site.class);
                // Of sites that are equal, the first one listed is kept; later ones don't get
                // their settings restored.
                if (sites.contains(site)) continue;
                site.restoreSettings();
                sites.add(site);
            }
            // getSite never answers null; when the stored home isn't listed, the first site
            // becomes home, and with no sites home stays an empty site.
            home = getSite(config.getHome());
            if (home.isEmpty() && !sites.isEmpty()) home = sites.get(0);
            parses.clear();
            for (JsonElement element : list(object, "parses")) parses.add(App.gson().fromJson(element, SourceItem.class));
            // The extra parse is put first only when the config lists parses of its own; with none
            // the list stays empty.
            if (!parses.isEmpty()) parses.add(0, SourceItem.godSource());
            flags.clear();
            // A flag that isn't a JSON primitive throws here, reaching the catch with sites and
            // parses already replaced.
            for (JsonElement element : list(object, "flags")) flags.add(element.getAsString());
            spider = Json.safeString(object, "spider");
            // the config's jar serves the parses too, so it is loaded (under "") as the config comes in
            if (!spider.isEmpty()) App.execute(new TaskRunnable(3, jarLoader, "", spider, new boolean[1]));
            wallpaper = Json.safeString(object, "wallpaper");
            App.execute(new CacheWriteTask(this, config.getUrl(), 0));
            // One task per site that has a jar; sites sharing a jar post it once each.
            for (Site site : sites) if (!site.getJar().isEmpty()) App.execute(new CacheWriteTask(this, site.getJar(), 1));
            config.setLogo(Json.safeString(object, "logo"));
            // The JSON is stored only once every step above has passed, so a failure leaves the
            // stored JSON as it was.
            config.setJson(object.toString());
            config.saveCache();
            callback.success();
        } catch (Throwable e) {
            // Throwable, so JSON and cast errors also end in the error callback rather than
            // escaping the job.
            e.printStackTrace();
            callback.error(DialogToastHelper.errorMessage(R.string.error_config_get, e));
        }
    }

    private static List<JsonElement> list(JsonObject object, String key) {
        List<JsonElement> list = new ArrayList<>();
        // A missing key or a value that isn't an array gives an empty list, so a config without
        // "parses" clears them.
        if (object.has(key) && object.get(key).isJsonArray()) for (JsonElement element : object.getAsJsonArray(key)) list.add(element);
        return list;
    }

    public List<Site> getSites() {
        return sites;
    }

    /** The home site; an empty site while no config is loaded. */
    public Site getSite() {
        // A new empty site on each call; it isn't kept as home.
        return home == null ? new Site() : home;
    }

    /** The site of the key, or an empty site when the config has none. */
    public Site getSite(String key) {
        // sites.indexOf compares with Site.equals against a site made from the key alone.
        int index = sites.indexOf(Site.create(key));
        return index < 0 ? new Site() : sites.get(index);
    }

    /**
     * The spider of a type 3 site, by its api: a script address ending in .js runs on the JS loader, one
     * ending in .py on the Python loader, and "csp_<name>" names a class in the site's jar, or in the
     * config's jar when the site has none. A spider that can't be had is a SpiderNull, which answers
     * nothing.
     */
    public Spider getSpider(Site site) {
        String api = site.getApi();
        // The query is cut off before the extension check: "a.js?x=1" goes to the JS loader, with
        // the whole api passed on.
        String path = api.split("\\?")[0];
        if (path.endsWith(".js")) return jsLoader.createSpider(site.getKey(), api, site.getExt(), site.getJar());
        if (path.endsWith(".py")) return pyLoader.createSpider(site.getKey(), api, site.getExt(), site.getJar());
        // Any other api, such as one ending in .php, gets a SpiderNull.
        if (!api.startsWith("csp_")) return new SpiderNull();
        String jar = site.getJar();
        // A site without a jar passes key "" and the config's jar; one with a jar passes
        // JarLoader.key(jar) and the jar itself.
        return jarLoader.getSpider(site.getKey(), api, site.getExt(), jar.isEmpty() ? "" : JarLoader.key(jar), jar.isEmpty() ? spider : jar);
    }

    /** Makes the site the home site, and keeps the choice with the config. */
    public void setHome(Site site) {
        home = site;
        config.setHome(site.getKey());
        // Saved at once, so the choice holds across restarts.
        config.save();
    }

    public void markRecent(Site site) {
        recent = site;
    }

    public List<SourceItem> getParses() {
        return parses;
    }

    /** The parses of the type that take the flag: those naming it, and those naming no flag at all. */
    public ArrayList<SourceItem> filterParses(int type, String flag) {
        ArrayList<SourceItem> items = new ArrayList<>();
        for (SourceItem item : parses) {
            if (item.getType() != type) continue;
            // A parse naming no flags takes any flag; one naming ["qq"] takes only "qq".
            if (item.getExt().getFlags().isEmpty() || item.getExt().getFlags().contains(flag)) items.add(item);
        }
        return items;
    }
}
