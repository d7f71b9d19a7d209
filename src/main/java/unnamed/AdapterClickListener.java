package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.lvdou.adapter.MallAdapter;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.ui.adapter.CollectAdapter;
import com.rensanix.android.tv.ui.adapter.RankingAdapter;
import com.rensanix.android.tv.ui.adapter.TypeAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;

    public final Object item;

    public final int position;

    public final int kind;

    /**
     * The two constructors differ only in argument order, and both store identical fields.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Banner passes the item uncast; the other cases need the item type named there.
                // The banner click goes to a listener that BannerAdapter keeps private, so this
                // does nothing.
                break;
            case 1:
                // The argument order differs by case: Ranking passes item before position, while
                // the others pass position first.
                CollectAdapter.onItemClick((CollectAdapter) adapter, position, (Collect) item, view);
                break;
            case 2:
                MallAdapter.onItemClick((MallAdapter) adapter, position, (AdmGroup.DataBean) item, view);
                break;
            case 3:
                RankingAdapter.onItemClick((RankingAdapter) adapter, (RankingItem) item, position, view);
                break;
            // Any kind other than 0 to 3 is treated as a TypeAdapter with a CategoryItem.
            default:
                TypeAdapter.onItemClick((TypeAdapter) adapter, position, (CategoryItem) item, view);
        }
    }
}
