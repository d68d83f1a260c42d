/*
 * True only for a non-null string with at least one character.
 */
package com.lanvatra.tjzx.util;

public class StringUtils {

    public static boolean notEmpty(String s) { return s != null && !s.isEmpty(); }
}
