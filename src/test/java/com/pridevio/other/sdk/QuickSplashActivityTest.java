/*
 * Tests the splash activity that starts the activity named by the "MainActivity" string resource.
 * With the real name it starts MainActivity and finishes. With an empty name it toasts and stays.
 * With an unknown class it toasts and the launch throws. Named overrides that one string through
 * TestStrings, reading the new name from a static field that each test sets before building the
 * activity.
 */
package com.pridevio.other.sdk;

import android.content.Intent;
import android.content.res.Resources;

import com.soltavia.aztest.MainActivity;
import com.soltavia.aztest.TestStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickSplashActivityTest {

    /** The splash with the string "MainActivity" set to another name. */
    public static class Named extends QuickSplashActivity {
        /**
         * Static, so it can be set before Robolectric constructs the activity; each test assigns
         * it first.
         */
        static String name;
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once per activity and reused, so every lookup during the launch sees the same
            // overridden string.
            if (resources == null) {
                resources = TestStrings.with(super.getResources(), "MainActivity", name);
            }
            return resources;
        }
    }

    @Test
    public void splash_starts_the_game_and_finishes() {
        QuickSplashActivity splash = Robolectric.buildActivity(QuickSplashActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void empty_name_toasts_and_stays() {
        Named.name = "";
        Named splash = Robolectric.buildActivity(Named.class).setup().get();
        assertEquals("mainActivity is empty", ShadowToast.getTextOfLatestToast());
        // Nothing was started and the activity is not finishing, so the splash stays on screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void missing_class_toasts_and_throws() {
        Named.name = "com.soltavia.aztest.NoSuchActivity";
        try {
            Robolectric.buildActivity(Named.class).setup();
            // Reached only if setup did not throw.
            fail();
        } catch (RuntimeException e) {
            // The launch failure surfaces wrapped, and its cause is the ClassNotFoundException
            // from looking up the name.
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
        // The toast was shown before the exception left setup.
        assertEquals("mainActivity ClassNotFoundException", ShadowToast.getTextOfLatestToast());
    }
}
