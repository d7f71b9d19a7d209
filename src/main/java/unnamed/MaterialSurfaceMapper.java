package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Function that maps a DynamicScheme through one of a MaterialDynamicColors instance's
// mappings, chosen by index; the default returns the highest surface.
public final class MaterialSurfaceMapper implements Function {

    public final int index;
    public final MaterialDynamicColors colors;

    public MaterialSurfaceMapper(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    @Override
    public Object apply(Object o) {
        // Indexes 0 to 9 pick an instance mapping (the library's 31st to 40th lambdas over itself,
        // in source order, run through the DynamicColor that holds each); any other value returns
        // the highest surface.
        // The input must be a DynamicScheme, or the cast throws.
        return switch (index) {
            case 0 -> colors.onSecondaryFixed().background.apply((DynamicScheme) o);
            case 1 -> colors.onSecondaryFixed().secondBackground.apply((DynamicScheme) o);
            case 2 -> colors.onSecondaryFixedVariant().background.apply((DynamicScheme) o);
            case 3 -> colors.onSecondaryFixedVariant().secondBackground.apply((DynamicScheme) o);
            case 4 -> colors.tertiaryFixed().toneDeltaPair.apply((DynamicScheme) o);
            case 5 -> colors.tertiaryFixedDim().toneDeltaPair.apply((DynamicScheme) o);
            case 6 -> colors.onTertiaryFixed().background.apply((DynamicScheme) o);
            case 7 -> colors.onTertiaryFixed().secondBackground.apply((DynamicScheme) o);
            case 8 -> colors.onTertiaryFixedVariant().background.apply((DynamicScheme) o);
            case 9 -> colors.onTertiaryFixedVariant().secondBackground.apply((DynamicScheme) o);
            default -> colors.highestSurface((DynamicScheme) o);
        };
    }
}
