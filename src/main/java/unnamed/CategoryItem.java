/*
 * Holds one content category (id, name, flag, filter list and layout numbers), filled by Gson from
 * JSON or by Simple XML from an element, and passed between Android components as a Parcel.
 * Getters turn null or empty strings into "" and a null filter list into an empty one, and
 * equality compares only the type id. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.catvod.utils.Trans;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * With strict set to false, Simple XML skips unknown elements and attributes; only the id
 * attribute and the element text are mapped.
 */
@Root(strict = false)
public class CategoryItem implements Parcelable {
    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    @SerializedName(value = "type_id", alternate = {"id"})
    @Attribute(name = "id", required = false)
    private String typeId;
    @SerializedName(value = "type_name", alternate = {"name"})
    @Text
    private String typeName;
    @SerializedName("type_flag")
    private String typeFlag;
    @SerializedName("filters")
    private List<Filter> filters;
    /**
     * The JSON keys land and circle fill columns and rows, which getLayout passes to
     * DisplayMode.create together with ratio.
     */
    @SerializedName("land")
    private int columns;
    @SerializedName("circle")
    private int rows;
    @SerializedName("ratio")
    private float ratio;
    public boolean selected;
    /**
     * A boxed Boolean, so it can be null as well as true or false; setFilters resets it to false.
     */
    public Boolean filtersChecked;

    public CategoryItem(Parcel in) {
        typeId = in.readString();
        typeName = in.readString();
        typeFlag = in.readString();
        // filters starts as a new list here, which readList then fills.
        filters = new ArrayList<>();
        in.readList(filters, Filter.class.getClassLoader());
        // readValue pairs with writeValue in writeToParcel, which keeps null apart from false.
        filtersChecked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        columns = in.readInt();
        rows = in.readInt();
        ratio = in.readFloat();
        selected = in.readByte() != 0;
    }

    public CategoryItem() {
    }

    public List<Filter> getFilters() {
        return filters == null ? Collections.emptyList() : filters;
    }

    public void setFilters(List<Filter> filters) {
        // A null or empty list is ignored, keeping both the current filters and filtersChecked.
        if (filters == null || filters.isEmpty()) return;
        this.filters = filters;
        this.filtersChecked = false;
    }

    public DisplayMode getLayout() {
        return DisplayMode.create(columns, rows, ratio);
    }

    public String getTypeFlag() {
        return TextUtils.isEmpty(typeFlag) ? "" : typeFlag;
    }

    public String getTypeId() {
        return TextUtils.isEmpty(typeId) ? "" : typeId;
    }

    public void markFlag() {
        this.typeFlag = "1";
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return TextUtils.isEmpty(typeName) ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void toTraditionalName() {
        // When Trans.pass() is true the name stays as it is; otherwise it is replaced by
        // Trans.s2t's result.
        if (Trans.pass()) return;
        this.typeName = Trans.s2t(typeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeString(typeFlag);
        dest.writeList(filters);
        dest.writeValue(filtersChecked);
        dest.writeInt(columns);
        dest.writeInt(rows);
        dest.writeFloat(ratio);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryItem)) return false;
        CategoryItem item = (CategoryItem) obj;
        // Compared through getTypeId, so a null id and an empty id count as equal: items with
        // typeId null and "" match.
        return getTypeId().equals(item.getTypeId());
    }
}
