/*
 * A BiConsumer that serves as a collector accumulator, chosen by which constructor built it. In
 * kind 0 the mapper returns a stream, and each element of that stream is passed to the consumer
 * with the same container. In kind 1 the mapper's single result is passed to the consumer. andThen
 * chains through BiConsumers.
 */
package unnamed;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.stream.Stream;

public final class MappingAccumulator implements BiConsumer {
  public final int kind;
  public final BiConsumer consumer;
  public final Function mapper;

  public MappingAccumulator(Function mapper, BiConsumer consumer) {
    this.kind = 0;
    this.mapper = mapper;
    this.consumer = consumer;
  }

  public MappingAccumulator(BiConsumer consumer, Function mapper) {
    this.kind = 1;
    this.consumer = consumer;
    this.mapper = mapper;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    switch (kind) {
      case 0: {
        // The accumulator of Collectors.flatMapping: each element of the mapped stream goes to
        // consumer, and the stream is closed afterwards.
        Stream<?> result = null;
        try {
          result = (Stream<?>) mapper.apply(obj2);
          if (result != null) {
            result.sequential().forEach(u -> consumer.accept(obj, u));
          }
        } finally {
          // The stream is closed even if forEach throws, and any exception from close is swallowed
          // so that it cannot hide the first error.
          if (result != null) {
            try {
              result.close();
            } catch (Exception ignore) {
            }
          }
        }
        break;
      }
      default:
        // The accumulator of Collectors.mapping.
        consumer.accept(obj, mapper.apply(obj2));
        break;
    }
  }

  @Override // java9.util.function.BiConsumer
  public final BiConsumer andThen(BiConsumer other) {
    switch (this.kind) {}
    return BiConsumers.andThen(this, other);
  }
}
