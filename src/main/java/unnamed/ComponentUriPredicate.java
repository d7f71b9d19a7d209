package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * A {@link Predicate} that either compares with a {@link ComponentName}, compares with a target object,
 * negates a wrapped {@link Predicate} or matches a {@link Uri} with a {@link UriMatcher}, depending on {@code which}.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public final class ComponentUriPredicate implements Predicate {

    /**
     * The wrapped component, target object, predicate or matcher.
     */
    public final Object componentOrPattern;
    // Selects the test: 0 compares component names, 1 tests equality with the target, 2 negates
    // the wrapped predicate, any other value matches a Uri.
    public final int which;

    // The stored object must match the type the chosen case casts it to, or test throws
    // ClassCastException.
    public ComponentUriPredicate(Object componentOrPattern, int which) {
        this.which = which;
        this.componentOrPattern = componentOrPattern;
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
        return switch (which) {
            // Throws NullPointerException when the stored component is null; a null argument just
            // yields false.
            case 0 -> ((ComponentName) componentOrPattern).equals((ComponentName) obj);

            case 1 -> PredicateCompat.testEquals(componentOrPattern, obj);

            case 2 -> PredicateCompat.testNegated((Predicate) componentOrPattern, obj);

            // Every value above 2 lands here, so an unknown selector is treated as a UriMatcher.
            default -> UriMatcherCompat.a((UriMatcher) componentOrPattern, (Uri) obj);
        };
    }
}
