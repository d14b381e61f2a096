/*
 * Stand-in for a Huawei device's framework class, which the notch library reaches by reflection;
 * the device is not rebuilt. On the test class path only: the notch flag is shown through the
 * platform's cutout mode of the window's attributes.
 */
package com.huawei.android.view;

import android.view.WindowManager;

public class LayoutParamsEx {
    private final WindowManager.LayoutParams layoutParams;

    public LayoutParamsEx(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * The flags argument is ignored here: any value sets short-edges mode, and clearHwFlags sets
     * never, whereas the device class changes only the given bits.
     */
    public void addHwFlags(int flags) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public void clearHwFlags(int flags) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    }
}
