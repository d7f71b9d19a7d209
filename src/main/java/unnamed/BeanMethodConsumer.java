package unnamed;

import com.alibaba.fastjson2.util.BeanUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * strategy 0 calls BeanUtils.a and every other value calls BeanUtils.i. Both receive the shared
 * AtomicReference, so their results can be seen across calls.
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
        // Each item must be a Method, or the cast throws ClassCastException.
        switch (this.strategy) {
            case 0:
                BeanUtils.a(this.self, this.other, this.method, (Method) item);
                return;
            default:
                BeanUtils.i(this.self, this.other, this.method, (Method) item);
                return;
        }
    }
}
