package unnamed;

import java.util.function.Supplier;

import org.schabi.newpipe.extractor.NewPipe;

public final class NewPipeSupplier
        implements
        Supplier {

    public final int serviceId;

    public NewPipeSupplier(
            int serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public Object get() {
        // Passes serviceId straight to the library call each time get is invoked.
        return NewPipe.serviceIdNotFound(
                this.serviceId);
    }
}
