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

/**
 * One Function class stands for thirty conversions selected by kind. The input's runtime type must
 * match the cast in the chosen case, otherwise apply throws ClassCastException.
 */
public final class ConversionFunction implements Function {
    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object schema;
        // Kind numbers are positional: renumbering a case changes what every existing instance
        // with that number does. Any kind outside 0 to 28 reaches the default case.
        switch (this.kind) {
            case 0:
                schema = JSONSchema.of((JSONObject) obj);
                return schema;
            case 1:
                schema = BandcampChannelExtractor.linkOf((Element) obj);
                return schema;
            case 2:
                schema = BandcampChannelExtractor.trimmed((String) obj);
                return schema;
            case 3:
                schema = BandcampChannelExtractor.imageOf((Element) obj);
                return schema;
            case 4:
                // Class.cast returns the same object after a type check and passes null through
                // unchanged.
                schema = JsonObject.class.cast(obj);
                return schema;
            case 5:
                schema = BandcampCommentsExtractor.nameOf((JsonObject) obj);
                return schema;
            case 6:
                schema = BandcampExtractorHelper.textOf((Element) obj);
                return schema;
            case 7:
                schema = BandcampExtractorHelper.linkOf((Element) obj);
                return schema;
            case 8:
                schema = BandcampPlaylistExtractor.linkOf((Element) obj);
                return schema;
            case 9:
                // Returns the element's combined text, not its HTML.
                schema = ((Element) obj).text();
                return schema;
            case 10:
                schema = BandcampSearchExtractor.linkOf((Element) obj);
                return schema;
            case 11:
                schema = BandcampSearchExtractor.textOf((Element) obj);
                return schema;
            case 12:
                schema = BandcampStreamExtractor.textOf((Element) obj);
                return schema;
            case 13:
                schema = BandcampStreamExtractor.linkOf((Element) obj);
                return schema;
            case 14:
                // Builds a new extractor around each element instead of transforming it.
                schema = new BandcampRelatedPlaylistInfoItemExtractor((Element) obj);
                return schema;
            case 15:
                schema = BandcampSuggestionExtractor.urlOf((JsonObject) obj);
                return schema;
            case 16:
                // Cases 16 to 28 finish a Guava builder or copy into an immutable collection.
                schema = ((ImmutableRangeMap.Builder) obj).build();
                return schema;
            case 17:
                // buildOrThrow in cases 17, 18 and 25 throws IllegalArgumentException on duplicate
                // keys; the bimap in case 18 also rejects duplicate values.
                schema = ((ImmutableSortedMap.Builder) obj).buildOrThrow();
                return schema;
            case 18:
                schema = ((ImmutableBiMap.Builder) obj).buildOrThrow();
                return schema;
            case 19:
                schema = ((ImmutableRangeSet.Builder) obj).build();
                return schema;
            case 20:
                schema = ((ImmutableList.Builder) obj).build();
                return schema;
            case 21:
                schema = ((ImmutableSet.Builder) obj).build();
                return schema;
            case 22:
                // Guava immutable copies reject null keys and values with NullPointerException.
                schema = ImmutableListMultimap.copyOf((ListMultimap) obj);
                return schema;
            case 23:
                schema = ImmutableSetMultimap.copyOf((SetMultimap) obj);
                return schema;
            case 24:
                // copyOfSorted keeps the TreeMap's own comparator and order.
                schema = ImmutableSortedMap.copyOfSorted((TreeMap) obj);
                return schema;
            case 25:
                schema = ((ImmutableMap.Builder) obj).buildOrThrow();
                return schema;
            case 26:
                schema = ((ImmutableSortedSet.Builder) obj).build();
                return schema;
            case 27:
                schema = ((ImmutableListMultimap.Builder) obj).build();
                return schema;
            case 28:
                schema = ((ImmutableSetMultimap.Builder) obj).build();
                return schema;
            default:
                // ImmutableMap.copyOf keeps the LinkedHashMap's insertion order.
                schema = ImmutableMap.copyOf((LinkedHashMap) obj);
                return schema;
        }
    }
}
