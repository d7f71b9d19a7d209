/*
 * Holds a Site with a list of Vod items, an enabled flag and a count, and writes them to and reads
 * them from a Parcel. writeToParcel and createFromParcel must keep the same field order, because a
 * Parcel is read back in the order it was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Collect implements Parcelable {

    public boolean enabled;
    public List<Vod> items;
    public Site parent;
    public int count;

    public static final Parcelable.Creator<Collect> CREATOR = new Parcelable.Creator<Collect>() {
        @Override // android.os.Parcelable.Creator
        public final Collect createFromParcel(Parcel in) {
            Collect holder = new Collect();
            holder.enabled = in.readByte() != 0;
            holder.items = in.createTypedArrayList(Vod.CREATOR);
            // The Site class loader lets the nested parcelable be found when it is read back.
            holder.parent = in.readParcelable(Site.class.getClassLoader());
            holder.count = in.readInt();
            return holder;
        }

        @Override // android.os.Parcelable.Creator
        public final Collect[] newArray(int size) {
            return new Collect[size];
        }
    };

    public Collect() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes a byte flag, a typed list, a parcelable and an int, the exact sequence
        // createFromParcel reads.
        out.writeByte(enabled ? (byte) 1 : (byte) 0);
        out.writeTypedList(items);
        out.writeParcelable(parent, flags);
        out.writeInt(count);
    }

    /**
     * enabled and count keep their defaults, false and 0.
     */
    public Collect(Site site, List<Vod> list) {
        this.parent = site;
        this.items = list;
    }
}
