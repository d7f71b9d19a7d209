package unnamed;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

/**
 * Modes 0 and 1 build codec adapter factories; 2 and 3 build Striped instances, all from value.
 */
public final class FactorySupplier implements Supplier {
    public final int mode;
    public final int value;

    public FactorySupplier(int i, int i2) {
        // Constructor arguments are ordered value then mode, the reverse of the field order.
        this.mode = i2;
        this.value = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.b(this.value);
            case 1:
                return AsynchronousMediaCodecAdapter.Factory.a(this.value);
            case 2:
                return Striped.a(this.value);
            default:
                return Striped.c(this.value);
        }
    }
}
