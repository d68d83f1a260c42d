/*
 * Platform status_bar_height in pixels; an absent resource gives id 0, and the lookup then throws
 * NotFoundException.
 */
package com.lanvatra.tjzx.util;

import android.content.res.Resources;

import com.lanvatra.tjzx.App;

public class ScreenUtils {

    public static int getStatusBarHeight() {
        Resources res = App.sApp.getResources();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
