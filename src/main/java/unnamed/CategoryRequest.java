/*
 * Fetches one page of a category listing for the site stored under key and parses it into a
 * CategoryResult. Spider sites call the spider's categoryContent; other sites get an HTTP request
 * whose query is built from tid, page and the filter extras.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.rensanix.android.tv.App;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.github.catvod.utils.Util;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CategoryRequest implements Callable {
    public final SiteSource api;
    public final String key;
    public final String tid;
    public final String page;
    public final boolean filter;
    public final HashMap extras;

    public CategoryRequest(SiteSource api, String key, String tid, String page, boolean filter, HashMap extras) {
        this.api = api;
        this.key = key;
        this.tid = tid;
        this.page = page;
        this.filter = filter;
        this.extras = extras;
    }

    @Override
    public final Object call() throws Exception {
        Site site = AppConfig.Holder.INSTANCE.getSite(key);

        // Type 3 sites are served by a spider. Once it has answered, its site is marked as the
        // recent one.
        if (site.getType() == 3) {
            Spider spider = AppConfig.Holder.INSTANCE.getSpider(site);
            String content = spider.categoryContent(tid, page, filter, extras);
            SpiderDebug.log(content);
            AppConfig.Holder.INSTANCE.markRecent(site);
            return CategoryResult.fromJson(content);
        } else {
            // The extras are encoded differently for each site type. Type 1 sends them as JSON in
            // f only when there are any. Type 4 always sends Base64 of the JSON in ext, even when
            // it is empty. Other types drop them.
            ArrayMap params = new ArrayMap();
            if (site.getType() == 1 && !extras.isEmpty()) {
                params.put("f", App.gson().toJson(extras));
            } else if (site.getType() == 4) {
                params.put("ext", Util.base64(App.gson().toJson(extras)));
            }

            // Type 0 asks for videolist and every other type asks for detail. For example, type 1
            // with tid "5", page "2" and no extras sends ac=detail, t=5, pg=2.
            params.put("ac", site.getType() == 0 ? "videolist" : "detail");
            params.put("t", tid);
            params.put("pg", page);
            String content = SiteSource.request(site, params, true);
            SpiderDebug.log(content);
            // The site type is passed along with the body, so the HTTP path is parsed per type,
            // while the spider path uses fromJson.
            return CategoryResult.parseContent(site.getType(), content);
        }
    }
}
