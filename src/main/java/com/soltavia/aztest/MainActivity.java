/*
 * Starts the mix SDK in onCreate with a listener that logs each result's code and message under
 * TAG. It then forwards each lifecycle, intent, activity-result, back-press, permission and
 * configuration event to the activity callback the SDK exposes. The superclass call always runs
 * first, so the platform finishes its own handling before the channel sees the event. channel()
 * looks up the callback again on every call instead of caching it, so each event goes to whatever
 * callback the SDK holds at that moment.
 */
package com.soltavia.aztest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.interfaces.IActivityCallback;

/**
 * The game: it starts the mix SDK, logs each result it receives and passes its activity events on
 * to the channel.
 */
public class MainActivity extends Activity {
    /**
     * Also the log tag the tests filter on to read the game's results.
     */
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the first channel() call in onCreate. Each result is logged as
        // "onResult: code, msg", the exact form MixSdkTest strips and parses.
        FastMixSDK.getInstance().init(this, (code, msg) -> Log.i(TAG, "onResult: " + code + ", " + msg));
        // savedInstanceState is null on a first launch and non-null when the activity is
        // recreated. It is passed on unchanged either way.
        channel().onCreate(savedInstanceState);
    }

    /**
     * Not stored in a field, so every event queries the SDK singleton afresh.
     */
    private IActivityCallback channel() {
        return FastMixSDK.getInstance().getActivityCallback();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        channel().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel().onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        channel().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        channel().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channel().onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default onBackPressed finishes the activity, and that happens before the channel is
        // told.
        channel().onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel().onConfigurationChanged(newConfig);
    }
}
