/*
 * A consumer whose only effect is a null check: a null argument throws NullPointerException, and
 * any other argument is ignored.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
