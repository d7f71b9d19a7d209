/*
 * A Gson model of one programme entry, with title, start and end text, plus millisecond bounds and
 * a selected flag set by other code. The getters turn null or empty text into "". Equality and
 * hashing use only the three text fields, through those getters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Program {

    @SerializedName("title")
    private String title;
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;

    public long startMillis;
    public long endMillis;
    public boolean selected;

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return TextUtils.isEmpty(start) ? "" : start;
    }

    public String getEnd() {
        return TextUtils.isEmpty(end) ? "" : end;
    }

    /**
     * Returns "" only when both ends are empty. Otherwise it joins them, so "20:00" and "21:00"
     * give "20:00 ~ 21:00", and a missing end gives "20:00 ~ ".
     */
    public String getTimeRange() {
        if (getStart().isEmpty() && getEnd().isEmpty()) return "";
        return getStart() + " ~ " + getEnd();
    }

    /**
     * Both bounds are inclusive. Bounds left at 0 give false for any current time after the epoch.
     */
    public boolean isAiring() {
        return startMillis <= System.currentTimeMillis() && System.currentTimeMillis() <= endMillis;
    }

    /**
     * startMillis, endMillis and selected are not compared. Null and "" count as equal because the
     * getters are used, which keeps this consistent with hashCode.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Program)) return false;
        Program program = (Program) obj;
        return getTitle().equals(program.getTitle())
            && getEnd().equals(program.getEnd())
            && getStart().equals(program.getStart());
    }

    @Override
    public int hashCode() {
        int result = getTitle().hashCode();
        result = 31 * result + getEnd().hashCode();
        result = 31 * result + getStart().hashCode();
        return result;
    }
}
