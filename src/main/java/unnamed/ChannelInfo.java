/*
 * Gson-mapped channel group holding a name, an optional pass and a list of channel items, plus
 * list state in position, rank and selected. A group built from a name string splits an underscore
 * suffix off into the pass, and addChannel merges items into an equal existing entry instead of
 * adding a duplicate.
 */
package unnamed;

import android.text.TextUtils;

import com.rensanix.android.tv.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChannelInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("pass")
    private String pass;

    @SerializedName("channel")
    private List<ChannelItem> channels;

    /**
     * Set to -1 by the name constructor.
     */
    public int position;
    public int rank;
    public boolean selected;

    /**
     * name must not be null. Example: "News_1234" gives name News and pass 1234 unless toClear is
     * true; "News_" splits to one part, so pass stays unset. Only an empty argument falls back to
     * the setting_live string.
     */
    public ChannelInfo(String name, boolean toClear) {
        this.name = name;
        this.position = -1;
        if (this.name.contains("_")) {
            String[] split = this.name.split("_");
            this.name = split.length == 0 ? "" : split[0];
            if (!toClear && split.length > 1) {
                this.pass = split[1];
            }
        }
        if (name.isEmpty()) {
            this.name = DensityUtil.getString(R.string.setting_live);
        }
    }

    public final void addChannel(ChannelItem channelItem) {
        // indexOf relies on ChannelItem's equals; a new item is stored as a copy, while a match
        // absorbs the incoming item's entries, so repeated adds keep growing the existing item.
        int indexOf = getChannels().indexOf(channelItem);
        if (indexOf == -1) {
            getChannels().add(ChannelItem.copyOf(channelItem));
        } else {
            getChannels().get(indexOf).getItems().addAll(channelItem.getItems());
        }
    }

    public final List<ChannelItem> getChannels() {
        // Lazy creation also covers Gson leaving channels null when the JSON has no channel key.
        if (this.channels == null) {
            this.channels = new ArrayList<>();
        }
        return this.channels;
    }

    public final String getName() {
        return TextUtils.isEmpty(this.name) ? "" : this.name;
    }

    public final String getPass() {
        return TextUtils.isEmpty(this.pass) ? "" : this.pass;
    }

    public final boolean isKeep() {
        return getName().equals(DensityUtil.getString(R.string.keep));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelInfo)) {
            return false;
        }
        ChannelInfo channelInfo = (ChannelInfo) obj;
        // Two groups are equal when their names match and they hold the same number of channels;
        // the channels themselves are not compared.
        return getName().equals(channelInfo.getName()) && getChannels().size() == channelInfo.getChannels().size();
    }
}
