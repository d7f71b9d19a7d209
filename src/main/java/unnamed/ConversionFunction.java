/*
 * Stands for thirty separate mapping steps, picked by kind and otherwise stateless, so one
 * instance can be applied to any number of inputs. The steps build a fastjson2 JSONSchema, call
 * Bandcamp extractor helpers on jsoup Elements or nanojson objects, finish Guava immutable
 * builders, or copy mutable collections into immutable ones. The input must have the type its kind
 * expects, or the cast throws ClassCastException. Any kind outside 0 to 28 copies a LinkedHashMap
 * into an ImmutableMap.
 */
package unnamed;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.schema.JSONSchema;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;
import com.grack.nanojson.JsonObject;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

import org.jsoup.nodes.Element;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampChannelExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampCommentsExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampExtractorHelper;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampPlaylistExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampRelatedPlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampSearchExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampStreamExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampSuggestionExtractor;

public final class ConversionFunction implements Function {
    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Builds a fastjson2 schema from the JSON object.
                return JSONSchema.of((JSONObject) obj);
            case 1:
                return BandcampChannelExtractor.linkOf((Element) obj);
            case 2:
                return BandcampChannelExtractor.trimmed((String) obj);
            case 3:
                return BandcampChannelExtractor.imageOf((Element) obj);
            case 4:
                // Only checks the type: the same object is returned when it is a JsonObject, a
                // null input passes through as null, and any other type throws ClassCastException.
                return JsonObject.class.cast(obj);
            case 5:
                return BandcampCommentsExtractor.nameOf((JsonObject) obj);
            case 6:
                return BandcampExtractorHelper.textOf((Element) obj);
            case 7:
                return BandcampExtractorHelper.linkOf((Element) obj);
            case 8:
                return BandcampPlaylistExtractor.linkOf((Element) obj);
            case 9:
                // jsoup's text() gives the combined, whitespace-normalised text of the element and
                // its descendants.
                return ((Element) obj).text();
            case 10:
                return BandcampSearchExtractor.linkOf((Element) obj);
            case 11:
                return BandcampSearchExtractor.textOf((Element) obj);
            case 12:
                return BandcampStreamExtractor.textOf((Element) obj);
            case 13:
                return BandcampStreamExtractor.linkOf((Element) obj);
            case 14:
                // Creates a new extractor object for each element instead of reading a value out
                // of it.
                return new BandcampRelatedPlaylistInfoItemExtractor((Element) obj);
            case 15:
                return BandcampSuggestionExtractor.urlOf((JsonObject) obj);
            case 16:
                // Guava rejects overlapping ranges here with IllegalArgumentException when build
                // runs.
                return ((ImmutableRangeMap.Builder) obj).build();
            case 17:
                // buildOrThrow throws IllegalArgumentException when two keys compare equal under
                // the map's comparator.
                return ((ImmutableSortedMap.Builder) obj).buildOrThrow();
            case 18:
                // Fails on a repeated key and also on a repeated value, because the result must be
                // invertible.
                return ((ImmutableBiMap.Builder) obj).buildOrThrow();
            case 19:
                // Adjacent ranges are merged into one, while ranges that overlap make build throw.
                return ((ImmutableRangeSet.Builder) obj).build();
            case 20:
                // Keeps insertion order and duplicates.
                return ((ImmutableList.Builder) obj).build();
            case 21:
                // Drops duplicates and keeps the order in which each element was first added.
                return ((ImmutableSet.Builder) obj).build();
            case 22:
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 23:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 24:
                // The result keeps the TreeMap's comparator and key order.
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 25:
                // Throws IllegalArgumentException if the same key was put twice.
                return ((ImmutableMap.Builder) obj).buildOrThrow();
            case 26:
                // Elements that compare as equal are kept once, in sorted order.
                return ((ImmutableSortedSet.Builder) obj).build();
            case 27:
                return ((ImmutableListMultimap.Builder) obj).build();
            case 28:
                return ((ImmutableSetMultimap.Builder) obj).build();
            default:
                // Keeps the LinkedHashMap's insertion order; Guava rejects null keys and values
                // with NullPointerException.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
        }
    }
}
