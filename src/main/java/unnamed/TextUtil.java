package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * At most nine digits, so parseInt cannot overflow. "1234567890" yields 123456789, its first
     * nine digits.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d{1,9}");

    /**
     * The number that an episode's name carries ("第12集" gives 12), by which episodes sort; -1
     * when the name has none.
     */
    public static int toOrder(String name) {
        Matcher matcher = NUMBER.matcher(name == null ? "" : name);
        return matcher.find() ? Integer.parseInt(matcher.group()) : -1;
    }
}
