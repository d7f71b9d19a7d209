/*
 * Background task that loads content for a view model in one of three modes fixed at construction.
 * Mode 0 refreshes a channel's program guide, mode 1 resolves a playable result for a site key,
 * flag and id, and any other mode searches one site for a keyword and page. The same fields mean
 * different things in each mode. call returns a ProgramGuide or a CategoryResult, and any network
 * or parse exception propagates to whoever runs the task.
 */
package unnamed;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;

import com.rensanix.android.tv.lvdou.Utils;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Trans;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContentLoadTask implements Callable {
    public final int mode;
    /**
     * Only mode 0 reads this; it casts it to ChannelViewModel to get the formatter used for
     * parsing.
     */
    public final ViewModel owner;
    /**
     * Holds the site key in mode 1, the search keyword in search mode, and the guide key that mode
     * 0 compares against.
     */
    public final String sourceKey;
    /**
     * Holds the playback flag in mode 1, the page in search mode, and the guide address that mode
     * 0 downloads.
     */
    public final String flag;
    /**
     * Holds a ChannelItem in mode 0, the id string in mode 1, and a Site in search mode.
     */
    public final Object arg;
    
    @Override
    public final Object call() throws Exception {
        // The default branch comes first, but 0 and 1 still match their own cases; only other mode
        // values reach the search.
        switch (this.mode) {
            default: {
                // search a site for a keyword and page
                final Site site = (Site)this.arg;
                final String keyword = this.sourceKey;
                final String page = this.flag;
                Object o;
                // Type 3 sites are searched through the spider loaded for that site; all other
                // types go through an HTTP request with "wd" and "pg" parameters. In both paths
                // the keyword passes through Trans.t2s first.
                if (site.getType() == 3) {
                    final String content = AppConfig.Holder.INSTANCE.getSpider(site).searchContent(Trans.t2s(keyword), false, page);
                    SpiderDebug.log(site.getName() + "," + content);
                    final CategoryResult result = CategoryResult.fromJson(content);
                    // Each returned video records the site it came from.
                    final Iterator<Vod> iterator = result.getVideos().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().site = site;
                    }
                    o = result;
                }
                else {
                    final ArrayMap params = new ArrayMap();
                    params.put("wd", Trans.t2s(keyword));
                    params.put("pg", page);
                    final String content = SiteSource.request(site, params, true);
                    SpiderDebug.log(site.getName() + "," + content);
                    // The site type is passed to parseContent, so the format is read per type;
                    // SiteSource.process then runs on the parsed result before the videos are
                    // tagged.
                    final CategoryResult result = CategoryResult.parseContent(site.getType(), content);
                    SiteSource.process(site, result);
                    final Iterator<Vod> iterator = result.getVideos().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().site = site;
                    }
                    o = result;
                }
                return o;
            }
            case 1: {
                // resolve the playable address for a flag and id
                final String key = this.sourceKey;
                final String flag = this.flag;
                final String id = (String)this.arg;
                // All work in the URL handler registry is stopped before the site is looked up.
                UrlHandlerRegistry.InstanceHolder.instance.stopAll();
                final Site site = AppConfig.Holder.INSTANCE.getSite(key);
                CategoryResult categoryResult;
                if (site.getType() == 3) {
                    final Spider spider = AppConfig.Holder.INSTANCE.getSpider(site);
                    final List flags = AppConfig.Holder.INSTANCE.flags;
                    // An empty list is passed when the configured flags are null, so the spider
                    // never receives null.
                    final String content = spider.playerContent(flag, id, flags == null ? Collections.emptyList() : flags);
                    SpiderDebug.log(content);
                    // Of the four paths, only the spider path marks the site as recent.
                    AppConfig.Holder.INSTANCE.markRecent(site);
                    categoryResult = CategoryResult.fromJson(content);
                    // When the response has no flag, the requested flag is used. Parse is set to 1
                    // when Utils.isParse accepts the flag and is left alone otherwise.
                    if (categoryResult.getFlag().isEmpty()) {
                        categoryResult.setFlag(flag);
                    }
                    if (Utils.isParse(flag)) {
                        categoryResult.setParse(1);
                    }
                    // resolveUrl runs after the flag and parse are set, so it sees their final
                    // values.
                    categoryResult.setUrlText(UrlHandlerRegistry.InstanceHolder.instance.resolveUrl(categoryResult));
                    categoryResult.setHeader(site.getHeader());
                    // Only the type 3 path stores the key on the result.
                    categoryResult.setKey(key);
                }
                else if (site.getType() == 4) {
                    final ArrayMap params = new ArrayMap();
                    params.put("play", id);
                    params.put("flag", flag);
                    final String content = SiteSource.request(site, params, true);
                    SpiderDebug.log(content);
                    categoryResult = CategoryResult.fromJson(content);
                    if (categoryResult.getFlag().isEmpty()) {
                        categoryResult.setFlag(flag);
                    }
                    if (Utils.isParse(flag)) {
                        categoryResult.setParse(1);
                    }
                    categoryResult.setUrlText(UrlHandlerRegistry.InstanceHolder.instance.resolveUrl(categoryResult));
                    categoryResult.setHeader(site.getHeader());
                }
                else if (site.isEmpty() && "push_agent".equals(key)) {
                    categoryResult = new CategoryResult();
                    categoryResult.setParse(0);
                    categoryResult.setFlag(flag);
                    if (Utils.isParse(flag)) {
                        categoryResult.setParse(1);
                    }
                    final OptionList url = new OptionList();
                    url.addValue(id);
                    categoryResult.setUrl(url);
                    categoryResult.setUrlText(UrlHandlerRegistry.InstanceHolder.instance.resolveUrl(categoryResult));
                }
                else {
                    // For any other site the id is the url. If its query has type=json, the id is
                    // fetched with the site headers and the url list from that response replaces
                    // it.
                    OptionList url = new OptionList();
                    url.addValue(id);
                    if ("json".equals(Uri.parse(id).getQueryParameter("type"))) {
                        url = CategoryResult.fromJson(OkHttp.newCall(id, site.getHeaders()).execute().body().string()).getUrl();
                    }
                    categoryResult = new CategoryResult();
                    categoryResult.setUrl(url);
                    categoryResult.setFlag(flag);
                    if (Utils.isParse(flag)) {
                        categoryResult.setParse(1);
                    }
                    categoryResult.setHeader(site.getHeader());
                    categoryResult.setPlayUrl(site.getPlayUrl());
                    // This overwrites the earlier parse setting: a direct video url with no play
                    // url prefix gets 0, anything else gets 1.
                    categoryResult.setParse(TorrentUtils.isVideoFormat(url.getCurrentValue()) && categoryResult.getPlayUrl().isEmpty() ? 0 : 1);
                    SpiderDebug.log(categoryResult.toString());
                }
                return categoryResult;
            }
            case 0: {
                // refresh the channel's guide and its selected entries
                final ChannelViewModel viewModel = (ChannelViewModel)this.owner;
                final ChannelItem channelItem = (ChannelItem)this.arg;
                // The guide is downloaded from the address in flag and parsed again only when the
                // cached guide's key differs from sourceKey; otherwise the cached guide is reused.
                if (!channelItem.getGuide().getKey().equals(this.sourceKey)) {
                    channelItem.guide = ProgramGuide.parse(OkHttp.string(this.flag), channelItem.getName(), viewModel.formatter);
                }
                final ProgramGuide guide = channelItem.getGuide();
                final Iterator<ProgramEntry> iterator = guide.getEntries().iterator();
                // Each entry's selected state is recomputed on every call, even when the cached
                // guide is reused.
                while (iterator.hasNext()) {
                    final ProgramEntry entry = iterator.next();
                    entry.selected = entry.checkSelected();
                }
                return guide;
            }
        }
    }
    
    /**
     * The mode-1 constructor: the SiteSource is the owner and the id goes into arg.
     */
    public ContentLoadTask(final SiteSource siteSource, final String key, final String flag, final String id) {
        this.mode = 1;
        this.owner = siteSource;
        this.sourceKey = key;
        this.flag = flag;
        this.arg = id;
    }
    
    /**
     * The general constructor; mode decides how the other four fields are read in call.
     */
    public ContentLoadTask(final ViewModel owner, final Object arg, final String sourceKey, final String flag, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg = arg;
        this.sourceKey = sourceKey;
        this.flag = flag;
    }
}
