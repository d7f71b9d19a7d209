/*
 * Maps one input to one result, chosen by kind. Kind 0 turns a Locale into the extractor's
 * Localization. Kinds 1 to 28 and the default look up a color role from MaterialDynamicColors and
 * evaluate one of its two per-scheme functions against the given DynamicScheme, stepping through
 * the key colors, background, onBackground, surface and the surface containers. Odd kinds return
 * the role's palette function result and even kinds its tone function result, so the result type
 * changes with kind and callers must cast to match. Apart from kind the object holds no state, and
 * each call builds a new MaterialDynamicColors.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Locale;
import java.util.function.Function;

import org.schabi.newpipe.extractor.localization.Localization;

public final class LocalizationColorFunction implements Function {
    public final int kind;

    public LocalizationColorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The input must be a Locale here, while every other kind needs a DynamicScheme.
                return Localization.fromLocale((Locale) obj);
            case 1:
                // Kinds 1 to 28 and the default are MaterialDynamicColors' first 29 static lambdas,
                // in the library's source order, run through the DynamicColor that holds each.
                return new MaterialDynamicColors().primaryPaletteKeyColor().palette.apply((DynamicScheme) obj);
            case 2:
                // Even kinds return the role's tone as a Double for the given scheme, not a color
                // value; odd kinds return the TonalPalette the role draws from.
                return new MaterialDynamicColors().primaryPaletteKeyColor().tone.apply((DynamicScheme) obj);
            case 3:
                return new MaterialDynamicColors().secondaryPaletteKeyColor().palette.apply((DynamicScheme) obj);
            case 4:
                return new MaterialDynamicColors().secondaryPaletteKeyColor().tone.apply((DynamicScheme) obj);
            case 5:
                return new MaterialDynamicColors().tertiaryPaletteKeyColor().palette.apply((DynamicScheme) obj);
            case 6:
                return new MaterialDynamicColors().tertiaryPaletteKeyColor().tone.apply((DynamicScheme) obj);
            case 7:
                return new MaterialDynamicColors().neutralPaletteKeyColor().palette.apply((DynamicScheme) obj);
            case 8:
                return new MaterialDynamicColors().neutralPaletteKeyColor().tone.apply((DynamicScheme) obj);
            case 9:
                return new MaterialDynamicColors().neutralVariantPaletteKeyColor().palette.apply((DynamicScheme) obj);
            case 10:
                return new MaterialDynamicColors().neutralVariantPaletteKeyColor().tone.apply((DynamicScheme) obj);
            case 11:
                // Kinds 11 to 14 cover background and onBackground, and 15 onward cover the
                // surface roles in pairs.
                return new MaterialDynamicColors().background().palette.apply((DynamicScheme) obj);
            case 12:
                return new MaterialDynamicColors().background().tone.apply((DynamicScheme) obj);
            case 13:
                return new MaterialDynamicColors().onBackground().palette.apply((DynamicScheme) obj);
            case 14:
                return new MaterialDynamicColors().onBackground().tone.apply((DynamicScheme) obj);
            case 15:
                return new MaterialDynamicColors().surface().palette.apply((DynamicScheme) obj);
            case 16:
                return new MaterialDynamicColors().surface().tone.apply((DynamicScheme) obj);
            case 17:
                return new MaterialDynamicColors().surfaceDim().palette.apply((DynamicScheme) obj);
            case 18:
                return new MaterialDynamicColors().surfaceDim().tone.apply((DynamicScheme) obj);
            case 19:
                return new MaterialDynamicColors().surfaceBright().palette.apply((DynamicScheme) obj);
            case 20:
                return new MaterialDynamicColors().surfaceBright().tone.apply((DynamicScheme) obj);
            case 21:
                return new MaterialDynamicColors().surfaceContainerLowest().palette.apply((DynamicScheme) obj);
            case 22:
                return new MaterialDynamicColors().surfaceContainerLowest().tone.apply((DynamicScheme) obj);
            case 23:
                return new MaterialDynamicColors().surfaceContainerLow().palette.apply((DynamicScheme) obj);
            case 24:
                return new MaterialDynamicColors().surfaceContainerLow().tone.apply((DynamicScheme) obj);
            case 25:
                return new MaterialDynamicColors().surfaceContainer().palette.apply((DynamicScheme) obj);
            case 26:
                return new MaterialDynamicColors().surfaceContainer().tone.apply((DynamicScheme) obj);
            case 27:
                return new MaterialDynamicColors().surfaceContainerHigh().palette.apply((DynamicScheme) obj);
            case 28:
                return new MaterialDynamicColors().surfaceContainerHigh().tone.apply((DynamicScheme) obj);
            default:
                // Only the palette of surfaceContainerHighest is reachable, and every negative
                // kind or kind above 28 lands here.
                return new MaterialDynamicColors().surfaceContainerHighest().palette.apply((DynamicScheme) obj);
        }
    }
}
