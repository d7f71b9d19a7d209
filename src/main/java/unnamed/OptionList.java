/*
 * Gson-mapped list of named values with a selected position. getValues creates the list on first
 * access, so the value methods never see null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OptionList {
    @SerializedName("values")
    private List<NamedValue> values;
    @SerializedName("position")
    private int position;

    public final void addValue(String value) {
        getValues().add(new NamedValue("", value));
    }

    public final int getPosition() {
        return this.position;
    }

    public final List<NamedValue> getValues() {
        List<NamedValue> list = this.values;
        if (list == null) {
            list = new ArrayList();
        }
        this.values = list;
        return list;
    }

    public final void setCurrentValue(String value) {
        // Throws IndexOutOfBoundsException on an empty list, where position is 0.
        getValues().get(this.position).setValue(value);
    }

    public final void setPosition(int position) {
        // Capped at the last index, and at 0 on an empty list, where getCurrentValue gives "".
        this.position = Math.max(0, Math.min(position, getValues().size() - 1));
    }

    public final String getCurrentValue() {
        // Guards against a position read from JSON past the end: with three values and position 5
        // it returns an empty string.
        return this.position >= getValues().size() ? "" : getValues().get(this.position).getValue();
    }
}
