/*
 * Describes one live-TV source read from JSON with Gson and kept as a Room row keyed by name; only
 * name, pass and boot are columns, and every other field is marked @Ignore. Getters turn missing
 * strings into empty strings and missing objects into defaults, so callers need no null checks.
 * syncFromDatabase copies stored boot and pass flags onto a freshly parsed instance, and
 * getHeaders merges the JSON header object with the ua, origin and referer fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.db.AppDatabase;
import com.github.catvod.utils.Json;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Entity(tableName = "Live")
public class LiveSource {
    @SerializedName(value = "url")
    @Ignore
    private  String url;
    @SerializedName(value = "jar")
    @Ignore
    private String jar;
    @SerializedName(value = "epg")
    @Ignore
    private String epg;
    @SerializedName(value = "logo")
    @Ignore
    private String logo;
    @SerializedName(value = "ua")
    @Ignore
    private String userAgent;
    @SerializedName(value = "click")
    @Ignore
    private String click;
    @SerializedName(value = "origin")
    @Ignore
    private String origin;
    @SerializedName(value = "referer")
    @Ignore
    private String referer;
    @SerializedName(value = "header")
    @Ignore
    private JsonElement header;
    @SerializedName(value = "timeout")
    @Ignore
    private Integer timeout;
    @SerializedName(value = "catchup")
    @Ignore
    private Catchup catchup;
    @SerializedName(value = "core")
    @Ignore
    private Core core;
    /**
     * Primitive, so an absent "type" key leaves 0; applyProxyConfig sets it to 2.
     */
    @SerializedName(value = "type")
    @Ignore
    private int type;
    @SerializedName(value = "group")
    @Ignore
    private String group;
    /**
     * Boxed so an absent key stays null, which getPlayerType maps to -1.
     */
    @SerializedName(value = "playerType")
    @Ignore
    private Integer playerType;
    @SerializedName(value = "channels")
    @Ignore
    private List<ChannelItem> channels;
    @SerializedName(value = "groups")
    @Ignore
    private List<ChannelInfo> groups;
    @SerializedName(value = "pass")
    private boolean pass;
    /**
     * Also the sole basis of equals, so two sources with one name are one row and equal.
     */
    @SerializedName(value = "name")
    @NonNull
    @PrimaryKey
    private String name;
    @SerializedName(value = "boot")
    private boolean boot;

    /**
     * Neither this nor enabled is stored, so a source loaded from Room has 0 and false.
     */
    @Ignore
    public int sortOrder;

    @Ignore
    public boolean enabled;


    /**
     * Same effect as setBoot.
     */
    public void setBootStatus(boolean boot){
        this.boot = boot;
    }

    public boolean isBoot() {
        return boot;
    }

    public void clearGroupsAndSetPass(boolean pass) {
        // getGroups creates the list first if it was null, so this never fails on a missing list.
        getGroups().clear();
        this.pass = pass;
    }

    public void syncFromDatabase() {
        // Goes through getName, so a null name looks up the empty string.
        String key = getName();
        LiveSource src = AppDatabase.get().getLiveDao().findByName(key);
        // Without a stored row the parsed flags stay as they are; otherwise only boot and pass are
        // taken and every other field keeps its parsed value.
        if (src == null) return;

        this.boot = src.boot;
        this.pass = src.pass;
    }


    public void setBoot(boolean boot) {
        this.boot = boot;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isPass() {
        return pass;
    }

    public LiveSource() {
    }

    public LiveSource(String url) {
        this.name = url.startsWith("file") ? new File(url).getName() : Uri.parse(url).getLastPathSegment();
        this.url = url;
    }

    
    @NonNull
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public String getJar() {
        return TextUtils.isEmpty(jar) ? "" : jar;
    }

    public String getEpg() {
        return TextUtils.isEmpty(epg) ? "" : epg;
    }

    public String getLogo() {
        return TextUtils.isEmpty(logo) ? "" : logo;
    }

    public String getUserAgent() {
        return TextUtils.isEmpty(userAgent) ? "" : userAgent;
    }

    public String getClick() {
        return TextUtils.isEmpty(click) ? "" : click;
    }

    public String getOrigin() {
        return TextUtils.isEmpty(origin) ? "" : origin;
    }

    public String getReferer() {
        return TextUtils.isEmpty(referer) ? "" : referer;
    }

    public Integer getTimeoutMs() {
        // JSON gives seconds and callers get milliseconds: null gives 15000, 0 or a negative
        // becomes 1 second (1000), and 20 gives 20000.
        return timeout == null ? 15000 : Math.max(timeout, 1) * 1000;
    }

    public JsonElement getHeader() {
        return header;
    }

    public Map<String, String> getHeaders() {
        // Starts from the JSON header object; ua, origin and referer are put afterwards, so they
        // replace entries under the same key, and empty ones add nothing.
        Map<String, String> headers = Json.toMap(header);
        if (!getUserAgent().isEmpty()) headers.put("User-Agent", getUserAgent());
        if (!getOrigin().isEmpty()) headers.put("Origin", getOrigin());
        if (!getReferer().isEmpty()) headers.put("Referer", getReferer());
        return headers;
    }

    public Catchup getCatchup() {
        // A new Catchup is built on every call when none was parsed, so changes made to it are not
        // kept here.
        return catchup == null ? new Catchup() : catchup;
    }

    public int getType() {
        return type;
    }

    public String getGroup() {
        return TextUtils.isEmpty(group) ? "" : group;
    }

    public int getPlayerType() {
        // null gives -1 and larger values are capped at 2, so 5 becomes 2; negatives pass through
        // unchanged.
        return playerType == null ? -1 : Math.min(playerType, 2);
    }

    public List<ChannelItem> getChannels() {
        // The list is created once and stored, so additions through the returned list stay in this
        // object.
        if (channels == null) channels = new ArrayList<>();
        return channels;
    }

    public List<ChannelInfo> getGroups() {
        if (groups == null) groups = new ArrayList<>();
        return groups;
    }

    public Core getCore() {
        // Like getCatchup, a missing core yields a fresh Core per call that is not stored.
        return core == null ? new Core() : core;
    }

    public void applyProxyConfig() {
        // Acts only when the first channel's first URL starts with "proxy"; any empty list along
        // the way leaves everything unchanged. Taking the channel's name changes the Room key and
        // equality.
        if (getChannels().size() > 0 && getChannels().get(0).getUrls().size() > 0 && getChannels().get(0).getUrls().get(0).startsWith("proxy")) {
            url = getChannels().get(0).getUrls().get(0);
            name = getChannels().get(0).getName();
            type = 2;
        }
    }

    public ChannelInfo findOrAddGroup(ChannelInfo channel) {
        // Returns the first group whose name equals the given one; otherwise adds the given group
        // and returns it, so names stay unique along this path.
        for (ChannelInfo group : getGroups()) if (group.getName().equals(channel.getName())) return group;
        getGroups().add(channel);
        return channel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LiveSource)) return false;
        LiveSource it = (LiveSource) obj;
        // Both names go through getName, so a null name equals an empty one.
        return getName().equals(it.getName());
    }

    public int getBootIconRes() {
        return boot ? R.drawable.ic_live_boot : R.drawable.ic_live_block;
    }

    public int getPassIconRes() {
        // true maps to ic_live_block and false to ic_live_pass, the reverse of getBootIconRes's
        // order.
        return pass ? R.drawable.ic_live_block : R.drawable.ic_live_pass;
    }
}
