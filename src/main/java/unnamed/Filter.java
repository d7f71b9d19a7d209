package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of a category, such as its years: the query key it sets, its label and the values to
 * pick from (each a label "n" and the value "v" sent).
 */
public class Filter implements Parcelable {

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private List<NamedValue> value;

    public Filter(Parcel in) {
        // Order must match writeToParcel: key, name, then value.
        key = in.readString();
        name = in.readString();
        value = in.createTypedArrayList(NamedValue.CREATOR);
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<NamedValue> getValue() {
        // A fresh empty list each time value is null, so adding to it changes nothing held here.
        return value == null ? new ArrayList<>() : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        // A null value is written as an empty list, so after a round trip value is empty, never
        // null.
        dest.writeTypedList(value == null ? new ArrayList<>() : value);
    }
}
