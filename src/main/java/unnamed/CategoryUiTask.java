package unnamed;

import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.fragment.HomeFragment;

import java.util.List;

/**
 * A home row's update, posted to the main thread: kind 0 shows the items as they are, kind 1 first cuts
 * them to the row's first two lines.
 */
public final class CategoryUiTask implements Runnable {

    public final HomeFragment fragment;
    public final VodAdapter adapter;
    public final List items;
    public final String categoryName;
    public final int kind;

    public CategoryUiTask(HomeFragment fragment, VodAdapter adapter, List items, String categoryName, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.items = items;
        this.categoryName = categoryName;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 shows the items as they are; every other kind cuts them first. The two calls take
        // adapter and fragment in the same order.
        if (kind == 0) HomeFragment.updateCategoryUINow(adapter, fragment, categoryName, items);
        else HomeFragment.showCategoryFirstItems(adapter, fragment, categoryName, items);
    }
}
