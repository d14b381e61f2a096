/*
 * Each implementation answers hasNotch directly and delivers rects through NotchSizeCallback. The
 * shown implementations call that callback at once on the calling thread, and pass null when there
 * is no notch data. setDisplayInNotch reports through CallBack only when it succeeds.
 * NotchScreenInfo bundles both answers.
 */
package com.fast.defaultnotch.youkia;

import android.app.Activity;
import android.graphics.Rect;

import com.fast.defaultnotch.util.net.CallBack;

import java.util.List;

/**
 * One notch implementation per ROM; NotchScreenManager picks one for the device.
 */
public interface INotchScreen {

    boolean hasNotch(Activity activity);

    void getNotchRect(Activity activity, NotchSizeCallback callback);

    void setDisplayInNotch(Activity activity, CallBack callBack);

    interface NotchSizeCallback {
        void onResult(List<Rect> notchRects);
    }

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    interface NotchScreenDetailInfoCallback {
        void onDetailResult(NotchScreenInfo notchScreenInfo, int length, int height, String placement, String gravity);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
