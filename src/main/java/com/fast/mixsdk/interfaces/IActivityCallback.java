/*
 * The methods match the Activity callbacks of the same names and parameters, so an activity can
 * pass each call straight through. FastMixSDK holds one implementation and returns null until
 * setActivityCallback has been called.
 */
package com.fast.mixsdk.interfaces;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's activity events, passed on to the channel.
 */
public interface IActivityCallback {

    void onWindowFocusChanged(boolean hasFocus);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);
}
