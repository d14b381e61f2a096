/*
 * Stand-in for a Huawei device's framework class, which the notch library reaches by reflection;
 * the device is not rebuilt. On the test class path only: this stands for a device with a notch
 * 324 x 80 px.
 */
package com.huawei.android.util;

public class HwNotchSizeUtil {

    /**
     * Always true here, whatever the screen, while the framework class checks the device.
     */
    public static boolean hasNotchInScreen() {
        return true;
    }

    public static int[] getNotchSize() {
        return new int[]{324, 80};
    }
}
