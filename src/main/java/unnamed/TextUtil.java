package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /**
     * An episode's place from its name: the first number in it ("第12集" gives 12), or -1 when the
     * name holds none or the number does not fit an int.
     */
    public static int toOrder(String name) {
        Matcher matcher = NUMBER.matcher(name == null ? "" : name);
        if (!matcher.find()) return -1;
        try {
            return Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
