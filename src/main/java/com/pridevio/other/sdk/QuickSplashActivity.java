/*
 * Splash screen for the QuickSDK channel, with a white background. When the splash ends, it opens
 * the game activity whose class name is kept in the string resource "MainActivity", then closes
 * itself.
 */
package com.pridevio.other.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.fenmevel.core.common.ResLoader;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.ToastUtils;
import com.quicksdk.QuickSdkSplashActivity;

public class QuickSplashActivity extends QuickSdkSplashActivity {
    private static final String PLUGIN_FILE = "plugin_quick.properties";

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        // 跳转至游戏主界面
        try {
            // The class is looked up by name at runtime, so the resource must hold a fully
            // qualified activity class name.
            String mainActivity = getString(ResLoader.get(this).string("MainActivity"));
            if (!TextUtils.isEmpty(mainActivity)) {
                LogUtil.d("mainActivity::" + mainActivity);
                Class mainActivityClass = Class.forName(mainActivity);
                Intent intent = new Intent(QuickSplashActivity.this, mainActivityClass);
                startActivity(intent);
                finish();
            } else {
                // With an empty name only a toast appears, and the splash stays open.
                ToastUtils.toastShow(this, "mainActivity is empty");
            }
        } catch (ClassNotFoundException e) {
            ToastUtils.toastShow(this, "mainActivity ClassNotFoundException");
            // An unknown class shows a toast and is then rethrown unchecked, so onSplashStop ends
            // abruptly.
            throw new RuntimeException(e);
        }
    }
}
