/*
 * Lets an activity draw into or stay out of the screen notch, and reports the notch's presence and
 * area, by calling the vendor classes LayoutParamsEx and HwNotchSizeUtil through reflection.
 * Nothing is linked against those classes at compile time, so on a device without them every
 * method falls back quietly: hasNotch answers false, getNotchRect reports null, and the two flag
 * setters do nothing and never call back. Both flag setters wrap the window's current attributes
 * in a LayoutParamsEx, add or clear FLAG_NOTCH_SUPPORT, and then re-submit the decor view's layout
 * params so the window is laid out again.
 */
package com.fast.defaultnotch.youkia.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.fast.defaultnotch.Notch;
import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.INotchScreen;
import com.fast.defaultnotch.youkia.utils.ScreenUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class HuaweiNotchScreen implements INotchScreen {
    //刘海屏全屏显示FLAG
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    /**
     * 设置应用不延伸到刘海区内进行显示
     * @param activity 要设置的activity
     */
    public static void setNotDisplayInNotch(Activity activity) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // LayoutParamsEx is found by name at run time; if it is absent, Class.forName throws,
            // the catch below swallows it, and neither the layout update nor the delayed message
            // happens.
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con=layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);

            Object layoutParamsExObj=con.newInstance(layoutParams);
            Method method=layoutParamsExCls.getMethod("clearHwFlags", int.class);
            method.invoke(layoutParamsExObj,FLAG_NOTCH_SUPPORT);

            //设置完刘海屏之后update
            window.getWindowManager()
                    .updateViewLayout(window.getDecorView(),
                            window.getDecorView().getLayoutParams());
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one (normally the main thread); otherwise the constructor throws, the catch
            // swallows it, and no success message is posted. The message is sent through Notch's
            // shared callback 500 ms later, not through a parameter.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Notch.getInstance().mMessageCallBack.callBack(Notch.getInstance().openNotchSuccess,"open Notch Success");
                }
            },500L);
        } catch (Throwable e) {
            //华为反射失败
        }
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callBack) {
        try {
            ClassLoader cl = activity.getClassLoader();
            // The class is loaded through the activity's own class loader, and the failure of any
            // step (missing class, missing method, bad cast) ends in onResult(null).
            Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("getNotchSize");
            // getNotchSize is static, so the class object passed as receiver is ignored. Only the
            // first two entries of the returned array are read; a shorter array throws and is
            // reported as null.
            int[] ret = (int[]) get.invoke(hwNotchSizeUtil);

            // The result is always a list with exactly one rect, built by ScreenUtil from those
            // two values.
            ArrayList<Rect> notchRect = new ArrayList<Rect>();
            notchRect.add(ScreenUtil.calculateNotchRect(activity,ret[0], ret[1]));
            callBack.onResult(notchRect);
        } catch (Throwable e) {
            callBack.onResult(null);
        }
    }

    @Override
    public boolean hasNotch(Activity activity) {
        // Starts false so that any reflection failure, including a missing class, reads as "no
        // notch".
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The invoke result is unboxed from Boolean; a null return would throw here and also
            // leave ret false.
            ret = (Boolean) get.invoke(hwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    @Override
    public void setDisplayInNotch(Activity activity, CallBack callBack) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con=layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);

            Object layoutParamsExObj=con.newInstance(layoutParams);
            // Same wrapping as in setNotDisplayInNotch, but addHwFlags sets the flag instead of
            // clearing it.
            Method method=layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj,FLAG_NOTCH_SUPPORT);

            //设置完刘海屏后之后update
            window.getWindowManager()
                    .updateViewLayout(window.getDecorView(),
                            window.getDecorView().getLayoutParams());
            // The string "true" is sent only after the flag call and the layout update both
            // succeed; on any failure the caller's callback is never invoked.
            callBack.callBack("true");

        } catch (Throwable e) {
            //华为反射失败
        }
    }
}
