package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to one colour role of the held MaterialDynamicColors, picked by kind.
 */
public final class DynamicColorFunction implements Function {
  public final MaterialDynamicColors colors;

  public final int kind;

  public DynamicColorFunction(MaterialDynamicColors colors, int kind) {
    this.kind = kind;
    this.colors = colors;
  }

  @Override
  public final Object apply(Object obj) {
    // Every case casts its argument to DynamicScheme, so other inputs throw ClassCastException.
    switch (kind) {
      case 0:
        MaterialDynamicColors colors = this.colors;
        // Each kind from 0 to 28 is bound to a fixed accessor, so renumbering a case changes the
        // colour callers get.
        return MaterialDynamicColors.Z1(colors, ((DynamicScheme) obj));
      case 1:
        MaterialDynamicColors colors1 = this.colors;
        return MaterialDynamicColors.C(colors1, ((DynamicScheme) obj));
      case 2:
        MaterialDynamicColors colors2 = this.colors;
        return MaterialDynamicColors.A1(colors2, ((DynamicScheme) obj));
      case 3:
        MaterialDynamicColors colors3 = this.colors;
        return MaterialDynamicColors.Q1(colors3, ((DynamicScheme) obj));
      case 4:
        MaterialDynamicColors colors4 = this.colors;
        return MaterialDynamicColors.L1(colors4, ((DynamicScheme) obj));
      case 5:
        MaterialDynamicColors colors5 = this.colors;
        return MaterialDynamicColors.g1(colors5, ((DynamicScheme) obj));
      case 6:
        MaterialDynamicColors colors6 = this.colors;
        return MaterialDynamicColors.i0(colors6, ((DynamicScheme) obj));
      case 7:
        MaterialDynamicColors colors7 = this.colors;
        return MaterialDynamicColors.m(colors7, ((DynamicScheme) obj));
      case 8:
        MaterialDynamicColors colors8 = this.colors;
        return MaterialDynamicColors.K1(colors8, ((DynamicScheme) obj));
      case 9:
        MaterialDynamicColors colors9 = this.colors;
        return MaterialDynamicColors.B0(colors9, ((DynamicScheme) obj));
      case 10:
        MaterialDynamicColors colors10 = this.colors;
        return MaterialDynamicColors.V0(colors10, ((DynamicScheme) obj));
      case 11:
        MaterialDynamicColors colors11 = this.colors;
        return MaterialDynamicColors.D(colors11, ((DynamicScheme) obj));
      case 12:
        MaterialDynamicColors colors12 = this.colors;
        return MaterialDynamicColors.B(colors12, ((DynamicScheme) obj));
      case 13:
        MaterialDynamicColors colors13 = this.colors;
        return MaterialDynamicColors.o0(colors13, ((DynamicScheme) obj));
      case 14:
        MaterialDynamicColors colors14 = this.colors;
        return MaterialDynamicColors.X1(colors14, ((DynamicScheme) obj));
      case 15:
        MaterialDynamicColors dynamicColors2 = this.colors;
        return MaterialDynamicColors.m1(dynamicColors2, ((DynamicScheme) obj));
      case 16:
        MaterialDynamicColors colors15 = this.colors;
        return MaterialDynamicColors.H0(colors15, ((DynamicScheme) obj));
      case 17:
        MaterialDynamicColors colors16 = this.colors;
        return MaterialDynamicColors.y(colors16, ((DynamicScheme) obj));
      case 18:
        MaterialDynamicColors colors17 = this.colors;
        return MaterialDynamicColors.z1(colors17, ((DynamicScheme) obj));
      case 19:
        MaterialDynamicColors colors18 = this.colors;
        return MaterialDynamicColors.S(colors18, ((DynamicScheme) obj));
      case 20:
        MaterialDynamicColors colors19 = this.colors;
        return MaterialDynamicColors.o(colors19, ((DynamicScheme) obj));
      case 21:
        MaterialDynamicColors colors20 = this.colors;
        return MaterialDynamicColors.Z0(colors20, ((DynamicScheme) obj));
      case 22:
        MaterialDynamicColors colors21 = this.colors;
        return MaterialDynamicColors.E1(colors21, ((DynamicScheme) obj));
      case 23:
        MaterialDynamicColors colors22 = this.colors;
        return MaterialDynamicColors.Q(colors22, ((DynamicScheme) obj));
      case 24:
        MaterialDynamicColors colors23 = this.colors;
        return MaterialDynamicColors.u(colors23, ((DynamicScheme) obj));
      case 25:
        MaterialDynamicColors colors24 = this.colors;
        return MaterialDynamicColors.S1(colors24, ((DynamicScheme) obj));
      case 26:
        MaterialDynamicColors colors25 = this.colors;
        return MaterialDynamicColors.f0(colors25, ((DynamicScheme) obj));
      case 27:
        MaterialDynamicColors colors26 = this.colors;
        return MaterialDynamicColors.x(colors26, ((DynamicScheme) obj));
      case 28:
        MaterialDynamicColors colors27 = this.colors;
        return MaterialDynamicColors.e1(colors27, ((DynamicScheme) obj));
      // Kinds outside 0 to 28, including negatives, all use this accessor.
      default:
        MaterialDynamicColors colors28 = this.colors;
        return MaterialDynamicColors.J(colors28, ((DynamicScheme) obj));
    }
  }
}
