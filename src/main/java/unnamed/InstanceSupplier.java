/*
 * Supplier whose get builds an object of the kind chosen by the type index, so one class can act
 * as a factory for collections, builders, JSON containers or extractor results. The index is fixed
 * at construction, and each call to get runs the switch again. The constructor and builder cases
 * therefore hand out a new instance on every call. Cases 0 to 27 have their own branches; any
 * other index reaches the trending extractor call after the switch.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import org.jsoup.select.Elements;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampCommentsExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampRadioStreamExtractor;
import org.schabi.newpipe.extractor.services.peertube.linkHandler.PeertubeTrendingLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixOrPlaylistLockupInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeTrendingExtractor;

// Creates a new instance of the kind selected by the type index.
public final class InstanceSupplier implements Supplier {
    /**
     * Selects the branch in get. A value outside 0 to 27 does not fail; it falls to the final
     * call.
     */
    public final int type;

    public InstanceSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // Cases 0, 1, 17 and 20 to 27, and the fallback, delegate to static methods of
                // extractor classes. What they return, and whether it is new, is decided by those
                // methods.
                return BandcampCommentsExtractor.newCommentList();
            }
            case 1: {
                return BandcampRadioStreamExtractor.noStreamFound();
            }
            case 2: {
                return new Elements();
            }
            case 3: {
                // Cases 3 to 7, 9 to 11 and 18 return empty Guava builders. The caller adds
                // entries and then calls build to get the immutable collection.
                return ImmutableRangeMap.builder();
            }
            case 4: {
                return new ImmutableBiMap.Builder<Object, Object>();
            }
            case 5: {
                return ImmutableList.builder();
            }
            case 6: {
                return ImmutableRangeSet.builder();
            }
            case 7: {
                return ImmutableSet.builder();
            }
            case 8: {
                // LinkedHashMultiset keeps distinct elements in insertion order and counts
                // repeated additions instead of storing them twice.
                return LinkedHashMultiset.create();
            }
            case 9: {
                return new ImmutableMap.Builder();
            }
            case 10: {
                return ImmutableListMultimap.builder();
            }
            case 11: {
                return ImmutableSetMultimap.builder();
            }
            case 12: {
                // A raw LinkedHashMap that keeps insertion order, unlike the default fastjson
                // object in case 14.
                return new LinkedHashMap();
            }
            case 13: {
                return new JSONArray();
            }
            case 14: {
                return new JSONObject();
            }
            case 15: {
                // The true argument makes fastjson back the object with a LinkedHashMap, so keys
                // keep insertion order. Case 14 uses the default unordered map.
                return new JSONObject(true);
            }
            case 16: {
                return new ArrayList();
            }
            case 17: {
                return PeertubeTrendingLinkHandlerFactory.newKioskMap();
            }
            case 18: {
                return new ImmutableTable.Builder();
            }
            case 19: {
                // Utf8Old's thread-local cache supplier builds its package-private Cache; only
                // Utf8Old builds it, so this gives nothing.
                return null;
            }
            case 20: {
                return YoutubeChannelExtractor.noChannelId();
            }
            case 21: {
                return YoutubeChannelExtractor.noChannelName();
            }
            case 22: {
                return YoutubeChannelHelper.noChannelFound();
            }
            case 23: {
                return YoutubeCommentsExtractor.noCommentsFound();
            }
            case 24: {
                return YoutubeMixOrPlaylistLockupInfoItemExtractor.noTitleFound();
            }
            case 25: {
                return YoutubeMixOrPlaylistLockupInfoItemExtractor.noUrlFound();
            }
            case 26: {
                return YoutubePlaylistExtractor.noVideosFound();
            }
            case 27: {
                return YoutubePlaylistExtractor.newItemList();
            }
        }
        // Reached for any index outside 0 to 27, including negative ones.
        return YoutubeTrendingExtractor.noTrendingFound();
    }
}
