/*
 * A LiveData Observer that hands each new CategoryResult to a screen chosen by index: 0 a
 * DetailActivity, 1 a HomeFragment's home-category handler, 2 a TypeFragment, and any other value
 * a VodFragment. The target must have the type its index names and the value must be a
 * CategoryResult, or the cast throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.rensanix.android.tv.ui.activity.DetailActivity;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.rensanix.android.tv.ui.fragment.TypeFragment;
import com.rensanix.android.tv.ui.fragment.VodFragment;

public final class SiteObserver implements Observer {
    public final int index;
    public final Object target;

    public SiteObserver(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                DetailActivity.onResultChanged((DetailActivity) target, (CategoryResult) o);
                return;
            case 1:
                HomeFragment.handleHomeCategories((HomeFragment) target, (CategoryResult) o);
                return;
            case 2:
                TypeFragment.onResultChanged((TypeFragment) target, (CategoryResult) o);
                return;
            default:
                VodFragment.onResultChanged((VodFragment) target, (CategoryResult) o);
                return;
        }
    }
}
