/*
 * Dispatches a view click to one of 26 branches chosen by mode, each casting the stored target and
 * item to the types that mode expects and passing the clicked view. Most modes call a static
 * onItemClick on an adapter or view holder. Mode 9 calls a HomeFragment handler and mode 17 a
 * SettingFragment handler. Modes 13, 14 and 19 act on dialogs and a Snackbar directly, and mode 0
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.lvdou.adapter.NoticeAdapter;
import com.rensanix.android.tv.lvdou.bean.Notice;
import com.rensanix.android.tv.ui.adapter.DeviceAdapter;
import com.rensanix.android.tv.ui.adapter.EpgDataAdapter;
import com.rensanix.android.tv.ui.adapter.FlagAdapter;
import com.rensanix.android.tv.ui.adapter.GroupAdapter;
import com.rensanix.android.tv.ui.adapter.HistoryAdapter;
import com.rensanix.android.tv.ui.adapter.KeepAdapter;
import com.rensanix.android.tv.ui.adapter.LiveAdapter;
import com.rensanix.android.tv.ui.adapter.QuickAdapter;
import com.rensanix.android.tv.ui.adapter.RecordAdapter;
import com.rensanix.android.tv.ui.adapter.SiteAdapter;
import com.rensanix.android.tv.ui.adapter.ValueAdapter;
import com.rensanix.android.tv.ui.adapter.WordAdapter;
import com.rensanix.android.tv.ui.fragment.HomeFragment;
import com.rensanix.android.tv.ui.fragment.SettingFragment;
import com.rensanix.android.tv.ui.holder.EpisodeGridHolder;
import com.rensanix.android.tv.ui.holder.EpisodeHoriHolder;
import com.rensanix.android.tv.ui.holder.EpisodeVertHolder;
import com.rensanix.android.tv.ui.holder.VodListHolder;
import com.rensanix.android.tv.ui.holder.VodOneHolder;
import com.rensanix.android.tv.ui.holder.VodOvalHolder;
import com.rensanix.android.tv.ui.holder.VodRectHolder;
import com.google.android.material.snackbar.Snackbar;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;

// mode selects which owner's click handler receives the target and item
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Owner that receives the click; its runtime type must match the mode, or the cast throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    /**
     * Data bound to the clicked row, cast per mode; for mode 19 it is a click listener, and for
     * modes 13 and 14 it is a ChainTask.
     */
    public final Object item;

    public final int mode;

    /**
     * Target comes before item here, and nothing is checked, so a wrong mode or wrong object only
     * fails on the first click.
     */
    public SwitchClickListener(Object target, Object item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch is by mode alone; target and item are cast without any type test.
        switch (mode) {
            case 0:
                // The banner item click goes to a listener that BannerAdapter keeps private, so
                // this does nothing.
                break;
            case 1:
                // Casting device entries: the item must be a CastDevice.
                DeviceAdapter.onItemClick((DeviceAdapter) target, (CastDevice) item, view);
                break;
            case 2:
                // Programme guide rows pass a ProgramEntry item.
                EpgDataAdapter.onItemClick((EpgDataAdapter) target, (ProgramEntry) item, view);
                break;
            case 3:
                // Modes 3 to 5 pass the same Episode item and differ only in which holder type the
                // target is cast to.
                EpisodeGridHolder.onItemClick((EpisodeGridHolder) target, (Episode) item, view);
                break;
            case 4:
                EpisodeHoriHolder.onItemClick((EpisodeHoriHolder) target, (Episode) item, view);
                break;
            case 5:
                EpisodeVertHolder.onItemClick((EpisodeVertHolder) target, (Episode) item, view);
                break;
            case 6:
                FlagAdapter.onItemClick((FlagAdapter) target, (Flag) item, view);
                break;
            case 7:
                // Group rows carry a ChannelInfo item, not a group object.
                GroupAdapter.onItemClick((GroupAdapter) target, (ChannelInfo) item, view);
                break;
            case 8:
                HistoryAdapter.onItemClick((HistoryAdapter) target, (History) item, view);
                break;
            case 9:
                // Mode 9 targets a fragment rather than an adapter, with a CategoryItem as item.
                HomeFragment.handleMoreClick((HomeFragment) target, (CategoryItem) item, view);
                break;
            case 10:
                KeepAdapter.onItemClick((KeepAdapter) target, (KeepItem) item, view);
                break;
            case 11:
                // Live source rows pass a LiveSource item.
                LiveAdapter.onItemClick((LiveAdapter) target, (LiveSource) item, view);
                break;
            case 12:
                // Notice rows use the Notice bean from the lvdou package.
                NoticeAdapter.onItemClick((NoticeAdapter) target, (Notice) item, view);
                break;
            case 13:
                // Modes 13 and 14 share ChainTask as item but differ in dialog type, so swapping
                // them breaks the target cast. Both are the rationale's negative button: the
                // dialog closes and the permission chain finishes.
                ((RationaleDialog) target).dismiss();
                ((ChainTask) item).finish();
                break;
            case 14:
                ((RationaleDialogFragment) target).dismiss();
                ((ChainTask) item).finish();
                break;
            case 15:
                QuickAdapter.onItemClick((QuickAdapter) target, (Vod) item, view);
                break;
            case 16:
                // Modes 16, 17 and the default all take a plain String item, so the item's type
                // alone does not tell which of them fits.
                RecordAdapter.onItemClick((RecordAdapter) target, (String) item, view);
                break;
            case 17:
                // SettingFragment receives the String option, not an adapter row.
                SettingFragment.onOptionClick((SettingFragment) target, (String) item, view);
                break;
            case 18:
                // Site rows pass a Site item.
                SiteAdapter.onItemClick((SiteAdapter) target, (Site) item, view);
                break;
            case 19:
                // Here item is itself a click listener: the action runs, then the Snackbar is
                // dismissed (Snackbar's own action dismissal is protected; this one reports a
                // manual dismissal).
                ((View.OnClickListener) item).onClick(view);
                ((Snackbar) target).dismiss();
                break;
            case 20:
                // Value rows pass a NamedValue item.
                ValueAdapter.onItemClick((ValueAdapter) target, (NamedValue) item, view);
                break;
            case 21:
                // Modes 15 and 21 to 24 all take a Vod item and differ only in the
                // target type.
                VodListHolder.onItemClick((VodListHolder) target, (Vod) item, view);
                break;
            case 22:
                VodOneHolder.onItemClick((VodOneHolder) target, (Vod) item, view);
                break;
            case 23:
                VodOvalHolder.onItemClick((VodOvalHolder) target, (Vod) item, view);
                break;
            case 24:
                VodRectHolder.onItemClick((VodRectHolder) target, (Vod) item, view);
                break;
            default:
                // Every mode above 24, and any negative mode, lands here and is cast to
                // WordAdapter.
                WordAdapter.onItemClick((WordAdapter) target, (String) item, view);
        }
    }
}
