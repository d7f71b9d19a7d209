package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class SearchTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public SearchTouchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 forwards to the drag helper; any other mode treats target as a SearchView.
        return this.mode != 0 ? SearchView.c((SearchView) this.target, view, motionEvent) : ((DragStartHelper) this.target).onTouch(view, motionEvent);
    }
}
