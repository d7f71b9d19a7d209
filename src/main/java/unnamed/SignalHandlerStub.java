package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerStub implements SignalHandler {

   // Ignores the signal.
   @Override
   public void handle(Signal signal) {
   }
}
