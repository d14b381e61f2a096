/*
 * One cutout lookup, getCutout, serves both the notch check and the rect list. setDisplayInNotch
 * lets the window draw into the short-edge cutout and reports at once.
 */
package com.fast.defaultnotch.youkia.impl;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.INotchScreen;

/**
 * Android 9 and later: the platform's DisplayCutout.
 */
public class AndroidPNotchScreen implements INotchScreen {

    @Override
    public boolean hasNotch(Activity activity) {
        // On Android 9 the cutout comes from the decor view's root window insets, which the
        // platform gives as null before the view is attached, so an early call answers false.
        return getCutout(activity) != null;
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        DisplayCutout cutout = getCutout(activity);
        // A missing cutout yields null, not an empty list, so callers must handle both.
        callback.onResult(cutout == null ? null : cutout.getBoundingRects());
    }

    @Override
    public void setDisplayInNotch(Activity activity, CallBack callBack) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // SHORT_EDGES lets content extend into a cutout on the short edges in both orientations.
        // Changes to the layout params take effect only after setAttributes hands them back to the
        // window.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(layoutParams);
        // Reports "true" right after the request, without waiting for the next layout pass.
        callBack.callBack("true");
    }

    private static DisplayCutout getCutout(Activity activity) {
        // Display.getCutout exists from Android 10; on 9 the cutout comes with the window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return activity.getWindowManager().getDefaultDisplay().getCutout();
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
