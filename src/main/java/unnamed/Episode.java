/*
 * A playlist episode that Gson fills from the name, desc and url keys, or that the three-argument
 * constructor builds, and that a Parcel carries between components. The three-argument constructor
 * derives order from the raw name, then passes name and desc through Trans.s2t and url through
 * Utils.vodUrlDecrypt. The Parcel constructor and Gson take stored values as given. The name tests
 * ignore case, while equals matches url and name exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanix.android.tv.lvdou.Utils;
import com.github.catvod.utils.Trans;
import com.google.gson.annotations.SerializedName;

public class Episode implements Parcelable {
    public static final Parcelable.Creator<Episode> CREATOR = new Parcelable.Creator<Episode>() {
        @Override // android.os.Parcelable.Creator
        public final Episode createFromParcel(Parcel parcel) {
            return new Episode(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Episode[] newArray(int i) {
            return new Episode[i];
        }
    };
    @SerializedName("desc")
    private String desc;
    @SerializedName("name")
    private String name;
    public int order;
    public boolean locked;
    public boolean selected;
    @SerializedName("url")
    private String url;

    public Episode(String name, String desc, String url) {
        // order is taken from the name before Trans.s2t runs, so it reflects the text as passed
        // in.
        this.order = TextUtil.toOrder(name);
        this.name = Trans.s2t(name);
        this.desc = Trans.s2t(desc);
        this.url = Utils.vodUrlDecrypt(url);
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean hasName(String text) {
        // A null text gives false, but a null name, as after the no-argument constructor, throws
        // NullPointerException.
        return getName().equalsIgnoreCase(text);
    }

    public final boolean isSame(Episode other) {
        return getName().equalsIgnoreCase(other.getName());
    }

    /**
     * A case-insensitive substring test anywhere in the name, not a prefix check.
     */
    public final boolean nameContains(String text) {
        return getName().toLowerCase().contains(text.toLowerCase());
    }

    /**
     * The reverse of nameContains: true when the whole name appears anywhere within text.
     */
    public final boolean nameIn(String text) {
        return text.toLowerCase().contains(getName().toLowerCase());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel values carry no keys, so this order (name, desc, url, order, selected, locked)
        // must match the Parcel constructor exactly; reordering only one side misreads every later
        // field.
        parcel.writeString(this.name);
        parcel.writeString(this.desc);
        parcel.writeString(this.url);
        parcel.writeInt(this.order);
        // Each boolean travels as one byte, 1 or 0; when read back, any nonzero byte means true.
        parcel.writeByte(this.selected ? (byte) 1 : 0);
        parcel.writeByte(this.locked ? (byte) 1 : 0);
    }

    public Episode() {
    }

    public Episode(Parcel parcel) {
        this.name = parcel.readString();
        this.desc = parcel.readString();
        this.url = parcel.readString();
        this.order = parcel.readInt();
        this.selected = parcel.readByte() != 0;
        this.locked = parcel.readByte() != 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        Episode other = (Episode) obj;
        // Two episodes with the same name but different urls are unequal here, even though isSame
        // treats them as the same.
        return this.url.equals(other.url) && this.name.equals(other.name);
    }
}
