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
        // Indexes 0 to 9 pick an instance mapping; any other value returns the highest surface.
        // The input must be a DynamicScheme, or the cast throws.
        return switch (index) {
            case 0 -> MaterialDynamicColors.q1(colors, (DynamicScheme) o);
            case 1 -> MaterialDynamicColors.v1(colors, (DynamicScheme) o);
            case 2 -> MaterialDynamicColors.h(colors, (DynamicScheme) o);
            case 3 -> MaterialDynamicColors.J1(colors, (DynamicScheme) o);
            case 4 -> MaterialDynamicColors.A0(colors, (DynamicScheme) o);
            case 5 -> MaterialDynamicColors.f1(colors, (DynamicScheme) o);
            case 6 -> MaterialDynamicColors.s0(colors, (DynamicScheme) o);
            case 7 -> MaterialDynamicColors.a(colors, (DynamicScheme) o);
            case 8 -> MaterialDynamicColors.f(colors, (DynamicScheme) o);
            case 9 -> MaterialDynamicColors.y0(colors, (DynamicScheme) o);
            default -> colors.highestSurface((DynamicScheme) o);
        };
    }
}
