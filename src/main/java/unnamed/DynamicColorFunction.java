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
        // colour callers get. Kind k is the k-th lambda that MaterialDynamicColors builds over
        // itself, in the library's source order; it runs through the DynamicColor that holds it.
        return colors.onBackground().background.apply((DynamicScheme) obj);
      case 1:
        MaterialDynamicColors colors1 = this.colors;
        return colors1.inverseOnSurface().background.apply((DynamicScheme) obj);
      case 2:
        MaterialDynamicColors colors2 = this.colors;
        return colors2.primary().toneDeltaPair.apply((DynamicScheme) obj);
      case 3:
        MaterialDynamicColors colors3 = this.colors;
        return colors3.onPrimary().background.apply((DynamicScheme) obj);
      case 4:
        MaterialDynamicColors colors4 = this.colors;
        return colors4.primaryContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 5:
        MaterialDynamicColors colors5 = this.colors;
        return colors5.onPrimaryContainer().tone.apply((DynamicScheme) obj);
      case 6:
        MaterialDynamicColors colors6 = this.colors;
        return colors6.onPrimaryContainer().background.apply((DynamicScheme) obj);
      case 7:
        MaterialDynamicColors colors7 = this.colors;
        return colors7.inversePrimary().background.apply((DynamicScheme) obj);
      case 8:
        MaterialDynamicColors colors8 = this.colors;
        return colors8.secondary().toneDeltaPair.apply((DynamicScheme) obj);
      case 9:
        MaterialDynamicColors colors9 = this.colors;
        return colors9.onSecondary().background.apply((DynamicScheme) obj);
      case 10:
        MaterialDynamicColors colors10 = this.colors;
        return colors10.secondaryContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 11:
        MaterialDynamicColors colors11 = this.colors;
        return colors11.onSecondaryContainer().tone.apply((DynamicScheme) obj);
      case 12:
        MaterialDynamicColors colors12 = this.colors;
        return colors12.onSecondaryContainer().background.apply((DynamicScheme) obj);
      case 13:
        MaterialDynamicColors colors13 = this.colors;
        return colors13.tertiary().toneDeltaPair.apply((DynamicScheme) obj);
      case 14:
        MaterialDynamicColors colors14 = this.colors;
        return colors14.onTertiary().background.apply((DynamicScheme) obj);
      case 15:
        MaterialDynamicColors dynamicColors2 = this.colors;
        return dynamicColors2.tertiaryContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 16:
        MaterialDynamicColors colors15 = this.colors;
        return colors15.onTertiaryContainer().tone.apply((DynamicScheme) obj);
      case 17:
        MaterialDynamicColors colors16 = this.colors;
        return colors16.onTertiaryContainer().background.apply((DynamicScheme) obj);
      case 18:
        MaterialDynamicColors colors17 = this.colors;
        return colors17.error().toneDeltaPair.apply((DynamicScheme) obj);
      case 19:
        MaterialDynamicColors colors18 = this.colors;
        return colors18.onError().background.apply((DynamicScheme) obj);
      case 20:
        MaterialDynamicColors colors19 = this.colors;
        return colors19.errorContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 21:
        MaterialDynamicColors colors20 = this.colors;
        return colors20.onErrorContainer().background.apply((DynamicScheme) obj);
      case 22:
        MaterialDynamicColors colors21 = this.colors;
        return colors21.primaryFixed().toneDeltaPair.apply((DynamicScheme) obj);
      case 23:
        MaterialDynamicColors colors22 = this.colors;
        return colors22.primaryFixedDim().toneDeltaPair.apply((DynamicScheme) obj);
      case 24:
        MaterialDynamicColors colors23 = this.colors;
        return colors23.onPrimaryFixed().background.apply((DynamicScheme) obj);
      case 25:
        MaterialDynamicColors colors24 = this.colors;
        return colors24.onPrimaryFixed().secondBackground.apply((DynamicScheme) obj);
      case 26:
        MaterialDynamicColors colors25 = this.colors;
        return colors25.onPrimaryFixedVariant().background.apply((DynamicScheme) obj);
      case 27:
        MaterialDynamicColors colors26 = this.colors;
        return colors26.onPrimaryFixedVariant().secondBackground.apply((DynamicScheme) obj);
      case 28:
        MaterialDynamicColors colors27 = this.colors;
        return colors27.secondaryFixed().toneDeltaPair.apply((DynamicScheme) obj);
      // Kinds outside 0 to 28, including negatives, all use this accessor.
      default:
        MaterialDynamicColors colors28 = this.colors;
        return colors28.secondaryFixedDim().toneDeltaPair.apply((DynamicScheme) obj);
    }
  }
}
