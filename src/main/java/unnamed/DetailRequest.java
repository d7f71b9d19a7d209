package unnamed;

import androidx.collection.ArrayMap;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Loads the detail of one video (its flags and episodes among the rest) from the site registered
 * under key, on whatever thread runs it. A "push_agent" video is its own address: it needs no site
 * and comes back as one episode of that address.
 */
public final class DetailRequest implements Callable<CategoryResult> {

    public final String key;
    public final String id;
    public final String name;

    public DetailRequest(String key, String id, String name) {
        this.key = key;
        this.id = id;
        this.name = name;
    }

    @Override
    public CategoryResult call() throws Exception {
        if ("push_agent".equals(key)) {
            Vod vod = new Vod();
            vod.setId(id);
            vod.setTitle(name);
            vod.setPlayFrom(key);
            // One episode in "name$url" form, split at the first "$". A "$" in name would end the
            // name early; one in id stays in the url part.
            vod.setPlayUrl(name + "$" + id);
            CategoryResult result = new CategoryResult();
            // singletonList cannot be changed; the copy is a list that can.
            result.setVideos(new ArrayList<>(Collections.singletonList(vod)));
            return result;
        }
        // If getSite returns null, the getType call below throws NullPointerException.
        Site site = AppConfig.Holder.INSTANCE.getSite(key);
        CategoryResult result;
        // Type 3 sites are served by a spider; the others answer the detail action of their API.
        if (site.getType() == 3) {
            Spider spider = AppConfig.Holder.INSTANCE.getSpider(site);
            String content = spider.detailContent(Collections.singletonList(id));
            SpiderDebug.log(content);
            result = CategoryResult.fromJson(content);
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            // Type 0 sites take "videolist" as the detail action; the other non-spider types take
            // "detail".
            params.put("ac", site.getType() == 0 ? "videolist" : "detail");
            params.put("ids", id);
            String content = SiteSource.request(site, params, true);
            SpiderDebug.log(content);
            result = CategoryResult.parseContent(site.getType(), content);
        }
        // Every returned video is stamped with the site it came from. The push_agent path returns
        // before this, so its video gets no site.
        for (Vod vod : result.getVideos()) vod.site = site;
        return result;
    }
}
