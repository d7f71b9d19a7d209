package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import kotlin.jvm.functions.Function1;

/**
 * Activity result callback that passes the result to one of two handlers, chosen by kind.
 */
public final class ValueCallbackAdapter implements ActivityResultCallback {
   public final int kind;
   public final Function1 handler;

   public ValueCallbackAdapter(int kind, Function1 handler) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Kind 0 uses the a route; any other kind uses b.
      switch (this.kind) {
         case 0:
            ActivityResultCallerKt.a(this.handler, result);
            break;
         default:
            ActivityResultCallerKt.b(this.handler, result);
      }
   }
}
