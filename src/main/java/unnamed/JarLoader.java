package unnamed;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The jar loader: the class loaders of the spider jars by key ("" for the config's own jar, which the
 * parses of type 2 and 3 read too, else the md5 of the jar's address), and the jar spiders made from them,
 * by jar key and site key. A jar is "address" or "address;md5;hash"; it is fetched on a thread of its own
 * (TaskRunnable kind 3) and kept under the cache folder, and a kept file whose md5 matches the hash is not
 * fetched again. A spider is made on the app's executor (PendingCategoryTask kind 2) from the class
 * com.github.catvod.spider.<name> for the site api "csp_<name>"; a jar or class that can't be had gives a
 * SpiderNull.
 */
public class JarLoader {
    public final Map<String, ClassLoader> loaders = new ConcurrentHashMap<>();
    private final Map<String, Spider> spiders = new ConcurrentHashMap<>();

    /** Fetches the jar and puts its class loader under the key; a failure leaves the key without one. */
    public void load(String key, String jar) {
        try {
            // Text before ";md5;" is the download address; text after it, trimmed, is the expected
            // hash. For example, "a.jar;md5;AB12" gives address "a.jar" and hash "AB12".
            String[] parts = jar.split(";md5;");
            // The config's own jar (key "") is kept as spider.jar, others as <key>.jar.
            File file = new File(Path.cache(), "jar" + File.separator + (key.isEmpty() ? "spider" : key) + ".jar");
            String hash = parts.length > 1 ? parts[1].trim() : "";
            // With no hash the jar is fetched every time. The hash is compared without regard to
            // case.
            if (hash.isEmpty() || !file.exists() || !hash.equalsIgnoreCase(Util.md5(file))) {
                try (okhttp3.Response response = OkHttp.newCall(parts[0]).execute()) {
                    if (!response.isSuccessful()) throw new java.io.IOException(parts[0] + ": " + response.code());
                    Path.write(file, response.body().bytes());
                }
            }
            loaders.put(key, classLoader(file));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Android loads a jar of dex code with a DexClassLoader, which needs the device's runtime; under the JVM
     * (Robolectric) a jar holds class files, and the nearest loader that runs is a URLClassLoader over the
     * app's own class loader, so that the spiders extend the app's Spider class.
     */
    private static ClassLoader classLoader(File file) throws Exception {
        return new URLClassLoader(new URL[]{file.toURI().toURL()}, JarLoader.class.getClassLoader());
    }

    /** The key a site's own jar is kept under. */
    public static String key(String jar) {
        return Util.md5(jar.split(";md5;")[0]);
    }

    /** The class loader of the jar, loading it first when it has none yet; null when it can't be loaded. */
    public synchronized ClassLoader loader(String key, String jar) {
        if (!loaders.containsKey(key)) {
            // A one-element array lets the task set the flag; the caller sleeps until it is set.
            boolean[] done = new boolean[1];
            new Thread(new TaskRunnable(3, this, key, jar, done)).start();
            try {
                while (!done[0]) Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt gives up at once; the fetch may still finish later.
                return null;
            }
        }
        return loaders.get(key);
    }

    /**
     * The site's spider from the jar under the key, made and initialised once with the site's ext; one
     * caller at a time, so that a jar is fetched and a spider made only once.
     */
    public synchronized Spider getSpider(String site, String api, String ext, String key, String jar) {
        // Spiders are cached under the jar key joined directly to the site key.
        Spider spider = spiders.get(key + site);
        if (spider != null) return spider;
        // Makes sure the jar's loader exists before the spider task runs.
        loader(key, jar);
        Spider[] holder = new Spider[1];
        com.rensanix.android.tv.App.execute(new PendingCategoryTask(this, key, "com.github.catvod.spider." + api.replace("csp_", ""), ext, holder, 2));
        // The loop waits until holder[0] is filled and tolerates wake-ups before that.
        synchronized (holder) {
            while (holder[0] == null) {
                try {
                    holder.wait();
                } catch (InterruptedException e) {
                    // The SpiderNull from an interrupt is not cached, so a later call tries again.
                    return new SpiderNull();
                }
            }
        }
        spiders.put(key + site, holder[0]);
        return holder[0];
    }

    /** Destroys the spiders and forgets them and the loaders, as a new config comes in. */
    public void release() {
        // Every spider is destroyed before the map is cleared.
        for (Spider spider : spiders.values()) spider.destroy();
        spiders.clear();
        loaders.clear();
    }
}
