package unnamed;

import java9.util.function.Consumer;
import java9.util.function.DoubleConsumer;

/**
 * Exposes a plain DoubleConsumer with the members of a stream Sink.OfDouble, an interface the
 * library keeps package-private, so only its public parts are implemented.
 */
public final class DoubleSinkAdapter implements DoubleConsumer, Consumer {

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
      return DoubleConsumerSupport.andThen(this, doubleConsumer);
   }

   @Override // java9.util.function.Consumer
   public final Consumer andThen(Consumer consumer) {
      return ConsumerChains.composeConsumer(this, consumer);
   }

   /**
    * Sink lifecycle and cancellation calls do what the library's Sink defaults do, so this adapter
    * keeps no size or cancel state of its own and never asks to cancel.
    */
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

   /**
    * Int and long values are rejected, as the library's Sink defaults reject them; they never
    * reach the wrapped consumer.
    */
   // java9.util.stream.Sink
   public final void accept(int value) {
      throw new IllegalStateException("called wrong accept method");
   }

   // java9.util.stream.Sink
   public final void accept(long value) {
      throw new IllegalStateException("called wrong accept method");
   }

   // java9.util.stream.Sink.OfDouble
   public final void accept(Double value) {
      DoubleSinkUtils.acceptBoxed(this, value);
   }
}
