/*
 * Parses a hot-search JSON string with the app's Gson into a list of titles. The raw string is
 * cached in preferences only when at least one title was read.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.github.catvod.utils.Prefers;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotSearchResponse {

    @SerializedName("data")
    private List<HotItem> data;

    public static ArrayList parseHotList(String hot){
        try {
            ArrayList<String> list = new ArrayList<>();
            HotSearchResponse hotSearchResponse = App.gson().fromJson(hot, HotSearchResponse.class);
            // A null result or missing data array throws here, and the catch turns that, like
            // malformed JSON, into an empty list.
            for (HotItem h : hotSearchResponse.data) {
                list.add(h.getTitle());
            }
            // An empty result leaves the previous cache in place.
            if (list.size() > 0) Prefers.put("hot", hot);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static class HotItem {
        @SerializedName("title")
        private String title;

        public final String getTitle() {
            return title;
        }
    }
}
