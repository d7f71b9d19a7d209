/*
 * Adapts one of thirty colour-scheme lookups to a java.util.function.Function. apply takes a
 * DynamicScheme and returns what one member function of a MaterialDynamicColors role yields for
 * that scheme. The kind field picks the role and member: kinds 0 to 28 each have a case, and every
 * other value takes the default.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
  /**
   * Source of the colour roles; a role is asked for on every apply call.
   */
  public final MaterialDynamicColors colors;

  /**
   * Selects the lookup and is fixed at construction, so one instance always answers with the same
   * role member.
   */
  public final int kind;

  public DynamicColorFunction(MaterialDynamicColors colors, int kind) {
    this.kind = kind;
    this.colors = colors;
  }

  @Override
  public final Object apply(Object obj) {
    // The result's type depends on which member is applied (background, secondBackground, tone or
    // toneDeltaPair), so callers must cast according to kind.
    switch (kind) {
      case 0:
        // Each kind from 0 to 28 is bound to a fixed accessor, so renumbering a case changes the
        // colour callers get. Kind k is the k-th lambda that MaterialDynamicColors builds over
        // itself, in the library's source order; it runs through the DynamicColor that holds it.
        return colors.onBackground().background.apply((DynamicScheme) obj);
      case 1:
        return colors.inverseOnSurface().background.apply((DynamicScheme) obj);
      case 2:
        return colors.primary().toneDeltaPair.apply((DynamicScheme) obj);
      case 3:
        return colors.onPrimary().background.apply((DynamicScheme) obj);
      case 4:
        return colors.primaryContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 5:
        return colors.onPrimaryContainer().tone.apply((DynamicScheme) obj);
      case 6:
        return colors.onPrimaryContainer().background.apply((DynamicScheme) obj);
      case 7:
        return colors.inversePrimary().background.apply((DynamicScheme) obj);
      case 8:
        return colors.secondary().toneDeltaPair.apply((DynamicScheme) obj);
      case 9:
        return colors.onSecondary().background.apply((DynamicScheme) obj);
      case 10:
        return colors.secondaryContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 11:
        return colors.onSecondaryContainer().tone.apply((DynamicScheme) obj);
      case 12:
        return colors.onSecondaryContainer().background.apply((DynamicScheme) obj);
      case 13:
        return colors.tertiary().toneDeltaPair.apply((DynamicScheme) obj);
      case 14:
        return colors.onTertiary().background.apply((DynamicScheme) obj);
      case 15:
        return colors.tertiaryContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 16:
        return colors.onTertiaryContainer().tone.apply((DynamicScheme) obj);
      case 17:
        return colors.onTertiaryContainer().background.apply((DynamicScheme) obj);
      case 18:
        return colors.error().toneDeltaPair.apply((DynamicScheme) obj);
      case 19:
        return colors.onError().background.apply((DynamicScheme) obj);
      case 20:
        return colors.errorContainer().toneDeltaPair.apply((DynamicScheme) obj);
      case 21:
        return colors.onErrorContainer().background.apply((DynamicScheme) obj);
      case 22:
        return colors.primaryFixed().toneDeltaPair.apply((DynamicScheme) obj);
      case 23:
        return colors.primaryFixedDim().toneDeltaPair.apply((DynamicScheme) obj);
      case 24:
        return colors.onPrimaryFixed().background.apply((DynamicScheme) obj);
      case 25:
        return colors.onPrimaryFixed().secondBackground.apply((DynamicScheme) obj);
      case 26:
        return colors.onPrimaryFixedVariant().background.apply((DynamicScheme) obj);
      case 27:
        return colors.onPrimaryFixedVariant().secondBackground.apply((DynamicScheme) obj);
      case 28:
        return colors.secondaryFixed().toneDeltaPair.apply((DynamicScheme) obj);
      // Any kind outside 0 to 28, including negative values, lands here and applies
      // secondaryFixedDim's toneDeltaPair.
      default:
        return colors.secondaryFixedDim().toneDeltaPair.apply((DynamicScheme) obj);
    }
  }
}
