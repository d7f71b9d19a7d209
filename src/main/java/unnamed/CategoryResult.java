/*
 * Holds one response from a content source: categories, videos, filters, paging, playback and
 * parsing details, and subtitles. Responses arrive as XML, which Simple XML reads under an rss
 * root, or as JSON, which the app's Gson reads with custom adapters. A failed parse on either path
 * gives an empty result, and a parsed result then goes through normalize. Most getters replace a
 * missing value with an empty string, zero or an empty collection. Only categories and videos
 * survive a Parcel transfer.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.gson.FilterAdapter;
import com.rensanix.android.tv.gson.MsgAdapter;
import com.rensanix.android.tv.gson.UrlAdapter;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Trans;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root(name = "rss", strict = false)
public class CategoryResult implements Parcelable {

    /**
     * Builds an otherwise empty result that carries only a message; getMsg still shows it because
     * code stays null.
     */
    public static CategoryResult ofMessage(String msg) {
        CategoryResult result = new CategoryResult();
        result.msg = msg;
        return result;
    }

    /**
     * A thrown parse error and a null from Gson, which it returns for a null or empty input, both
     * give an empty result; only a parsed result is normalized.
     */
    public static CategoryResult fromJson(String json) {
        CategoryResult categoryResult;
        try {
            // we have to catch json parse error
            categoryResult = App.gson().fromJson(json, CategoryResult.class);
        } catch (Exception e) {
            categoryResult = new CategoryResult();
        }
        if (null == categoryResult) {
            categoryResult = new CategoryResult();
        } else {
            categoryResult.normalize();
        }
        return categoryResult;
    }

    /**
     * Type 0 reads XML and any other type reads JSON. On the XML path normalize runs inside the
     * try, so an exception from it also ends in an empty result.
     */
    public static CategoryResult parseContent(int type, String response) {
        CategoryResult categoryResult;
        if (type == 0) {
            try {
                categoryResult = new Persister().read(CategoryResult.class, response);
                categoryResult.normalize();
            } catch (Exception e) {
                categoryResult = new CategoryResult();
            }
        } else {
            categoryResult = fromJson(response);
        }

        return categoryResult;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setVideos(List<Vod> video) {
        this.videos = video != null ? video : new ArrayList<>();
    }

    public final void setParse(Integer parse) {
        this.parse = parse;
    }

    public final void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * An empty list is ignored and the previous classes stay in place; a null list throws
     * NullPointerException from size().
     */
    public final void setClasses(List<CategoryItem> classes) {
        if (classes.size() > 0)
            this.classes = classes;
    }

    public final void setUrl(OptionList urlData) {
        this.url = urlData;
    }

    /**
     * getUrl may hand back a fresh OptionList when url is null, so the updated list is stored back
     * with setUrl; without that call the change would be lost.
     */
    public final void setUrlText(String text) {
        OptionList optionList = getUrl();
        optionList.setCurrentValue(text);
        setUrl(optionList);
    }

    /**
     * Returns without touching anything when Trans.pass() is true; otherwise each category, video
     * and subtitle converts its own names in place, so a result with no entries is left unchanged.
     */
    public final void normalize() {
        if(Trans.pass()) return;
        // traditional case

        for (CategoryItem categoryItem : getClasses()) {
            categoryItem.toTraditionalName();
        }
        for (Vod vod : getVideos()) {
            vod.trans();
        }
        for (Subtitle subtitle : getSubs()) {
            subtitle.convertNameToTraditional();
        }
    }

    /**
     * Categories come from the ty elements inside class in XML, and from the class array in JSON.
     */
    @ElementList(entry = "ty", inline = true, required = false)
    @Path("class")
    @SerializedName(value = "class")
    private List<CategoryItem> classes;

    /**
     * Videos come from the video elements inside list in XML, and from the list array in JSON.
     */
    @ElementList(entry = "video", inline = true, required = false)
    @Path("list")
    @SerializedName(value = "list")
    private List<Vod> videos;

    /**
     * Keyed by string in the order read, and built by FilterAdapter.
     */
    @SerializedName(value = "filters")
    @JsonAdapter(FilterAdapter.class)
    private LinkedHashMap<String, List<Filter>> filters;

    @SerializedName("pagecount")
    private Integer pageCount;

    @SerializedName("code")
    private Integer code;

    @SerializedName("msg")
    @JsonAdapter(MsgAdapter.class)
    private String msg;

    @SerializedName("parse")
    private Integer parse;

    @SerializedName(value = "playUrl")
    private String playUrl;

    @SerializedName(value = "jx")
    private Integer jx;

    /**
     * Read by UrlAdapter into an OptionList; getFullPlayUrl appends its current value.
     */
    @SerializedName(value = "url")
    @JsonAdapter(UrlAdapter.class)
    private OptionList url;

    @SerializedName(value = "key")
    private String key;

    @SerializedName(value = "header")
    private JsonElement header;

    @SerializedName(value = "jxFrom")
    private String jxFrom;

    @SerializedName(value = "click")
    private String click;

    @SerializedName(value = "flag")
    private String flag;

    @SerializedName(value = "format")
    private String format;

    @SerializedName(value = "danmaku")
    private String danmaku;

    @SerializedName("subs")
    private List<Subtitle> subs;

    public final String getClick() {
        return TextUtils.isEmpty(click) ? "" : click;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getDanmaku() {
        return TextUtils.isEmpty(danmaku) ? "" : danmaku;
    }

    /**
     * A missing map gives a new empty map on each call, and that map is not stored, so entries put
     * into it are lost; getSubs and getUrl behave the same way.
     */
    public final LinkedHashMap<String, List<Filter>> getFilters() {
        return filters == null ? new LinkedHashMap<>() : filters;
    }

    public final String getFlag() {
        return TextUtils.isEmpty(flag) ? "" : flag;
    }

    public final String getFormat() {
        return format;
    }

    public final JsonElement getHeader() {
        return header;
    }

    public final Map<String, String> getHeaderMap() {
        return Json.toMap(header);
    }

    public final Integer getJx() {
        return jx == null ? 0 : jx;
    }

    public final String getJxFrom() {
        return TextUtils.isEmpty(jxFrom) ? "" : jxFrom;
    }

    public final String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    /**
     * Unlike the other collection getters, this one stores the list it creates, so videos added to
     * the returned list stay in the result.
     */
    public final List<Vod> getVideos() {
        if (videos == null) {
            videos = new ArrayList<>();
        }
        return videos;
    }

    /**
     * For example, msg "x" with code null or 0 gives "x", while code 1 gives "".
     */
    public final String getMsg() {
        // the message is only shown when the code is missing or 0
        return !TextUtils.isEmpty(msg) &&
                (code == null ? 0 : code) == 0 ? msg      : "";
    }

    public final Integer getPageCount() {
        return pageCount == null ? 0 : pageCount;
    }

    /**
     * Defaults to 1 when parse is missing; getParseOrZero reads the same field but defaults to 0.
     */
    public final Integer getParse() {
        return parse != null ? parse : 1;
    }

    public final Integer getParseOrZero() {
        return parse != null ? parse : 0;
    }

    public final String getPlayUrl() {
        return TextUtils.isEmpty(playUrl) ? "" : playUrl;
    }

    /**
     * Joins the play prefix and the url list's current value with no separator, e.g. playUrl "jx:"
     * and current value "abc" give "jx:abc".
     */
    public final String getFullPlayUrl() {
        return getPlayUrl() + getUrl().getCurrentValue();
    }

    @NonNull
    @Override
    public final String toString() {
        // Gives the whole result as JSON from the app's Gson.
        return App.gson().toJson(this);
    }

    public final List<Subtitle> getSubs() {
        return subs == null ? new ArrayList<>() : subs;
    }

    /**
     * Collections.emptyList() is immutable, so callers must not add to the list returned when
     * classes is missing.
     */
    public final List<CategoryItem> getClasses() {
        return classes == null ? Collections.emptyList() : classes;
    }

    public final OptionList getUrl() {
        return url == null ? new OptionList() : url;
    }

    public CategoryResult() {
    }

    /**
     * Only classes and videos are written, in this order, and the Parcel constructor reads them
     * back in the same order; every other field is at its default after a transfer.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(classes);
        dest.writeTypedList(videos);
    }

    public final void setClick(String click) {
        this.click = click;
    }

    public final void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * The first header wins: once one is set, whether here or by parsing, later calls leave it
     * unchanged.
     */
    public final void setHeader(JsonElement header) {
        if (null == this.header) {
            this.header = header;
        }
    }

    /**
     * Reads classes and then videos, matching the order in writeToParcel; videos are rebuilt with
     * Vod.CREATOR.
     */
    public CategoryResult(Parcel in) {
        classes = new ArrayList<>();
        in.readList(classes, CategoryItem.class.getClassLoader());
        videos = in.createTypedArrayList(Vod.CREATOR);
    }

    public static final Creator<CategoryResult> CREATOR = new Creator<CategoryResult>() {
        @Override
        public CategoryResult createFromParcel(Parcel source) {
            return new CategoryResult(source);
        }

        @Override
        public CategoryResult[] newArray(int size) {
            return new CategoryResult[size];
        }
    };
}
