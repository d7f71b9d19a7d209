/*
 * One listed video as a site's JSON (vod_* names) or XML (video element) answer gives it, and as
 * it is handed between screens in a Parcel. Every getter turns a null or empty field into "", so
 * callers never see null text. The Parcel form holds only id, title, cover, remark and site, so a
 * video read back from a Parcel has empty content, flags and episodes. Two videos are equal when
 * their ids are, with a null id counted as "".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.catvod.utils.Trans;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One video of a list: read from a site's JSON (vod_*) or XML (video element) answer. site is the
 * site it came from, set by whoever loads the list.
 */
@Root(name = "video", strict = false)
public class Vod implements Parcelable {

    /**
     * Android rebuilds a Vod from a Parcel through this creator, which hands the Parcel to the
     * Parcel constructor below.
     */
    public static final Creator<Vod> CREATOR = new Creator<Vod>() {
        @Override
        public Vod createFromParcel(Parcel in) {
            return new Vod(in);
        }

        @Override
        public Vod[] newArray(int size) {
            return new Vod[size];
        }
    };

    @Element(name = "id", required = false)
    @SerializedName("vod_id")
    private String id;
    @Element(name = "name", required = false)
    @SerializedName("vod_name")
    private String title;
    @Element(name = "pic", required = false)
    @SerializedName("vod_pic")
    private String cover;
    @Element(name = "note", required = false)
    @SerializedName("vod_remarks")
    private String remark;
    @Element(name = "des", required = false)
    @SerializedName("vod_content")
    private String content;
    /**
     * These two have only a JSON name, so an XML answer leaves the flags and episodes empty.
     */
    @SerializedName("vod_play_from")
    private String playFrom;
    @SerializedName("vod_play_url")
    private String playUrl;
    public Site site;

    public Vod() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, title, cover, remark, site); any change
     * to one side must be made on the other.
     */
    public Vod(Parcel in) {
        id = in.readString();
        title = in.readString();
        cover = in.readString();
        remark = in.readString();
        site = in.readParcelable(Site.class.getClassLoader());
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return TextUtils.isEmpty(cover) ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        // Unlike the other getters, content is also trimmed of surrounding whitespace.
        return TextUtils.isEmpty(content) ? "" : content.trim();
    }

    /** The detail's flags, "flag1$$$flag2" (see Flag). */
    public String getPlayFrom() {
        return TextUtils.isEmpty(playFrom) ? "" : playFrom;
    }

    public void setPlayFrom(String playFrom) {
        this.playFrom = playFrom;
    }

    /** The detail's episodes, each flag's "name$url#name$url" joined by "$$$" (see Flag). */
    public String getPlayUrl() {
        return TextUtils.isEmpty(playUrl) ? "" : playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /** Shows the title and remark in traditional characters when the language setting asks for it. */
    public void trans() {
        // When Trans.pass() is true the stored title and remark stay as they are.
        if (Trans.pass()) return;
        this.title = Trans.s2t(title);
        this.remark = Trans.s2t(remark);
    }

    /**
     * Identity is the video id alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Vod)) return false;
        // Compares through getId, so a null id and an empty one count as the same video.
        return getId().equals(((Vod) obj).getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(remark);
        // The site goes last and is read back with Site's class loader.
        dest.writeParcelable(site, flags);
    }
}
