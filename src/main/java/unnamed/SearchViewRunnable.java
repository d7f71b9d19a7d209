package unnamed;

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
            case 0:
                SearchView.d(this.searchView);
                break;
            case 1:
                SearchView.e(this.searchView);
                break;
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
