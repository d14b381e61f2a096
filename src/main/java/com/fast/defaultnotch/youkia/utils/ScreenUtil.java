/*
 * Turns a notch size into a screen rect from the real display size and the current rotation. The
 * notch classes that know a size but have no platform rect call it.
 */
package com.fast.defaultnotch.youkia.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

public class ScreenUtil {

    /**
     * The rect that a notch of the given size takes at the top centre of the device, in the
     * coordinates of the activity's current rotation: on the left in ROTATION_90, at the bottom in
     * ROTATION_180, on the right in ROTATION_270.
     */
    public static Rect calculateNotchRect(Activity activity, int notchWidth, int notchHeight) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system bar areas, so the rect is placed against the whole
        // panel, not the app's usable area.
        display.getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                // In this rotation the metrics are already swapped. A 1080 x 2340 panel reads 2340
                // x 1080, so a 324 x 80 notch gives (0, 378, 80, 702). Integer division floors an
                // odd difference.
                return new Rect(0, (height - notchWidth) / 2, notchHeight, (height + notchWidth) / 2);
            case Surface.ROTATION_180:
                return new Rect((width - notchWidth) / 2, height - notchHeight, (width + notchWidth) / 2, height);
            case Surface.ROTATION_270:
                return new Rect(width - notchHeight, (height - notchWidth) / 2, width, (height + notchWidth) / 2);
            default:
                return new Rect((width - notchWidth) / 2, 0, (width + notchWidth) / 2, notchHeight);
        }
    }
}
