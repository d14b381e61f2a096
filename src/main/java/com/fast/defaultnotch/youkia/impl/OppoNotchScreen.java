/*
 * Detects the notch through a system feature flag. The size is fixed in raw pixels and is not
 * scaled by density. setDisplayInNotch is empty and never calls its callback.
 */
package com.fast.defaultnotch.youkia.impl;

import android.app.Activity;
import android.graphics.Rect;

import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.INotchScreen;
import com.fast.defaultnotch.youkia.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * ColorOS on Android 8: the feature flag com.oppo.feature.screen.heteromorphism; OPPO gives every
 * notch the same size, 324 x 80 px, and no call to move content into it.
 */
public class OppoNotchScreen implements INotchScreen {

    @Override
    public boolean hasNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        ArrayList<Rect> notchRect = new ArrayList<Rect>();
        // Raw pixels: on a 1080 x 2340 panel in portrait, the rect is (378, 0, 702, 80).
        notchRect.add(ScreenUtil.calculateNotchRect(activity, 324, 80));
        callback.onResult(notchRect);
    }

    @Override
    public void setDisplayInNotch(Activity activity, CallBack callBack) {
    }
}
