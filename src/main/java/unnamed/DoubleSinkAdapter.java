package unnamed;

import java9.util.function.Consumer;
import java9.util.function.DoubleConsumer;
import java9.util.stream.Sink;

/**
 * Exposes a plain DoubleConsumer as a stream Sink.OfDouble so it can sit at the end of a double
 * pipeline.
 */
public final class DoubleSinkAdapter implements Sink.OfDouble {

   public final DoubleConsumer doubleConsumer;

   /**
    * Boxed input is routed through helper code rather than cast here.
    */
   @Override // java9.util.function.Consumer
   public final void accept(Object obj) {
      DoubleSinkUtils.acceptObject(this, obj);
   }

   public DoubleSinkAdapter(DoubleConsumer doubleConsumer) {
      this.doubleConsumer = doubleConsumer;
   }

   @Override // java9.util.function.DoubleConsumer
   public final void accept(double d) {
      this.doubleConsumer.accept(d);
   }

   @Override // java9.util.function.DoubleConsumer
   public final DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
      return DoubleConsumerCompose.composeDoubleConsumer(this, doubleConsumer);
   }

   @Override // java9.util.function.Consumer
   public final Consumer andThen(Consumer consumer) {
      return ConsumerChains.composeConsumer(this, consumer);
   }

   /**
    * Sink lifecycle and cancellation calls go to library default handlers, so this adapter keeps
    * no size or cancel state of its own.
    */
   @Override // java9.util.stream.Sink
   public final void begin(long size) {
      java9.util.stream.y.d(this, size);
   }

   @Override // java9.util.stream.Sink
   public final boolean cancellationRequested() {
      return java9.util.stream.y.e(this);
   }

   @Override // java9.util.stream.Sink
   public final void end() {
      java9.util.stream.y.f(this);
   }

   /**
    * Int and long values are handed to the library's own Sink handlers, not to the wrapped
    * consumer directly.
    */
   @Override // java9.util.stream.Sink
   public final void accept(int value) {
      java9.util.stream.y.b(this, value);
   }

   @Override // java9.util.stream.Sink
   public final void accept(long value) {
      java9.util.stream.y.c(this, value);
   }

   @Override // java9.util.stream.Sink.OfDouble
   public final void accept(Double value) {
      DoubleSinkUtils.acceptBoxed(this, value);
   }
}
