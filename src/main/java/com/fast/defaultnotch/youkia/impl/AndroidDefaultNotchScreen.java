/*
 * hasNotch is always false and getNotchRect answers null at once. setDisplayInNotch does nothing
 * and never calls its callback, so a caller waiting on it gets no reply.
 */
package com.fast.defaultnotch.youkia.impl;

import android.app.Activity;

import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.INotchScreen;

/**
 * Android 8 on a ROM without a notch API: no notch.
 */
public class AndroidDefaultNotchScreen implements INotchScreen {

    @Override
    public boolean hasNotch(Activity activity) {
        return false;
    }

    @Override
    public void getNotchRect(Activity activity, NotchSizeCallback callback) {
        callback.onResult(null);
    }

    @Override
    public void setDisplayInNotch(Activity activity, CallBack callBack) {
    }
}
