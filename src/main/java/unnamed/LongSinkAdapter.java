package unnamed;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;

/**
 * Long stream sink that forwards values to a wrapped consumer; begin, end and cancellation do what
 * the library's sink defaults do. Sink itself is package-private in the library, so only its
 * public parts are implemented.
 */
public final class LongSinkAdapter implements LongConsumer, Consumer {
   public final LongConsumer consumer;

   public LongSinkAdapter(LongConsumer consumer) {
      this.consumer = consumer;
   }

   // java9.util.stream.Sink
   public final void accept(double d) {
      // Doubles and ints are not valid input for a long sink and are rejected, as the Sink
      // defaults reject them.
      throw new IllegalStateException("called wrong accept method");
   }

   @Override
   public final Consumer andThen(Consumer after) {
      return ConsumerChains.composeConsumer(this, after);
   }

   // java9.util.stream.Sink
   public final void begin(long size) {
   }

   // java9.util.stream.Sink
   public final boolean cancellationRequested() {
      return false;
   }

   // java9.util.stream.Sink
   public final void end() {
   }

   // java9.util.stream.Sink
   public final void accept(int i) {
      throw new IllegalStateException("called wrong accept method");
   }

   @Override
   public final LongConsumer andThen(LongConsumer after) {
      return LongConsumers.andThen(this, after);
   }

   @Override
   public final void accept(long t) {
      // Only primitive longs reach the wrapped consumer directly; boxed values go through the
      // defaults.
      this.consumer.accept(t);
   }

   // java9.util.stream.Sink.OfLong
   public final void accept(Long value) {
      LongSinkDefaults.acceptBoxed(this, value);
   }

   @Override
   public final void accept(Object o) {
      LongSinkDefaults.acceptObject(this, o);
   }
}
