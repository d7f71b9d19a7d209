/*
 * One long-click listener shared by a channel adapter, a device adapter and several episode and
 * video holders. kind picks the static handler that receives the target, the bound item and the
 * pressed view. The handler's boolean becomes the listener's result, which tells Android whether
 * the long click was consumed.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.adapter.ChannelAdapter;
import com.rensanix.android.tv.ui.adapter.DeviceAdapter;
import com.rensanix.android.tv.ui.holder.EpisodeGridHolder;
import com.rensanix.android.tv.ui.holder.VodListHolder;
import com.rensanix.android.tv.ui.holder.VodOneHolder;
import com.rensanix.android.tv.ui.holder.VodOvalHolder;
import com.rensanix.android.tv.ui.holder.VodRectHolder;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LongClickDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        // target and argument must match the kind's types or the casts throw ClassCastException;
        // for example, kind 1 needs a DeviceAdapter and a CastDevice. Kinds 0 to 5 are explicit,
        // and any other value, including negatives, goes to VodRectHolder.
        switch (this.kind) {
            case 0: {
                return ChannelAdapter.onChannelLongClick((ChannelAdapter)this.target, (ChannelItem)this.argument, view);
            }
            case 1: {
                return DeviceAdapter.onDeviceLongClick((DeviceAdapter)this.target, (CastDevice)this.argument, view);
            }
            case 2: {
                return EpisodeGridHolder.onEpisodeLongClick((EpisodeGridHolder)this.target, (Episode)this.argument, view);
            }
            case 3: {
                return VodListHolder.onVodLongClick((VodListHolder)this.target, (Vod)this.argument, view);
            }
            case 4: {
                return VodOneHolder.onVodLongClick((VodOneHolder)this.target, (Vod)this.argument, view);
            }
            case 5: {
                return VodOvalHolder.onVodLongClick((VodOvalHolder)this.target, (Vod)this.argument, view);
            }
            default: {
                return VodRectHolder.onVodLongClick((VodRectHolder)this.target, (Vod)this.argument, view);
            }
        }
    }
}
