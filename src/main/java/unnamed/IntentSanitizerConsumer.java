package unnamed;

import androidx.core.util.Consumer;

/**
 * IntentSanitizer's violation callbacks: mode 0 ignores the message, as sanitizeByFiltering does;
 * any other mode throws it as a SecurityException, as sanitizeByThrowing does. A non-String
 * argument throws ClassCastException.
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
                String ignored = (String) obj;
                return;
            default:
                throw new SecurityException((String) obj);
        }
    }
}
