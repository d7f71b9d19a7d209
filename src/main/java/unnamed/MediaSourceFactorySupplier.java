/*
 * A Guava Supplier that holds a MediaSource.Factory together with an int kind code, and get hands
 * back that factory.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {
    public final int kind;
    public final MediaSource.Factory factory;

    public MediaSourceFactorySupplier(MediaSource.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Every branch, default included, returns the same field, so any kind value, negative or
        // large, yields the factory.
        switch (kind) {
            case 0:
                return factory;
            case 1:
                return factory;
            case 2:
                return factory;
            default:
                return factory;
        }
    }
}
