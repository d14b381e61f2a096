/*
 * Looks up resource ids by name at run time in the app's own package. get builds a new instance on
 * every call. An unknown name gives id 0 from getIdentifier.
 */
package com.fenmevel.core.common;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class ResLoader {
    private final Context context;

    private ResLoader(Context context) {
        this.context = context;
    }

    public static ResLoader get(Context context) {
        return new ResLoader(context);
    }

    public int string(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
