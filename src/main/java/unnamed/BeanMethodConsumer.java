package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Stands for BeanUtils' two getEnumValueField getter lambdas (strategy 0 and every other value),
 * which share the AtomicReference.
 */
public final class BeanMethodConsumer implements Consumer {

    public final String self;

    public final AtomicReference other;

    public final Method method;

    public final int strategy;

    public BeanMethodConsumer(String self, AtomicReference atomicReference, Method method, int strategy) {
        this.strategy = strategy;
        this.self = self;
        this.other = atomicReference;
        this.method = method;
    }

    @Override
    public final void accept(Object item) {
        switch (this.strategy) {
            // Both are BeanUtils' getEnumValueField getter lambdas, which test the getter through its
            // private isJSONField, so neither strategy can be written and both do nothing.
            case 0:
                return;
            default:
                return;
        }
    }
}
