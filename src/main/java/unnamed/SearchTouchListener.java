package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class SearchTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public SearchTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 forwards to the drag helper; any other mode treats target as a SearchView, which
        // hides the keyboard when its window does not adjust to it, and leaves the touch unconsumed.
        if (this.mode != 0) {
            SearchView searchView = (SearchView) this.target;
            if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                searchView.clearFocusAndHideKeyboard();
            }
            return false;
        }
        return ((DragStartHelper) this.target).onTouch(view, motionEvent);
    }
}
