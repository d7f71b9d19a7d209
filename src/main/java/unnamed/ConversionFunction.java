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
        Object result;
        // Kind numbers are positional: renumbering a case changes what every existing instance
        // with that number does. Any kind outside 0 to 28 reaches the default case.
        switch (this.kind) {
            case 0:
                result = JSONSchema.of((JSONObject) obj);
                return result;
            case 1:
                result = BandcampChannelExtractor.linkOf((Element) obj);
                return result;
            case 2:
                result = BandcampChannelExtractor.trimmed((String) obj);
                return result;
            case 3:
                result = BandcampChannelExtractor.imageOf((Element) obj);
                return result;
            case 4:
                // Class.cast returns the same object after a type check and passes null through
                // unchanged.
                result = JsonObject.class.cast(obj);
                return result;
            case 5:
                result = BandcampCommentsExtractor.nameOf((JsonObject) obj);
                return result;
            case 6:
                result = BandcampExtractorHelper.textOf((Element) obj);
                return result;
            case 7:
                result = BandcampExtractorHelper.linkOf((Element) obj);
                return result;
            case 8:
                result = BandcampPlaylistExtractor.linkOf((Element) obj);
                return result;
            case 9:
                // Returns the element's combined text, not its HTML.
                result = ((Element) obj).text();
                return result;
            case 10:
                result = BandcampSearchExtractor.linkOf((Element) obj);
                return result;
            case 11:
                result = BandcampSearchExtractor.textOf((Element) obj);
                return result;
            case 12:
                result = BandcampStreamExtractor.textOf((Element) obj);
                return result;
            case 13:
                result = BandcampStreamExtractor.linkOf((Element) obj);
                return result;
            case 14:
                // Builds a new extractor around each element instead of transforming it.
                result = new BandcampRelatedPlaylistInfoItemExtractor((Element) obj);
                return result;
            case 15:
                result = BandcampSuggestionExtractor.urlOf((JsonObject) obj);
                return result;
            case 16:
                // Cases 16 to 28 finish a Guava builder or copy into an immutable collection.
                result = ((ImmutableRangeMap.Builder) obj).build();
                return result;
            case 17:
                // buildOrThrow in cases 17, 18 and 25 throws IllegalArgumentException on duplicate
                // keys; the bimap in case 18 also rejects duplicate values.
                result = ((ImmutableSortedMap.Builder) obj).buildOrThrow();
                return result;
            case 18:
                result = ((ImmutableBiMap.Builder) obj).buildOrThrow();
                return result;
            case 19:
                result = ((ImmutableRangeSet.Builder) obj).build();
                return result;
            case 20:
                result = ((ImmutableList.Builder) obj).build();
                return result;
            case 21:
                result = ((ImmutableSet.Builder) obj).build();
                return result;
            case 22:
                // Guava immutable copies reject null keys and values with NullPointerException.
                result = ImmutableListMultimap.copyOf((ListMultimap) obj);
                return result;
            case 23:
                result = ImmutableSetMultimap.copyOf((SetMultimap) obj);
                return result;
            case 24:
                // copyOfSorted keeps the TreeMap's own comparator and order.
                result = ImmutableSortedMap.copyOfSorted((TreeMap) obj);
                return result;
            case 25:
                result = ((ImmutableMap.Builder) obj).buildOrThrow();
                return result;
            case 26:
                result = ((ImmutableSortedSet.Builder) obj).build();
                return result;
            case 27:
                result = ((ImmutableListMultimap.Builder) obj).build();
                return result;
            case 28:
                result = ((ImmutableSetMultimap.Builder) obj).build();
                return result;
            default:
                // ImmutableMap.copyOf keeps the LinkedHashMap's insertion order.
                result = ImmutableMap.copyOf((LinkedHashMap) obj);
                return result;
        }
    }
}
