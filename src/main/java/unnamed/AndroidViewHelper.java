/*
 * Static helpers that mark a view as an accessibility heading and start a PrecomputedText
 * parameter builder.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public final class AndroidViewHelper {
    public static void setAccessibilityHeading(View self) {
        // Always passes true; this helper cannot clear the flag.
        self.setAccessibilityHeading(true);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
