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
            case 0:
                SearchView.j(this.view, v);
                break;
            case 1:
                SearchView.f(this.view, v);
                break;
            // Any kind other than 0 or 1 falls through to this handler.
            default:
                SearchView.a(this.view, v);
                break;
        }
    }
}
