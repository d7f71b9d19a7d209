package unnamed;

import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a live playlist into its source's groups. Three forms: a JSON list of groups; m3u ("#EXTM3U",
 * then per channel an "#EXTINF:... group-title="G" tvg-logo="L",Name" line and its address on the next
 * line); and txt ("Group,#genre#" opens a group, "Name,address#address" adds a channel). A channel's
 * addresses must be full URLs ("scheme://..."); a line that gives none, a txt line without a comma and
 * an #EXTINF without its address are skipped. Channels before any group go to a group named after live.
 */
public final class LiveParser {

    private static final Pattern GROUP = Pattern.compile("group-title=\"([^\"]*)\"");
    private static final Pattern LOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");

    /**
     * The form is chosen by how the trimmed text begins: "[" means JSON, "#EXTM3U" means m3u, and
     * anything else is read as txt.
     */
    public static void parse(LiveSource source, String text) {
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            List<ChannelInfo> groups = new Gson().fromJson(trimmed, new ChannelListTypeToken().getType());
            for (ChannelInfo group : groups) source.findOrAddGroup(group);
        } else if (trimmed.startsWith("#EXTM3U")) {
            // The split accepts both "\n" and "\r\n" line ends. Blank lines at either end were
            // already dropped by trim.
            m3u(source, trimmed.split("\\r?\\n"));
        } else {
            txt(source, trimmed.split("\\r?\\n"));
        }
    }

    private static boolean isUrl(String url) {
        return url.matches("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");
    }

    private static void m3u(LiveSource source, String[] lines) {
        String info = null;
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                // A new #EXTINF replaces one that is still waiting, so an #EXTINF with no address
                // before the next one is dropped.
                info = line;
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                if (isUrl(line) && info.contains(",")) {
                    Matcher group = GROUP.matcher(info);
                    Matcher logo = LOGO.matcher(info);
                    // The name is the text after the last comma, so '#EXTINF:-1
                    // group-title="a,b",News' gives "News". A name that itself contains a comma
                    // keeps only its last part.
                    ChannelItem item = new ChannelItem(info.substring(info.lastIndexOf(',') + 1).trim());
                    if (logo.find()) item.setLogo(logo.group(1));
                    item.getUrls().add(line);
                    // Without a group-title, the channel goes to the group whose name is empty.
                    source.findOrAddGroup(new ChannelInfo(group.find() ? group.group(1) : "", false)).addChannel(item);
                }
                // info is cleared even when the address is rejected, so a later line cannot attach
                // to this #EXTINF.
                info = null;
            }
        }
    }

    private static void txt(LiveSource source, String[] lines) {
        ChannelInfo group = null;
        for (String line : lines) {
            // Only the first comma splits the line, so the address part may itself contain commas.
            int comma = line.indexOf(',');
            if (comma < 0) continue;
            String name = line.substring(0, comma).trim();
            String value = line.substring(comma + 1).trim();
            if (value.equals("#genre#")) {
                group = source.findOrAddGroup(new ChannelInfo(name, false));
                continue;
            }
            ChannelItem item = new ChannelItem(name);
            for (String url : value.split("#")) if (isUrl(url.trim())) item.getUrls().add(url.trim());
            if (item.getUrls().isEmpty()) continue;
            // The fallback group is made only when a channel comes before every "#genre#" line.
            if (group == null) group = source.findOrAddGroup(new ChannelInfo("", false));
            group.addChannel(item);
        }
    }
}
