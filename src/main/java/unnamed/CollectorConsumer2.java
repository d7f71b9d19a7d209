package unnamed;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.stream.Collectors;

/**
 * The constructor's argument order sets the kind. Passing mapper first gives kind 0, and passing
 * consumer first gives kind 1.
 */
public final class CollectorConsumer2 implements BiConsumer {
  public final int kind;
  public final BiConsumer consumer;
  public final Function mapper;

  public CollectorConsumer2(Function mapper, BiConsumer consumer) {
    this.kind = 0;
    this.mapper = mapper;
    this.consumer = consumer;
  }

  public CollectorConsumer2(BiConsumer consumer, Function mapper) {
    this.kind = 1;
    this.consumer = consumer;
    this.mapper = mapper;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    switch (kind) {
      case 0: {
        Function function = mapper;
        Collectors.q(consumer, function, obj, obj2);
        break;
      }
      default:
        Collectors.W(consumer, mapper, obj, obj2);
        break;
    }
  }

  @Override // java9.util.function.BiConsumer
  public final BiConsumer andThen(BiConsumer other) {
    // Both kinds compose the same way.
    switch (this.kind) {}
    return BiConsumers.andThen(this, other);
  }
}
