package unnamed;

import java.util.function.Supplier;

import org.schabi.newpipe.extractor.NewPipe;

public final class NewPipeSupplier
        implements
        Supplier {

    public final int type;

    public NewPipeSupplier(
            int n) {
        this.type = n;
    }

    @Override
    public Object get() {
        // Passes type straight to the library call each time get is invoked.
        return NewPipe.serviceIdNotFound(
                this.type);
    }
}
