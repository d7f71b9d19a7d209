/*
 * Boxes each primitive int with Integer.valueOf and passes it to a wrapped Consumer, so an object
 * consumer can serve where an IntConsumer is expected.
 */
package unnamed;

import java9.util.function.Consumer;
import java9.util.function.IntConsumer;

public final class ConsumerIntAdapter implements IntConsumer {

   public final Consumer consumer;

   public ConsumerIntAdapter(Consumer consumer) {
      this.consumer = consumer;
   }

   @Override // java9.util.function.IntConsumer
   public final void accept(int i) {
      this.consumer.accept(Integer.valueOf(i));
   }

   @Override // java9.util.function.IntConsumer
   public final IntConsumer andThen(IntConsumer intConsumer) {
      return IntConsumers.composeIntConsumer(this, intConsumer);
   }
}
