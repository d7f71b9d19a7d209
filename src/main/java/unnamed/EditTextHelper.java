/*
 * Keyboard and cursor helpers for EditText fields. One wires a shared focus listener so the
 * keyboard hides only after every field in a group has lost focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;

public final class EditTextHelper {
    public static void showKeyboard(View view) {
        ViewUtils.requestFocusAndShowKeyboard(view, false);
    }

    public static void moveCursorToEnd(EditText text) {
        // The selection index equals the text length, so for "hello" it is 5 and the cursor sits
        // after the last character.
        text.setSelection(text.getText().length());
    }

    public static void hideKeyboardOnFocusLoss(@NonNull EditText... texts) {
        // With no fields there is no first field to post the delayed task on, so return early.
        if (texts.length == 0) {
            return;
        }

        // Hide the keyboard only once none of the fields holds focus
        View.OnFocusChangeListener listener = (focusedView, hasFocus) -> {
            for (EditText editText : texts) {
                if (editText.hasFocus()) {
                    return;
                }
            }
            ViewUtils.hideKeyboard(focusedView, false);
        };

        for (View text : texts) {
            text.setOnFocusChangeListener(listener);
        }

        View first = texts[0];
        first.postDelayed(new SwitchRunnable(first, 16), 100L);
    }
}
