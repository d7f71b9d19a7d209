package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One play source of a video (its "flag") with the episodes it serves. A site gives the flags as
 * "flag1$$$flag2" and the episodes of each as "name$url#name$url", in the same order.
 */
public class Flag {

    private final String flag;
    private final List<Episode> episodes = new ArrayList<>();
    private boolean selected;

    public Flag(String flag) {
        this.flag = flag;
    }

    public static List<Flag> create(String playFrom, String playUrl) {
        List<Flag> flags = new ArrayList<>();
        if (TextUtils.isEmpty(playFrom) || TextUtils.isEmpty(playUrl)) return flags;
        // split drops trailing empty strings: "a$$$b$$$" gives two names.
        String[] names = playFrom.split("\\$\\$\\$");
        String[] urls = playUrl.split("\\$\\$\\$");
        // Pairs by index; unmatched names or url groups are dropped. Three names with two url
        // groups give at most two flags.
        for (int i = 0; i < names.length && i < urls.length; i++) {
            Flag flag = new Flag(names[i].trim());
            flag.createEpisode(urls[i]);
            // A flag with no episodes is left out, so there may be fewer flags than names.
            if (!flag.getEpisodes().isEmpty()) flags.add(flag);
        }
        return flags;
    }

    /**
     * An entry without a name ("url" alone) is named by its place in the list, from 1.
     */
    public void createEpisode(String data) {
        String[] items = data.split("#");
        // i counts every item, blanks included, so "a#  #b" names its episodes "1" and "3".
        for (int i = 0; i < items.length; i++) {
            if (TextUtils.isEmpty(items[i].trim())) continue;
            String[] split = items[i].split("\\$", 2);
            if (split.length > 1) episodes.add(new Episode(split[0].trim(), "", split[1].trim()));
            else episodes.add(new Episode(String.valueOf(i + 1), "", split[0].trim()));
        }
    }

    public String getFlag() {
        return flag;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The episode named name; the exact name first, then a name that holds it or that it holds.
     * When strict is false and none matches, the first episode.
     */
    public Episode find(String name, boolean strict) {
        if (episodes.isEmpty()) return null;
        if (!TextUtils.isEmpty(name)) {
            // Every exact match is tried before any substring match, so "EP1" finds "EP1" even
            // after an earlier "EP10".
            for (Episode episode : episodes) if (episode.hasName(name)) return episode;
            // Either direction counts: "1" matches "EP1", and "EP1 HD" matches "EP1". The first
            // such episode in list order wins.
            for (Episode episode : episodes) if (episode.nameContains(name) || episode.nameIn(name)) return episode;
        }
        // An empty name skips matching: strict gives null, otherwise the first episode.
        return strict ? null : episodes.get(0);
    }

    /** Marks episode as the one playing, and no other. */
    public void toggle(Episode episode) {
        // Compares with Episode.equals (url and name), so every equal episode is selected, and
        // null selects none.
        for (Episode item : episodes) item.selected = item.equals(episode);
    }

    public int indexOf(Episode episode) {
        // Also by Episode.equals; -1 when absent.
        return episodes.indexOf(episode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Flags are equal by name alone, whatever their episodes or selection.
        return obj instanceof Flag && flag.equals(((Flag) obj).flag);
    }

    @Override
    public int hashCode() {
        return flag.hashCode();
    }
}
