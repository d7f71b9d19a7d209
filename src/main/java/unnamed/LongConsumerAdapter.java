/*
 * Adapts a general Consumer to a LongConsumer: each long is boxed when it is passed to the wrapped
 * consumer, and andThen chains through LongConsumers.andThen.
 */
package unnamed;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;

public final class LongConsumerAdapter implements LongConsumer {
   public final Consumer consumer;

   public LongConsumerAdapter(Consumer consumer) {
      this.consumer = consumer;
   }

   @Override
   public final void accept(long t) {
      this.consumer.accept(t);
   }

   @Override
   public final LongConsumer andThen(LongConsumer after) {
      return LongConsumers.andThen(this, after);
   }
}
