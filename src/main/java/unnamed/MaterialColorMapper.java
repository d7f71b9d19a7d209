package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// Function that maps a DynamicScheme through one of MaterialDynamicColors' static
// mappings, chosen by index. Apply takes Object but casts to DynamicScheme internally.
public final class MaterialColorMapper implements Function {

    public final int index;

    public MaterialColorMapper(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object o) {
        // Passing anything other than a DynamicScheme fails here with ClassCastException, whatever
        // the index.
        DynamicScheme scheme = (DynamicScheme) o;
        // Each index stood for one of MaterialDynamicColors' static palette and tone lambdas (a run
        // of 30 among its 31st to 120th, in source order), but which run this class held cannot be
        // told from the build, so no index picks a mapping and every one does nothing.
        return null;
    }
}
