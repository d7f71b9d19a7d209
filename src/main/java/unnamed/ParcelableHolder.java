package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The read order in createFromParcel must match the write order in writeToParcel: flag, items,
 * parent, count.
 */
public final class ParcelableHolder implements Parcelable {

    public boolean enabled;
    public List<ParcelableEntry> items;
    public Site parent;
    public int count;

    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new Parcelable.Creator<ParcelableHolder>() {
        @Override // android.os.Parcelable.Creator
        public final ParcelableHolder createFromParcel(Parcel in) {
            ParcelableHolder holder = new ParcelableHolder(0);
            // The boolean is carried as one byte; any non-zero value reads as true.
            holder.enabled = in.readByte() != 0;
            holder.items = in.createTypedArrayList(ParcelableEntry.CREATOR);
            // The class loader of Site is given so the nested parcelable can be found.
            holder.parent = (Site) in.readParcelable(Site.class.getClassLoader());
            holder.count = in.readInt();
            return holder;
        }

        @Override // android.os.Parcelable.Creator
        public final ParcelableHolder[] newArray(int i) {
            return new ParcelableHolder[i];
        }
    };

    public ParcelableHolder() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeByte(enabled ? (byte) 1 : (byte) 0);
        out.writeTypedList(items);
        out.writeParcelable(parent, flags);
        out.writeInt(count);
    }

    public ParcelableHolder(Site site, List<ParcelableEntry> list) {
        this.parent = site;
        this.items = list;
    }

    /**
     * The int argument is ignored; this constructor only leaves every field at its default.
     */
    public ParcelableHolder(int i) {
    }
}
