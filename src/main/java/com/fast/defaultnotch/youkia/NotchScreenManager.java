/*
 * Detects display cutouts (notches) and reports their size and position, and also reads the screen
 * resolution and the chip model name. The single instance picks one INotchScreen implementation
 * when the class loads: the generic Android P one from API 28, one chosen by RomUtils on API
 * 26–27, and none below that. getNotchInfo asks that implementation whether a notch exists and for
 * its rectangles, then hands a NotchScreenInfo to the caller's callback. getNotchDetailInfo builds
 * on that result and turns the rectangles into a length, height, placement and gravity string for
 * the current orientation.
 */
package com.fast.defaultnotch.youkia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.fast.defaultnotch.util.net.CallBack;
import com.fast.defaultnotch.youkia.impl.AndroidDefaultNotchScreen;
import com.fast.defaultnotch.youkia.impl.AndroidPNotchScreen;
import com.fast.defaultnotch.youkia.impl.HuaweiNotchScreen;
import com.fast.defaultnotch.youkia.impl.MiNotchScreen;
import com.fast.defaultnotch.youkia.impl.OppoNotchScreen;
import com.fast.defaultnotch.youkia.impl.VivoNotchScreen;
import com.fast.defaultnotch.youkia.utils.RomUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 刘海屏管理类，所有逻辑从这个类开始
 */
public class NotchScreenManager {
    private String TAG = "NotchScreen";
    /**
     * Created eagerly, so getNotchScreen runs once, when the class is first used, and the choice
     * is fixed for the process.
     */
    private static final NotchScreenManager instance = new NotchScreenManager();
    /**
     * Null below API 26. Every public notch method checks for that and then reports no notch or
     * does nothing.
     */
    private final INotchScreen notchScreen;

    public static NotchScreenManager getInstance() {
        return instance;
    }

    private NotchScreenManager() {
        notchScreen = getNotchScreen();
    }

    /**
     * 工厂方法获取不同 ROM 的刘海屏实现
     */
    private INotchScreen getNotchScreen() {
        INotchScreen result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result = new AndroidPNotchScreen();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //华为
            if (RomUtils.isHuawei()) {
                result = new HuaweiNotchScreen();
            }
            //OPPO
            else if (RomUtils.isOppo()) {
                result = new OppoNotchScreen();
            }
            //VIVO
            else if (RomUtils.isVivo()) {
                result = new VivoNotchScreen();
            }
            //小米
            else if (RomUtils.isXiaomi()) {
                result = new MiNotchScreen();
            } else {
                result = new AndroidDefaultNotchScreen();
            }
        }
        return result;
    }



    /**
     * 便捷调用方法
     */
    public void getNotchDetailInfo(final Activity activity, final INotchScreen.NotchScreenDetailInfoCallback notchScreenCallback) {
        // Runs on the singleton, which is the same object as this, so it uses the same
        // notchScreen.
        getInstance().getNotchInfo(activity, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                int length = 0;
                int height = 0;
                String placement = "";
                String unityHorizontalGravity = "";

                // Each rectangle overwrites the previous results, so with several cutouts the
                // values describe the last one in the list.
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                        Display display = getDisplay(activity);
                        if (display == null) {
                            return;
                        }
                        DisplayMetrics dm = new DisplayMetrics();
                        // Real metrics include the system bars, which keeps the halfway tests in
                        // the same coordinates as the cutout rectangles.
                        display.getRealMetrics(dm);
                        int width = dm.widthPixels;
                        int screenHeight= dm.heightPixels;
                        // Example on a 2340x1080 landscape screen with rect (0,400)-(80,680): 80 <
                        // 1170 gives length 80, height 280 and "left". Top 400 < 540 and bottom
                        // 680 > 540, so the gravity is "left|center".
                        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                            //左边的刘海屏
                            if (rect.right < width / 2) {
                                length = rect.right;
                                height = Math.abs(rect.bottom - rect.top);
                                placement = "left";
                            }
                            //右边的刘海屏
                            else if (width != 0 && rect.right > width / 2) {
                                // If the left edge lies beyond the reported width, the length
                                // falls back to the rectangle's own width, so it is never
                                // negative.
                                length = (width - rect.left) < 0 ? Math.abs(rect.right - rect.left) : width - rect.left;
                                height = Math.abs(rect.bottom - rect.top);
                                placement = "right";
                            }
                            if (rect.bottom < screenHeight / 2) {
                                unityHorizontalGravity = placement + "|top";
                            } else if (rect.top > screenHeight / 2) {
                                unityHorizontalGravity = placement + "|bottom";
                            } else if (rect.top < screenHeight / 2 && rect.bottom > screenHeight / 2) {
                                unityHorizontalGravity = placement + "|center";
                            }
                        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                            //在上方的刘海
                            if (rect.bottom < screenHeight / 2) {
                                length = Math.abs(rect.right - rect.left);
                                height = rect.bottom;
                                placement = "top";
                            }
                            //在下方的刘海
                            else if (screenHeight != 0 && rect.bottom > screenHeight / 2) {
                                length = Math.abs(rect.right - rect.left);
                                // Same fallback as in landscape: the rectangle's own height is
                                // used when its top lies past the screen height.
                                height = (screenHeight - rect.top) < 0 ? Math.abs(rect.bottom - rect.top) : screenHeight - rect.top;
                                placement = "bottom";
                            }
                            if (rect.left > width / 2) {
                                unityHorizontalGravity = placement + "|right";
                            } else if (rect.right < width / 2) {
                                unityHorizontalGravity = placement + "|left";
                            } else if (rect.left < width / 2 && rect.right > width / 2) {
                                unityHorizontalGravity = placement + "|center";
                            }
                        }
                    }
                }
                // Without a notch the caller gets zeros and empty strings. A rectangle that sits
                // exactly on a halfway line matches no branch and leaves earlier values in place.
                notchScreenCallback.onDetailResult(notchScreenInfo, length, height, placement, unityHorizontalGravity);
            }
        });
    }

    /**
     * 便捷调用方法
     */
    public void getNotchInfo(final Activity activity, final INotchScreen.NotchScreenCallback notchScreenCallback) {
        // Starts with default values and is filled in only when the implementation returns a
        // non-empty list. A notch reported with no rectangles therefore comes back as hasNotch
        // false.
        final INotchScreen.NotchScreenInfo notchScreenInfo = new INotchScreen.NotchScreenInfo();
        if (notchScreen != null && notchScreen.hasNotch(activity)) {
            notchScreen.getNotchRect(activity, new INotchScreen.NotchSizeCallback() {
                @Override
                public void onResult(List<Rect> notchRects) {
                    if (notchRects != null && notchRects.size() > 0) {
                        notchScreenInfo.hasNotch = true;
                        notchScreenInfo.notchRects = notchRects;
                    }
                    // The caller is answered whenever the implementation delivers its rectangles,
                    // not necessarily before getNotchInfo returns.
                    notchScreenCallback.onResult(notchScreenInfo);
                }
            });
        } else {
            notchScreenCallback.onResult(notchScreenInfo);
        }
    }



    private static Display getDisplay(Context context) {
        WindowManager wm;
        // An Activity has its own window manager. Any other Context falls back to the system
        // WINDOW_SERVICE.
        if (context instanceof Activity) {
            wm = ((Activity) context).getWindowManager();
        } else {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (wm != null) {
            return wm.getDefaultDisplay();
        }
        return null;
    }



    private static boolean isValidModel(String model) {
        // "Unknown" is the fallback string from both system-property readers, so rejecting it lets
        // getCpuName try the next source.
        return model != null && !model.trim().isEmpty() && !"Unknown".equals(model);
    }


    public String ScreenWH(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Gives the full physical size, system bars included, for example "1080x2340".
        return width + "x" + height;
    }

    public String getCpuName() {
        // Tries three sources in turn: /proc/cpuinfo, then SystemProperties through reflection,
        // then the getprop command. The first valid name wins, and null means none of them gave
        // one.
        String soc = getCpuinfo();
        if (isValidModel(soc)) return soc;

        soc = getSoCModelViaReflection();
        if (isValidModel(soc)) return soc;

        soc = getSoCModel();
        if (isValidModel(soc)) return soc;

        return null;
    }

    public String getCpuinfo(){
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Only the first line containing "Hardware" is used. The value is the last
                // space-separated word after the colon, so "Hardware : Vendor SM8150" gives
                // "SM8150".
                if (line.contains("Hardware")) {
                    String[] parts = line.split(":");
                    String[] cpuName = parts[1].trim().split(" ");
                    return cpuName[cpuName.length - 1];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSoCModel() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop ro.soc.model");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String model = reader.readLine();
                // A missing or empty first line becomes "Unknown", which isValidModel treats as no
                // answer.
                return model == null || model.isEmpty() ? "Unknown" : model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // Ends the getprop process even after the first line has been read or an exception
                // was thrown.
                process.destroy();
            }
        }
        return null;
    }

    public String getSoCModelViaReflection() {
        try {
            Class<?> sysProp = Class.forName("android.os.SystemProperties");
            Method get = sysProp.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the receiver is null. The second argument is the
            // default returned when ro.soc.model is unset.
            return (String) get.invoke(null, "ro.soc.model", "Unknown");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 便捷调用方法，设置内容显示到刘海屏区域
     */
    public void setDisplayInNotch(final Activity activity, CallBack callBack) {
        // Below API 26 there is no implementation, so nothing happens and callBack is never
        // called.
        if (notchScreen != null) {
            notchScreen.setDisplayInNotch(activity, callBack);
        }
    }



}
