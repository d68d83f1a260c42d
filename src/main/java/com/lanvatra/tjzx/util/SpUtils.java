/*
 * Access to the app's private "tjzx" preferences file. saveString uses apply, so reads see the
 * value at once while the disk write finishes later.
 */
package com.lanvatra.tjzx.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    public static SharedPreferences sp(Context context) { return context.getSharedPreferences("tjzx", Context.MODE_PRIVATE); }
    public static void saveString(Context context, String key, String value) { sp(context).edit().putString(key, value).apply(); }
    public static String getString(Context context, String key, String defValue) { return sp(context).getString(key, defValue); }
}
