/*
 * Holds a name, a value and a boolean flag. Gson maps the name and value from the keys "n" and
 * "v", and the Parcel round-trip copies all three. Names given to the two-argument constructor or
 * to toTraditional pass through Trans.s2t. The getters report a null or empty field as "".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.catvod.utils.Trans;
import com.google.gson.annotations.SerializedName;

public class NamedValue implements Parcelable {

    /**
     * createFromParcel rebuilds through the Parcel constructor. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<NamedValue> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new NamedValue(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new NamedValue[size];
        }
    };


    @SerializedName("n")
    private String name;
    @SerializedName("v")
    private String value;
    public boolean flag;

    public NamedValue() {
    }

    public NamedValue(String value) {
        this.value = value;
    }

    /**
     * Only this constructor converts the name. The one-argument constructor leaves name null,
     * which getName then reports as "".
     */
    public NamedValue(String name, String value) {
        this.name = Trans.s2t(name);
        this.value = value;
    }

    public final String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public final String getValue() {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality looks at the value alone, and null and "" count as equal; hashCode does too.
        if(this == obj) return true;
        if(obj instanceof NamedValue) return getValue().equals(((NamedValue) obj).getValue());
        return false;
    }

    @Override
    public final int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order is name, value, then the flag as one byte, and it must match the read
        // order in the Parcel constructor. The raw fields are written, so a null name or value
        // stays null after the round-trip instead of becoming "".
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        parcel.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    public NamedValue(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
        this.flag = parcel.readByte() != 0;
    }

    /**
     * Converts the stored name in place. This serves objects whose name was set without the
     * converting constructor, such as by Gson through the no-argument constructor.
     */
    public final void toTraditional() {
        name = Trans.s2t(name);
    }
}
