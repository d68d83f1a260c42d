/*
 * View helpers. setHeight needs existing layout params and throws when they are null. In both
 * setIs methods, true means VISIBLE; false means GONE, which frees the space, or INVISIBLE, which
 * keeps it.
 */
package com.lanvatra.tjzx.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setIsGone(View view, boolean show) { view.setVisibility(show ? View.VISIBLE : View.GONE); }
    public static void setIsVisible(View view, boolean show) { view.setVisibility(show ? View.VISIBLE : View.INVISIBLE); }
}
