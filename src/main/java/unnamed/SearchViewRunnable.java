package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Runnable carrying one search view action chosen by kind, for posting to a handler or view.
 */
public final class SearchViewRunnable implements Runnable {
    public final SearchView searchView;
    public final int kind;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 is the delayed step of requestFocusAndShowKeyboard: the search text takes focus
            // and the keyboard shows.
            case 0: {
                EditText editText = this.searchView.getEditText();
                if (editText.requestFocus()) {
                    editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                ViewUtils.showKeyboard(editText, this.searchView.isUseWindowInsetsController());
                break;
            }
            // Kind 1 is the posted step of clearFocusAndHideKeyboard: the search text drops focus
            // and the keyboard hides. SearchView then gives focus to its search bar, which it keeps
            // private, so that step is left out.
            case 1: {
                EditText editText = this.searchView.getEditText();
                editText.clearFocus();
                ViewUtils.hideKeyboard(editText, this.searchView.isUseWindowInsetsController());
                break;
            }
            case 2:
                this.searchView.show();
                break;
            // Kinds 3 and up request focus and show the keyboard, but only when the view does so
            // on its own.
            default:
                if (this.searchView.isAutoShowKeyboard()) {
                    this.searchView.requestFocusAndShowKeyboard();
                }
                break;
        }
    }
}
