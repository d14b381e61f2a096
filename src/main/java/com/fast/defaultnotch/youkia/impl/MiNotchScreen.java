/*
 * hasNotch and setDisplayInNotch work only through reflection and fail quietly. getNotchRect needs
 * no reflection: it reads two framework dimens and has ScreenUtil centre one rect of that size for
 * the current rotation. No method keeps state, so any order of calls works.
 */
package com.fast.defaultnotch.youkia.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Window;

import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.INotchScreen;
import com.fast.defaultnotch.youkia.utils.ScreenUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * MIUI on Android 8: system property ro.miui.notch, the notch size in the dimens notch_width and
 * notch_height, and Window.addExtraFlags; reached by reflection, failures swallowed.
 */
public class MiNotchScreen implements INotchScreen {
    //刘海区显示：开启、竖屏、横屏
    public static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    @Override
    public boolean hasNotch(Activity activity) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getInt = systemProperties.getMethod("getInt", String.class, int.class);
            // With a default of 0, a missing property reads as no notch; only the value 1 counts.
            return (Integer) getInt.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        Resources res = activity.getResources();
        int widthId = res.getIdentifier("notch_width", "dimen", "android");
        int heightId = res.getIdentifier("notch_height", "dimen", "android");
        // getIdentifier returns 0 for an absent resource, so if either lookup fails the caller
        // gets a null list instead of an exception.
        if (widthId == 0 || heightId == 0) {
            callback.onResult(null);
            return;
        }
        ArrayList<Rect> notchRect = new ArrayList<Rect>();
        // getDimensionPixelSize turns both dimens into whole pixels before they are placed.
        notchRect.add(ScreenUtil.calculateNotchRect(activity, res.getDimensionPixelSize(widthId), res.getDimensionPixelSize(heightId)));
        callback.onResult(notchRect);
    }

    @Override
    public void setDisplayInNotch(Activity activity, CallBack callBack) {
        try {
            Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
            // All three flag bits are set in one call. If reflection or the invoke fails, the
            // catch drops the error and callBack is never called.
            addExtraFlags.invoke(activity.getWindow(), FLAG_NOTCH);
            callBack.callBack("true");
        } catch (Throwable e) {
            //小米反射失败
        }
    }
}
