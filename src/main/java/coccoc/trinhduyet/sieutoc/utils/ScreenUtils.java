package coccoc.trinhduyet.sieutoc.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures used for the homepage grid.
 */
public final class ScreenUtils {
    // Width of one grid cell, in dp.
    private static final int COLUMN_WIDTH_DP = 80;

    /**
     * How many grid cells fit across the screen, at least one.
     */
    public static int getScreenColumns(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / metrics.density) / COLUMN_WIDTH_DP);
    }
}
