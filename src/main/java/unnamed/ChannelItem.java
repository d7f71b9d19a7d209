package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A live channel: its name and its addresses (a channel can have several sources; the one in use is
 * picked by index). An address may end in "$" and a label for the source. Its guide, the address it
 * resolved to and the player mode that resolving chose belong to the screen. Channels are equal by name,
 * so a second line with the same name adds its addresses to the first.
 */
public class ChannelItem {

    @SerializedName("name")
    private String name;
    @SerializedName("urls")
    private List<String> urls;
    @SerializedName("logo")
    private String logo;

    private int index;
    /**
     * -1 until resolving picks a mode.
     */
    private int mode = -1;
    public Object cachedResult;
    public ProgramGuide guide;
    public Object resolvedUrl;

    public ChannelItem(String name) {
        this.name = name;
    }

    /**
     * The copy gets its own list of addresses; index, mode, guide and the resolved address start
     * fresh.
     */
    public static ChannelItem copyOf(ChannelItem item) {
        ChannelItem copy = new ChannelItem(item.getName());
        copy.logo = item.logo;
        copy.getUrls().addAll(item.getUrls());
        return copy;
    }

    public String getName() {
        // A missing name reads as "", so nameless channels are all equal to each other.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getLogo() {
        return TextUtils.isEmpty(logo) ? "" : logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getUrls() {
        // A channel read from JSON without "urls" gets an empty list; callers change the live
        // list.
        if (urls == null) urls = new ArrayList<>();
        return urls;
    }

    /** The addresses, as a group merges them. */
    public List<String> getItems() {
        return getUrls();
    }

    /** The address in use; "" when the channel has none. */
    public String getUrl() {
        return getUrls().isEmpty() ? "" : getUrls().get(index);
    }

    /** Steps to the channel's next source, back to the first after the last. */
    public void nextSource() {
        // With three sources, index 2 steps back to 0.
        if (!getUrls().isEmpty()) index = (index + 1) % getUrls().size();
    }

    public int getIndex() {
        return index;
    }

    /** The guide of the last day loaded; an empty one until then. */
    public ProgramGuide getGuide() {
        // Made once and kept, so later calls see the same guide.
        if (guide == null) guide = new ProgramGuide("");
        return guide;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelItem)) return false;
        // Equal by name alone, so logo and addresses don't count; hashCode follows the name too.
        return getName().equals(((ChannelItem) obj).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
