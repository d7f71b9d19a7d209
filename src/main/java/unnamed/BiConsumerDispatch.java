/*
 * Implements BiConsumer in one class whose kind field picks one of five behaviors, with both
 * operands stored as untyped objects and cast when accept runs. Kinds 0 to 3 serve consumer
 * chaining and collector accumulators, and any other kind runs an atomic update loop over a
 * ConcurrentMap. The constructor that takes a consumer and a predicate fixes kind 3. The
 * three-argument constructor leaves it to the caller to match kind with operand types, and a
 * mismatch shows up only as a ClassCastException inside accept.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.function.Predicate;
import java9.util.stream.Collectors;

public final class BiConsumerDispatch implements BiConsumer {

    /**
     * Selects the branch in accept and is final, so an instance keeps one behavior for its whole
     * life.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BiConsumerDispatch(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Kind 0 expects two BiConsumers and passes both, with the argument pair, to
                // BiConsumers.acceptBoth.
                BiConsumers.acceptBoth(
                        (BiConsumer) this.first,
                        (BiConsumer) this.second,
                        obj,
                        obj2);
                return;
            case 1:
                // The accumulator of Collectors.reducing(identity, mapper, op).
                Object[] box = (Object[]) obj;
                // box is a one-element holder, so the running result is replaced in place. With op
                // as addition, mapper as string length, box holding 3 and element "abcd", box[0]
                // becomes 7.
                box[0] = ((BinaryOperator) this.first).apply(
                        box[0],
                        ((Function) this.second).apply(obj2)
                );
                return;
            case 2:
                // The accumulator of Collectors.toMap(keyMapper, valueMapper), which throws on a
                // duplicate key.
                Collectors.toMap(
                        (Function) this.first,
                        (Function) this.second
                ).accumulator().accept(
                        (Map) obj,
                        obj2
                );
                return;
            case 3:
                // The accumulator of Collectors.filtering: the consumer in first runs only when the
                // predicate in second accepts the element.
                if (((Predicate) this.second).test(obj2)) {
                    ((BiConsumer) this.first).accept(obj, obj2);
                }
                return;
            // Any kind other than 0 to 3 takes this ConcurrentMaps.replaceAll branch: obj is the
            // key and obj2 its current value.
            default:
                ConcurrentMap map = (ConcurrentMap) this.first;
                BiFunction function = (BiFunction) this.second;
                Object value = obj2;
                // replace succeeds only while the key still maps to value. If another thread
                // changed it first, the current value is read again and the function reapplied.
                // Example: the key maps to 1 and the function adds one, but another writer stores
                // 5 first; replace fails, value becomes 5, and the retry stores 6.
                while (!map.replace(obj, value, function.apply(obj, value))) {
                    // A null read means the key was removed, so the loop ends without putting it
                    // back.
                    if ((value = map.get(obj)) == null) {
                        break;
                    }
                }
        }
    }

    /**
     * Every kind composes the same way, so the branches are identical calls to
     * BiConsumers.andThen.
     */
    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.kind) {
            case 0:
                return BiConsumers.andThen(this, biConsumer);
            case 1:
                return BiConsumers.andThen(this, biConsumer);
            case 2:
                return BiConsumers.andThen(this, biConsumer);
            case 3:
                return BiConsumers.andThen(this, biConsumer);
            default:
                return BiConsumers.andThen(this, biConsumer);
        }
    }

    /**
     * Sets kind 3 for the filtering branch, with the consumer in first and the predicate in
     * second.
     */
    public BiConsumerDispatch(BiConsumer first, Predicate second) {
        this.kind = 3;
        this.second = second;
        this.first = first;
    }
}
