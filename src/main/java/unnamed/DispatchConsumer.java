package unnamed;

import android.location.Location;


import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemsCollector;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampRelatedPlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.stream.VideoStream;
import org.schabi.newpipe.extractor.utils.ManifestCreatorCache;

public final class DispatchConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public DispatchConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // java.util.function.Consumer
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        ((PlaylistInfoItemsCollector) target).commit((BandcampRelatedPlaylistInfoItemExtractor) obj);
        return;
      case 1:
        ((HashMap) target).put(((Field) obj).getName(), obj);
        return;
      case 2:
        ((Collection) target).add(obj);
        return;
      case 3:
        ((androidx.core.util.Consumer) target).accept((Location) obj);
        return;
      case 4:
        ManifestCreatorCache.removeEntry((ManifestCreatorCache) target, (Map.Entry) obj);
        return;
      case 5:
        ((List) target).add((VideoStream) obj);
        return;
      default:
        ((ItagItem) target).setAudioLocale((Locale) obj);
        return;
    }
  }
}
