/*
 * Stand-in for the QuickSDK channel SDK, a sign-in and billing service that no registry serves and
 * that is not rebuilt here: it answers the calls the project makes, and nothing more.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows a plain view in the game's colour, then hands over to the game through onSplashStop.
 */
public abstract class QuickSdkSplashActivity extends Activity {

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        // Runs right after onCreate, with no splash image and no delay, unlike the SDK's splash
        // screen.
        new Handler(Looper.getMainLooper()).post(this::onSplashStop);
    }
}
