/*
 * Stand-in for the QuickSDK channel SDK, a sign-in and billing service that no registry serves and
 * that is not rebuilt here: it answers the calls the project makes, and nothing more.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
    private static final Sdk instance = new Sdk();
    private String lastEvent;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        // Ignores productCode and productKey and always reports success, before init returns.
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        // Reports success at once; there is no exit confirmation here.
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        // Each lifecycle call here only records its own name in lastEvent, replacing the one
        // before; nothing is forwarded anywhere.
        lastEvent = "onCreate";
    }

    public void onStart(Activity activity) {
        lastEvent = "onStart";
    }

    public void onRestart(Activity activity) {
        lastEvent = "onRestart";
    }

    public void onPause(Activity activity) {
        lastEvent = "onPause";
    }

    public void onResume(Activity activity) {
        lastEvent = "onResume";
    }

    public void onStop(Activity activity) {
        lastEvent = "onStop";
    }

    public void onDestroy(Activity activity) {
        lastEvent = "onDestroy";
    }

    public void onNewIntent(Intent intent) {
        lastEvent = "onNewIntent";
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lastEvent = "onActivityResult";
    }

    /**
     * The last activity event that reached the SDK; the stand-in does nothing more with it.
     */
    public String getLastEvent() {
        return lastEvent;
    }
}
