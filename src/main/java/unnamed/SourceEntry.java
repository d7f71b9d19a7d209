/*
 * A Gson-mapped entry with a name and a url, parsed in bulk by parseList. Its getters fall back:
 * an empty url reads as "", and an empty name reads as the decoded url.
 */
package unnamed;

import android.text.TextUtils;

import com.rensanix.android.tv.App;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

public class SourceEntry {
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public final String getDecodedUrl() {
        return TextUtils.isEmpty(this.url) ? "" : UrlDecoder.decode(this.url);
    }

    public final String getName() {
        return TextUtils.isEmpty(this.name) ? getDecodedUrl() : this.name;
    }

    public static List<SourceEntry> parseList(String str) {
        List list = App.gson().fromJson(str, new TypeToken<List<SourceEntry>>() {
        }.getType());
        // A null parse result, as Gson gives for empty input, becomes an immutable empty list.
        return list == null ? Collections.emptyList() : list;
    }
}
