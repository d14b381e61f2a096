/*
 * Each check compares one fixed maker name with Build.MANUFACTURER, ignoring case, so any
 * capitalisation of the same name matches.
 */
package com.fast.defaultnotch.youkia.utils;

import android.os.Build;

/**
 * Tells the device's maker from {@link Build#MANUFACTURER}.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return is("HUAWEI");
    }

    public static boolean isOppo() {
        return is("OPPO");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("Xiaomi");
    }

    private static boolean is(String manufacturer) {
        // The call is made on the constant, so a null MANUFACTURER just gives false instead of
        // throwing.
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
