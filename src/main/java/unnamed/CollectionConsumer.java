package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.MetaInfo;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.stream.Stream;

public final class CollectionConsumer implements Consumer {
  public final int kind;
  public final ArrayList list;

  public CollectionConsumer(ArrayList list, int kind) {
    this.kind = kind;
    this.list = list;
  }

  @Override // java.util.function.Consumer
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        // ObjectReaderCreator's lambda that gathers the alternate constructors.
        list.add((Constructor) obj);
        return;
      case 1:
        list.add((MetaInfo) obj);
        return;
      default:
        YoutubeStreamExtractor.addIfNew(list, (Stream) obj);
        return;
    }
  }
}
