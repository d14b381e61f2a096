/*
 * Builds a Resources copy whose getString(int) gives value for one named string and the base
 * lookup for every other id; getText and other lookups of that id still give the packaged string.
 */
package com.soltavia.aztest;

import android.content.res.Resources;

/**
 * The app's resources with one string given another value, as a game's own res/values would.
 */
public final class TestStrings {

    public static Resources with(Resources base, String name, String value) {
        // getIdentifier gives 0 for a name it cannot find, and no resource has id 0, so a misspelt
        // name changes nothing.
        int id = base.getIdentifier(name, "string", "com.soltavia.aztest");
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int resId) {
                return resId == id ? value : super.getString(resId);
            }
        };
    }
}
