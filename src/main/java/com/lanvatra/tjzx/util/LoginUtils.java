/*
 * Member and agency flags from the shared "tjzx" preferences, each false until saved as true.
 */
package com.lanvatra.tjzx.util;

import com.lanvatra.tjzx.App;

public class LoginUtils {

    public static boolean isMember() { return SpUtils.sp(App.sApp).getBoolean("is_member", false); }
    public static boolean isAgency() { return SpUtils.sp(App.sApp).getBoolean("is_agency", false); }
}
