/*
 * Each instance holds one expected string and a mode. test casts the argument to the type that
 * mode expects and compares it with text.equals, so a null authority or package name gives false.
 * A null argument throws in every mode except 1, and a wrongly typed argument throws
 * ClassCastException. and, or and negate hand this instance to PredicateUtils, which wraps it.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * One predicate class for several string-based checks, chosen by mode; only mode 1 compares
 * strings directly, and the other modes are IntentSanitizer.Builder's checks: the text against a
 * Uri's authority, or (mode 2) against a ComponentName's package.
 */
public final class IntentSanitizerPredicate implements Predicate {
    public final int mode;
    public final String text;

    /**
     * text must not be null, since every branch of test calls text.equals.
     */
    public IntentSanitizerPredicate(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public final Predicate negate() {
        // Every case makes the same call, so negation does not depend on mode.
        switch (this.mode) {
            case 0:
                return PredicateUtils.negate(this);
            case 1:
                return PredicateUtils.negate(this);
            case 2:
                return PredicateUtils.negate(this);
            case 3:
                return PredicateUtils.negate(this);
            case 4:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // Modes 0, 3, 4 and any value above 4 behave the same. For example, with text "files", a
        // Uri whose getAuthority returns "files" passes, and one returning null fails.
        switch (this.mode) {
            case 0:
                return this.text.equals(((Uri) obj).getAuthority());
            case 1:
                return this.text.equals((String) obj);
            case 2:
                return this.text.equals(((ComponentName) obj).getPackageName());
            case 3:
                return this.text.equals(((Uri) obj).getAuthority());
            case 4:
                return this.text.equals(((Uri) obj).getAuthority());
            default:
                return this.text.equals(((Uri) obj).getAuthority());
        }
    }
}
