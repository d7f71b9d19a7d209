package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Locale;
import java.util.function.Function;

import org.schabi.newpipe.extractor.localization.Localization;

/**
 * Kind 0 turns a Locale into a Localization. Kinds 1 to 28 and the default each call a different
 * MaterialDynamicColors method with a DynamicScheme. The input must match the case's cast or a
 * ClassCastException follows.
 */
public final class LocalizationColorFunction implements Function {
    public final int kind;

    public LocalizationColorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // The kind number is the only link between caller and target method. Inserting or
        // renumbering a case silently changes which method existing instances call.
        switch (this.kind) {
            case 0:
                return Localization.fromLocale((Locale) obj);
            case 1:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.l((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.C0((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.z0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.I((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            default:
                // Kinds above 28 and negative kinds all land here.
                return MaterialDynamicColors.w((DynamicScheme) obj);
        }
    }
}
