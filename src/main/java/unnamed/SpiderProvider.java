package unnamed;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.undcover.freedom.pyramid.Loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a loader and a spider cache; kind 1 creates a Loader by reflection, any other kind a
 * ParserHandler.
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
        this.loader = new ParserHandler();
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

            Site site = AppConfig.AppConfigHolder.siteRepository.getSite((String) data.get("siteKey"));
            spider = site.isEmpty2() ? new SpiderNull() : AppConfig.AppConfigHolder.siteRepository.getSpider(site);
            return spider;
        } else {
            Spider spider;
            if (!data.containsKey("siteKey")) {
                return (Spider) this.spiders.get(this.spiderKey);
            }

            Site site = AppConfig.AppConfigHolder.siteRepository.getSite((String) data.get("siteKey"));
            spider = site.isEmpty2() ? new SpiderNull() : AppConfig.AppConfigHolder.siteRepository.getSpider(site);
            return spider;
        }

    }
}
