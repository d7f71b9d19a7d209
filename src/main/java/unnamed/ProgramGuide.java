package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One day's programmes of a channel, from an EPG answer: {"date": "yyyy-MM-dd", "epg_data": [{"title",
 * "start": "HH:mm", "end": "HH:mm"}]}. Its key is the day, so a guide is loaded again only for another
 * day. An answer that can't be read gives an empty guide with no key, so it is loaded again next time.
 */
public class ProgramGuide {

    private final String key;
    private final List<ProgramEntry> entries = new ArrayList<>();

    public ProgramGuide(String key) {
        this.key = key;
    }

    /** formatter reads a day and a time run together ("yyyy-MM-ddHH:mm"). */
    public static ProgramGuide parse(String json, String name, SimpleDateFormat formatter) {
        try {
            // Any failure, such as a missing field, a non-object answer or an unreadable time,
            // lands in the catch below.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            String date = object.get("date").getAsString();
            ProgramGuide guide = new ProgramGuide(date);
            for (JsonElement element : object.getAsJsonArray("epg_data")) {
                JsonObject item = element.getAsJsonObject();
                String start = item.get("start").getAsString();
                String end = item.get("end").getAsString();
                // Both times take the guide's date, as "yyyy-MM-dd" + "HH:mm". A programme from
                // 23:30 to 00:30 therefore ends before it starts and is never on now.
                guide.entries.add(new ProgramEntry(item.get("title").getAsString(), start, end, formatter.parse(date + start).getTime(), formatter.parse(date + end).getTime()));
            }
            return guide;
        } catch (Exception e) {
            // Entries already read are dropped too; the key "" marks the guide as not loaded.
            return new ProgramGuide("");
        }
    }

    public String getKey() {
        return key;
    }

    public List<ProgramEntry> getEntries() {
        return entries;
    }

    /** The programme on now; null when none is. */
    public ProgramEntry getSelected() {
        // The first selected entry wins if more than one is set.
        for (ProgramEntry entry : entries) if (entry.selected) return entry;
        return null;
    }
}
