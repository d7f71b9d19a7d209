/*
 * A Supplier over one ViewConfiguration: index 0 gives the scaled maximum fling velocity and any
 * other index the scaled minimum, as a boxed int in pixels per second read on each call.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class ViewFlingVelocitySupplier implements Supplier {
    public final ViewConfiguration configuration;
    public final int index;

    public ViewFlingVelocitySupplier(final ViewConfiguration configuration, final int index) {
        this.index = index;
        this.configuration = configuration;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return this.configuration.getScaledMaximumFlingVelocity();
            default:
                return this.configuration.getScaledMinimumFlingVelocity();
        }
    }
}
