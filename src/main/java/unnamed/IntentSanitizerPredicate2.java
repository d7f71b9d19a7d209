package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * This class tests a value with one of the {@link IntentSanitizer.Builder} checks, or for null,
 * depending on the value passed as {@code which}.
 */
@SuppressWarnings("rawtypes")
public final class IntentSanitizerPredicate2 implements Predicate {

    /**
     * Selects the check: 0 to 10 delegate to builder helpers, any other value tests for null.
     */
    public final int which;

    /**
     * The value passed to test must have the type the chosen case casts to, or ClassCastException
     * follows.
     */
    public IntentSanitizerPredicate2(int which) {
        this.which = which;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCompat.and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateCompat.negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateCompat.or(this, predicate);
    }

    @Override
    public boolean test(Object obj) {
        // Cases 1 and 10 accept any object; the others cast first, so a wrong type fails before
        // the check runs.
        return switch (which) {
            // 0
            case 0 -> IntentSanitizer.Builder.j((ComponentName) obj);
            // 1
            case 1 -> IntentSanitizer.Builder.i(obj);
            // 2
            case 2 -> IntentSanitizer.Builder.p((String) obj);
            // 3
            case 3 -> IntentSanitizer.Builder.l((Uri) obj);
            // 4
            case 4 -> IntentSanitizer.Builder.b((String) obj);
            // 5
            case 5 -> IntentSanitizer.Builder.k((String) obj);
            // 6
            case 6 -> IntentSanitizer.Builder.f((String) obj);
            // 7
            case 7 -> IntentSanitizer.Builder.a((ComponentName) obj);
            // 8
            case 8 -> IntentSanitizer.Builder.m((Uri) obj);
            // 9
            case 9 -> IntentSanitizer.Builder.q((ClipData) obj);
            // 10
            case 10 -> IntentSanitizer.Builder.o(obj);
            // 11
            default -> PredicateCompat.isNull(obj);
        };
    }
}
