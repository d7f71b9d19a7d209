package unnamed;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.rensanix.android.tv.App;
import com.undcover.freedom.pyramid.Loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a loader and a spider cache; kind 1 creates a Loader by reflection, any other kind a
 * JarLoader.
 * Kind 1 serves the Python spiders, kind 0 the JS ones, whose JarLoader holds the jars that come with
 * them.
 */
public final class SpiderProvider {
    public final Object loader;
    public String spiderKey;
    public final ConcurrentHashMap spiders;
    public final int kind;

    public SpiderProvider(int type) {
        this.kind = type;
        if(type == 1){
            this.spiders = new ConcurrentHashMap();
            // a failed instantiation leaves the loader null
            Object instance = null;
            try{
                // Any Throwable, errors included, is swallowed here.
                instance = Loader.class.getDeclaredConstructor().newInstance();
            } catch (Throwable ignored) {
            }
            this.loader = instance;
            return;
        }
        this.loader = new JarLoader();
        this.spiders = new ConcurrentHashMap();
    }


    /**
     * With a siteKey, a spider is built for that site on every call, or a SpiderNull when the site
     * is empty, and is not cached. Without one, the cached spider under spiderKey is returned,
     * which may be null.
     */
    public final Spider getSpider(Map data) {
        if(kind == 0) {
            Spider spider;
            if (!data.containsKey("siteKey")) {
                return (Spider) this.spiders.get(this.spiderKey);
            }

            Site site = AppConfig.Holder.INSTANCE.getSite((String) data.get("siteKey"));
            spider = site.isEmpty() ? new SpiderNull() : AppConfig.Holder.INSTANCE.getSpider(site);
            return spider;
        } else {
            Spider spider;
            if (!data.containsKey("siteKey")) {
                return (Spider) this.spiders.get(this.spiderKey);
            }

            Site site = AppConfig.Holder.INSTANCE.getSite((String) data.get("siteKey"));
            spider = site.isEmpty() ? new SpiderNull() : AppConfig.Holder.INSTANCE.getSpider(site);
            return spider;
        }

    }

    /**
     * The site's spider, made and initialised with the site's ext once and kept by site key; the key
     * becomes spiderKey. A missing loader, or a spider that can't be made, gives a SpiderNull. One caller
     * at a time, so that a site gets one spider.
     */
    public final synchronized Spider createSpider(String key, String api, String ext, String jar) {
        Spider spider = null;
        try {
            spiderKey = key;
            if (spiders.containsKey(key)) return (Spider) spiders.get(key);
            if (kind == 1) {
                if (loader == null) return new SpiderNull();
                spider = ((Loader) loader).spider(App.get(), api);
            } else {
                JarLoader jarLoader = (JarLoader) loader;
                spider = new com.rensanix.quickjs.crawler.Spider(api, jar.isEmpty() ? null : jarLoader.loader(JarLoader.key(jar), jar));
            }
            spider.init(App.get(), ext);
            spiders.put(key, spider);
            return spider;
        } catch (Throwable e) {
            e.printStackTrace();
            // one that was made but failed its init is ended
            if (spider != null) spider.destroy();
            return new SpiderNull();
        }
    }

    /** Destroys the kept spiders and forgets them. */
    public final void release() {
        for (Object spider : spiders.values()) ((Spider) spider).destroy();
        spiders.clear();
        if (loader instanceof JarLoader) ((JarLoader) loader).release();
    }
}
