/*
 * Builds two public color lists once, in the static initializer, when the class is first loaded.
 * Each list holds 19 int entries, so an index into one is also in range for the other.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Color palettes for theme colors.
 * Two lists of opaque ARGB colors.
 */
public class ColorPalettes {

    // Vivid colors - opaque ARGB values
    public static final ArrayList<Integer> vividColors = new ArrayList<>();

    // Darker shades of the vivid colors - opaque ARGB values
    public static final ArrayList<Integer> softColors = new ArrayList<>();

    static {
        // Initialize vivid colors
        vividColors.add(-769226);
        // The lists are plain mutable ArrayLists reached through public fields, so any caller can
        // add, remove or reorder entries, and the equal lengths hold only while nobody does.
        vividColors.add(-1499549);
        vividColors.add(-6543440);
        vividColors.add(-10011977);
        vividColors.add(-12627531);
        vividColors.add(-14575885);
        vividColors.add(-16537100);
        vividColors.add(-16728876);
        vividColors.add(-16738680);
        vividColors.add(-11751600);
        vividColors.add(-7617718);
        vividColors.add(-3285959);
        vividColors.add(-5317);
        vividColors.add(-16121);
        vividColors.add(-26624);
        vividColors.add(-43230);
        vividColors.add(-8825528);
        vividColors.add(-6381922);
        vividColors.add(-10453621);

        // Initialize darker colors
        softColors.add(-2937041);
        // This list also gets 19 entries, and adding or dropping one here without the other breaks
        // the equal lengths.
        softColors.add(-4056997);
        softColors.add(-8708190);
        softColors.add(-11457112);
        softColors.add(-13615201);
        softColors.add(-15108398);
        softColors.add(-16611119);
        softColors.add(-16738393);
        softColors.add(-16746133);
        softColors.add(-13070788);
        softColors.add(-9920712);
        softColors.add(-5262293);
        softColors.add(-278483);
        softColors.add(-24576);
        softColors.add(-689152);
        softColors.add(-1684967);
        softColors.add(-10665929);
        softColors.add(-10395295);
        softColors.add(-12232092);
    }
}
