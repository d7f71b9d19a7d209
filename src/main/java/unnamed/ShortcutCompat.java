/*
 * Static one-line wrappers over the ShortcutInfo.Builder constructor and setters, plus one that
 * assigns content MIME types on EditorInfo. Each setter changes the builder in place and returns
 * nothing, so calls cannot be chained.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public final class ShortcutCompat {

    public static void setDisabledMessage(ShortcutInfo.Builder builder,  CharSequence charSequence) {
        builder.setDisabledMessage(charSequence);
    }

    public static ShortcutInfo.Builder newShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * Takes no arguments and has no effect.
     */
    public static void noOp() {
    }

    public static void setRank(ShortcutInfo.Builder builder, int rank) {
        builder.setRank(rank);
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName activity) {
        builder.setActivity(activity);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon value) {
        builder.setIcon(value);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
        builder.setExtras(extras);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel) {
        builder.setLongLabel(longLabel);
    }

    public static void setCategories(ShortcutInfo.Builder builder, Set categories) {
        builder.setCategories(categories);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // Stores the caller's array itself, so later changes to that array show in the editor
        // info.
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
