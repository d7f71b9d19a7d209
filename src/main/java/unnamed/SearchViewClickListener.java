package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * One listener class for several search view buttons; kind chooses the handler.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    public final SearchView view;
    public final int kind;

    public SearchViewClickListener(SearchView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // The back button hides the search view.
            case 0:
                this.view.hide();
                break;
            // The clear button empties the text and shows the keyboard again if the view does so
            // on its own.
            case 1:
                this.view.clearText();
                if (this.view.isAutoShowKeyboard()) {
                    this.view.requestFocusAndShowKeyboard();
                }
                break;
            // Any kind other than 0 or 1 falls through to this handler: a click on the search bar
            // shows the search view.
            default:
                this.view.show();
                break;
        }
    }
}
