/*
 * Callable whose kind selects the work: kind 0 returns the target as is, kind 1 resolves a
 * ChannelItem's address through the shared UrlHandlerRegistry, kind 2 loads the home categories of
 * the current site, and any other kind runs the quickjs Spider.execute on the target.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.github.catvod.net.OkHttp;

import java.util.concurrent.Callable;

public final class LoaderTask implements Callable {
   public final int kind;
   public final Object target;

   public LoaderTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object call() throws Exception {
      switch (this.kind) {
         case 0:
            return this.target;
         case 1:
            ChannelItem item = (ChannelItem)this.target;
            // Clears any earlier result and stops every handler before a new lookup, all on the
            // single registry instance.
            item.cachedResult = null;
            UrlHandlerRegistry.InstanceHolder.instance.stopAll();
            UrlHandlerRegistry registry = UrlHandlerRegistry.InstanceHolder.instance;
            // only the part before the first '$' is the address to resolve
            String url = item.getUrl().split("\\$")[0];
            // Given "a$b$c" the lookup uses "a"; an address without '$' is used whole.
            UrlHandlerRegistry.UrlHandler handler = registry.findHandler(url);
            if (handler != null) {
               item.setMode(0);
            }

            // A VideoSchemeHandler handler overrides the mode 0 set just above, so this order matters.
            if (handler instanceof VideoSchemeHandler) {
               item.setMode(1);
            }

            // With no handler the address is stored unchanged and the mode is left as it was.
            String resolved = url;
            if (handler != null) {
               resolved = handler.resolve(url);
            }

            item.resolvedUrl = resolved;
            return item;
         case 2:
            CategoryResult result;
            String json;
            Site site = AppConfig.Holder.INSTANCE.getSite();
            // Type 3 asks the site's spider, type 4 calls SiteSource.request with filter=true, and
            // any other type fetches site.getApi() over OkHttp and parses the body by type.
            if (site.getType() == 3) {
               Spider spider = AppConfig.Holder.INSTANCE.getSpider(site);
               json = spider.homeContent(true);
               SpiderDebug.log(json);
               // Runs only after homeContent returns, so a throwing spider leaves the site
               // unmarked.
               AppConfig.Holder.INSTANCE.markRecent(site);
               CategoryResult home = CategoryResult.fromJson(json);
               // When the home call brings no videos, a second call fills them in while the first
               // call's other content is kept.
               if (home.getVideos().size() <= 0) {
                  json = spider.homeVideoContent();
                  SpiderDebug.log(json);
                  home.setVideos(CategoryResult.fromJson(json).getVideos());
               }

               result = home;
            } else if (site.getType() == 4) {
               ArrayMap<String, String> params = new ArrayMap();
               params.put("filter", "true");
               json = SiteSource.request(site, params, false);
               SpiderDebug.log(json);
               result = CategoryResult.fromJson(json);
            } else {
               json = OkHttp.newCall(site.getApi(), site.getHeaders()).execute().body().string();
               SpiderDebug.log(json);
               result = CategoryResult.parseContent(site.getType(), json);
               SiteSource.process(site, result);
            }

            return result;
         default:
            return com.rensanix.quickjs.crawler.Spider.execute((com.rensanix.quickjs.crawler.Spider)this.target);
      }
   }
}
