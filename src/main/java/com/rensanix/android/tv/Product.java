/*
 * Computes grid layout sizes for item cards. The column count comes from orientation, the tablet
 * flag and a stored size preference, and each item's pixel width and height come from the screen
 * width minus a dp-based margin, then the display mode's aspect ratio. The public getSpec
 * overloads default the mode to DisplayMode.current() and all end in the private four-argument
 * version.
 */
package com.rensanix.android.tv;

import android.content.Context;
import android.util.TypedValue;

import com.github.catvod.utils.Prefers;

import unnamed.DensityUtil;
import unnamed.DisplayMode;

public class Product {

    public static int getEms() {
        // Screen width divided by the pixel width of 20 sp, capped at 25. Example: 1920 px at a
        // scaled density of 2 makes 20 sp 40 px, and 1920 / 40 = 48, so the result is 25.
        return Math.min(DensityUtil.getDisplayMetrics().widthPixels / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, DensityUtil.getDisplayMetrics()), 25);
    }

    public static int getDeviceType() {
        return 1;
    }

    public static int[] getSpec(Context context) {
        return getSpec(context, DisplayMode.current());
    }

    public static int[] getSpec(Context context, DisplayMode mode) {
        int column = getColumn(context, mode);
        // Margin is 32 dp plus 16 dp for each gap between columns, and oval shapes add 16 dp per
        // column. Example: 6 columns give 112 dp, or 208 dp when oval.
        int width = DensityUtil.dp2px(32) + DensityUtil.dp2px(16 * (column - 1));
        if ("oval".equals(mode.getShape())) width += DensityUtil.dp2px(16 * column);
        return getSpec(context, width, column, mode);
    }

    public static int[] getSpec(Context context, int width, int column) {
        return getSpec(context, width, column, DisplayMode.current());
    }

    public static int getColumn(Context context) {
        int size = DensityUtil.isLand(context) ? 7 : 5;
        size += DensityUtil.isPad() ? 1 : 0;
        // Subtracts the stored size (default 2) from a base of 7 in landscape or 5 in portrait,
        // plus 1 on a pad, and abs keeps the result non-negative. Example: landscape phone with
        // the default gives |2 − 7| = 5, and size 9 gives 2.
        return Math.abs(Prefers.getInt("size", 2) - size);
    }

    public static int getColumn(Context context, DisplayMode mode) {
        // Rect modes with a ratio above 1 drop one column.
        return "rect".equals(mode.getShape()) && mode.getRatio() > 1 ? getColumn(context) - 1 : getColumn(context);
    }

    private static int[] getSpec(Context context, int width, int column, DisplayMode mode) {
        // Example: 1920 px wide, 112 dp at density 2 is 224 px, and with 6 columns (1920 − 224) /
        // 6 = 282; a ratio of 0.75 gives a height of 376.
        int itemWidth = (context.getResources().getDisplayMetrics().widthPixels - width) / column;
        return new int[]{itemWidth, (int) (itemWidth / mode.getRatio())};
    }
}
