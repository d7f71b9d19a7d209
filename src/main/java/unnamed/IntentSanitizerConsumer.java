package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * Mode 0 passes the string to IntentSanitizer.a; any other mode passes it to IntentSanitizer.b. A
 * non-String argument throws ClassCastException.
 */
public final class IntentSanitizerConsumer implements Consumer {
    public final int mode;
    public IntentSanitizerConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                IntentSanitizer.a((String) obj);
                return;
            default:
                IntentSanitizer.b((String) obj);
                return;
        }
    }
}
