/*
 * hasNotch asks a framework class through reflection and answers false on any failure.
 * getNotchRect scales a fixed dp size by the display density and centres it with ScreenUtil.
 * setDisplayInNotch does nothing and never calls back.
 */
package com.fast.defaultnotch.youkia.impl;

import android.app.Activity;
import android.graphics.Rect;

import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.INotchScreen;
import com.fast.defaultnotch.youkia.utils.ScreenUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Funtouch OS on Android 8: android.util.FtFeature.isFeatureSupport(0x20), reached by reflection;
 * vivo gives every notch the same size, 100 x 27 dp, and no call to move content into it.
 */
public class VivoNotchScreen implements INotchScreen {
    public static final int VIVO_NOTCH = 0x00000020;

    @Override
    public boolean hasNotch(Activity activity) {
        try {
            Class<?> ftFeature = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
            // isFeatureSupport is static, so the receiver passed to invoke is ignored. A missing
            // class or method lands in the catch.
            return (Boolean) isFeatureSupport.invoke(ftFeature, VIVO_NOTCH);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        float density = activity.getResources().getDisplayMetrics().density;
        ArrayList<Rect> notchRect = new ArrayList<Rect>();
        // The cast truncates: at density 2.75 the notch is 275 x 74 px, since 27 x 2.75 is 74.25.
        notchRect.add(ScreenUtil.calculateNotchRect(activity, (int) (100 * density), (int) (27 * density)));
        callback.onResult(notchRect);
    }

    @Override
    public void setDisplayInNotch(Activity activity, CallBack callBack) {
    }
}
