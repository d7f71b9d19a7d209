package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * How video cards are drawn: the shape ("rect", "oval" or "list") and, for rect cards, the width to
 * height ratio.
 */
public class DisplayMode implements Parcelable {

    public static final Creator<DisplayMode> CREATOR = new Creator<DisplayMode>() {
        @Override
        public DisplayMode createFromParcel(Parcel in) {
            return new DisplayMode(in);
        }

        @Override
        public DisplayMode[] newArray(int size) {
            return new DisplayMode[size];
        }
    };

    /**
     * JSON "type" is read into shape.
     */
    @SerializedName("type")
    private String shape;
    @SerializedName("ratio")
    private Float ratio;

    public DisplayMode(String shape, Float ratio) {
        this.shape = shape;
        this.ratio = ratio;
    }

    public DisplayMode(Parcel in) {
        shape = in.readString();
        // readValue lets ratio come back null, so "no ratio" stays distinct from 0 after a round
        // trip.
        ratio = (Float) in.readValue(Float.class.getClassLoader());
    }

    /** Portrait posters, three wide to four high. */
    public static DisplayMode getDefault() {
        return new DisplayMode("rect", 0.75f);
    }

    /**
     * The style of the current home site, or the default when it sets none.
     */
    public static DisplayMode current() {
        return AppConfig.Holder.INSTANCE.getSite().getStyle(null);
    }

    /**
     * A category's hints: land 1 asks for landscape cards, circle 1 for round ones, and a ratio above
     * 0 for rect cards of that ratio. Without a hint there is no style (null).
     */
    public static DisplayMode create(int land, int circle, float ratio) {
        // land wins over circle, and circle over ratio, when several are set. 1.33 is about four
        // wide to three high.
        if (land == 1) return new DisplayMode("rect", 1.33f);
        if (circle == 1) return new DisplayMode("oval", 1.0f);
        if (ratio > 0) return new DisplayMode("rect", ratio);
        return null;
    }

    public String getShape() {
        // A null or empty shape reads as rect, but writeToParcel keeps the raw value, null
        // included.
        return TextUtils.isEmpty(shape) ? "rect" : shape;
    }

    public float getRatio() {
        // Oval cards are always round; a rect without a ratio takes the default's.
        if ("oval".equals(getShape())) return 1.0f;
        // A zero or negative ratio counts as none: -1 gives 0.75.
        return ratio == null || ratio <= 0 ? 0.75f : ratio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: shape, then ratio.
        dest.writeString(shape);
        dest.writeValue(ratio);
    }
}
