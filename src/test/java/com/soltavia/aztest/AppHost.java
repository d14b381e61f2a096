/*
 * Follows the app's own chain of launches from the splash. Each activity the previous one started
 * is built and set up in turn until one starts nothing, and that last class is printed. Sending
 * ShadowLog to stdout shows every log line of the run, including the game's onResult lines.
 */
package com.soltavia.aztest;

import android.app.Activity;
import android.content.Intent;

import com.pridevio.other.sdk.QuickSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, playing only Android's part: it launches the launcher
 * activity, starts each activity that one asks for, and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Set before any activity is built, so no early log line is missed.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(QuickSplashActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // The class must be loadable from the test class path; asSubclass throws
            // ClassCastException for a non-activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        System.out.println("Running: " + activity.getClass().getName());
    }
}
