/*
 * Adapts a Kotlin one-argument function into an ActivityResultCallback so the activity-result API
 * can deliver its result to it.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements ActivityResultCallback {
   public final int kind;
   public final Function1 handler;

   public ValueCallbackAdapter(int kind, Function1 handler) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Both kinds hand the result to the handler, as ActivityResultCallerKt's callbacks do.
      switch (this.kind) {
         case 0:
            // The function's return value is discarded.
            this.handler.invoke(result);
            break;
         default:
            this.handler.invoke(result);
      }
   }
}
