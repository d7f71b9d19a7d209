/*
 * Reads player and display preferences through Prefers, supplying a default for each key and
 * clamping the two size values to fixed ranges.
 */
package unnamed;

import com.github.catvod.utils.Prefers;

import java.util.Locale;

public final class PlayerSettings {

    public static int getBackgroundMode() {
        return Prefers.getInt("background", 2);
    }

    public static float getDanmuSize() {
        // A stored 3.0 reads as 2.0, and 0.2 reads as 0.6.
        return Math.min(Math.max(Prefers.getFloat("danmu_size", 1.0f), 0.6f), 2.0f);
    }

    public static int getDecodeMode(int player) {
        return Prefers.getInt("decode_" + player, 1);
    }

    public static int getLanguage() {
        // The default is 0 for non-Chinese locales, 1 for zh-CN and 2 for any other zh country.
        return Prefers.getInt("language", !Locale.getDefault().getLanguage().equals("zh") ? 0 : Locale.getDefault().getCountry().equals("CN") ? 1 : 2);
    }

    public static int getPlayerType() {
        return Prefers.getInt("player", 2);
    }

    public static int getRenderType() {
        return Prefers.getInt("render", 0);
    }

    public static int getSubtitleSize() {
        // Clamped to 14–48; the default 16 lies inside that range.
        return Math.min(Math.max(Prefers.getInt("subtitle", 16), 14), 48);
    }

    public static boolean isDanmuLoadEnabled() {
        return Prefers.getBoolean("danmu_load", true);
    }

    public static boolean isDisplaySpeedEnabled() {
        return Prefers.getBoolean("display_speed", false);
    }

    public static boolean isHomeDisplayNameEnabled() {
        return Prefers.getBoolean("home_display_name", false);
    }
}
