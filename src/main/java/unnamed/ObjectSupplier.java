/*
 * One Supplier class for several unrelated factories. Each call to get casts the stored value
 * according to the mode fixed at construction, then uses it to build or look up the result.
 */
package unnamed;

import com.alibaba.fastjson2.reader.ObjectReaderImplMap;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.TreeMultiset;
import com.grack.nanojson.JsonObject;

import java.util.Comparator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;

public final class ObjectSupplier implements Supplier {
    public final int mode;
    public final Object value;

    public ObjectSupplier(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Modes 0, 1, 2, 4 and 5 build a new object on each get, so repeated calls return distinct
        // instances; value must have the type its mode casts to, or get throws ClassCastException.
        switch (mode) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) this.value).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) this.value).build();
            case 2:
                return TreeMultiset.create((Comparator) this.value);
            case 3:
                // A supplier of fastjson2's Spring message converter, which the app doesn't ship.
                return null;
            case 4:
                // Passes 0L as the feature flags, so no reader features are set for the new map.
                return ((ObjectReaderImplMap) this.value).createInstance(0L);
            case 5:
                // The spliterator is ORDERED, reports an unknown size and draws from one iterator
                // taken from the sequence during this call.
                return Spliterators.spliteratorUnknownSize(((Sequence) this.value).iterator(), Spliterator.ORDERED);
            case 6:
                return YoutubeChannelHelper.noHeaderIn((JsonObject) this.value);
            default:
                // Every mode above 6 lands here and treats value as an Optional.
                return YoutubeChannelTabExtractor.valueOrNull((Optional) this.value);
        }
    }
}
