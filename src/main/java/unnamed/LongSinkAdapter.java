package unnamed;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;
import java9.util.stream.Sink;

/**
 * Long stream sink that forwards values to a wrapped consumer; begin, end and cancellation use the
 * shared sink defaults.
 */
public final class LongSinkAdapter implements Sink.OfLong {
   public final LongConsumer consumer;

   public LongSinkAdapter(LongConsumer consumer) {
      this.consumer = consumer;
   }

   @Override
   public final void accept(double d) {
      // Doubles and ints are not valid input for a long sink and are passed to the default
      // handling.
      java9.util.stream.y.a(this, d);
   }

   @Override
   public final Consumer andThen(Consumer after) {
      return ConsumerDefaults.andThen(this, after);
   }

   @Override
   public final void begin(long size) {
      java9.util.stream.y.d(this, size);
   }

   @Override
   public final boolean cancellationRequested() {
      return java9.util.stream.y.e(this);
   }

   @Override
   public final void end() {
      java9.util.stream.y.f(this);
   }

   @Override
   public final void accept(int i) {
      java9.util.stream.y.b(this, i);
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

   @Override
   public final void accept(Long value) {
      LongSinkDefaults.acceptBoxed(this, value);
   }

   @Override
   public final void accept(Object o) {
      LongSinkDefaults.acceptObject(this, o);
   }
}
