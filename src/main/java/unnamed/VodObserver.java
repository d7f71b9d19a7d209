package unnamed;

import androidx.lifecycle.Observer;

import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.fragment.HomeFragment;

import java.util.List;

public final class VodObserver implements Observer {
    public final HomeFragment fragment;
    public final List items;
    public final VodAdapter adapter;
    public final String key;

    public VodObserver(VodAdapter adapter, HomeFragment fragment, String key, List items) {
        this.fragment = fragment;
        this.items = items;
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment.handleCategoryItems(this.fragment, this.items, this.adapter, this.key, (CategoryResult) obj);
    }
}
