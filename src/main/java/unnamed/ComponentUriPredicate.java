package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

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
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public boolean test(Object obj) {
        return switch (which) {
            // Throws NullPointerException when the stored component is null; a null argument just
            // yields false.
            case 0 -> ((ComponentName) componentOrPattern).equals((ComponentName) obj);

            case 1 -> PredicateUtils.objectsEqual(componentOrPattern, obj);

            case 2 -> PredicateUtils.testNot((Predicate) componentOrPattern, obj);

            // Every value above 2 lands here, so an unknown selector is treated as a UriMatcher; the
            // Uri passes when it matches, as in UriMatcherCompat.asPredicate.
            default -> ((UriMatcher) componentOrPattern).match((Uri) obj) != UriMatcher.NO_MATCH;
        };
    }
}
