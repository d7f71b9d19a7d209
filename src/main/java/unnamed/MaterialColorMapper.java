package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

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
        // Indexes 0 to 28 each pick one mapping; any other value, including negatives and values
        // above 28, uses the default mapping.
        return switch (index) {
            case 0 -> MaterialDynamicColors.U(scheme);
            case 1 -> MaterialDynamicColors.a1(scheme);
            case 2 -> MaterialDynamicColors.N1(scheme);
            case 3 -> MaterialDynamicColors.p1(scheme);
            case 4 -> MaterialDynamicColors.c(scheme);
            case 5 -> MaterialDynamicColors.O0(scheme);
            case 6 -> MaterialDynamicColors.j0(scheme);
            case 7 -> MaterialDynamicColors.H1(scheme);
            case 8 -> MaterialDynamicColors.R1(scheme);
            case 9 -> MaterialDynamicColors.b(scheme);
            case 10 -> MaterialDynamicColors.l0(scheme);
            case 11 -> MaterialDynamicColors.Y0(scheme);
            case 12 -> MaterialDynamicColors.F(scheme);
            case 13 -> MaterialDynamicColors.T0(scheme);
            case 14 -> MaterialDynamicColors.w1(scheme);
            case 15 -> MaterialDynamicColors.P0(scheme);
            case 16 -> MaterialDynamicColors.X(scheme);
            case 17 -> MaterialDynamicColors.C1(scheme);
            case 18 -> MaterialDynamicColors.R(scheme);
            case 19 -> MaterialDynamicColors.t0(scheme);
            case 20 -> MaterialDynamicColors.v0(scheme);
            case 21 -> MaterialDynamicColors.L(scheme);
            case 22 -> MaterialDynamicColors.Y1(scheme);
            case 23 -> MaterialDynamicColors.P(scheme);
            case 24 -> MaterialDynamicColors.d(scheme);
            case 25 -> MaterialDynamicColors.K(scheme);
            case 26 -> MaterialDynamicColors.S0(scheme);
            case 27 -> MaterialDynamicColors.X0(scheme);
            case 28 -> MaterialDynamicColors.p0(scheme);
            default -> MaterialDynamicColors.h0(scheme);
        };
    }
}
