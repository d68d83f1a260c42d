/*
 * Converts dp to pixels, rounded to nearest: 1.5dp at density 3 gives 4.5 + 0.5, so 5.
 */
package com.lanvatra.tjzx.util;

import com.lanvatra.tjzx.App;

public class SizeUtils {

    public static int dp2px(float dp) { return (int) (dp * App.sApp.getResources().getDisplayMetrics().density + 0.5F); }
}
