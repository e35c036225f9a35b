/*
 * Keeps boolean flags in one private preferences file; a flag never written reads as false unless
 * another default is passed.
 */
package com.alritec.tool.util;

import android.content.Context;

/** Flags kept in the app's SharedPreferences. */
public class SharedPreUtils {
    private static final String PREFS = "shared_pre";

    public static void putBoolean(String key, boolean value, Context context) {
        // commit writes before returning, so an immediate read sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, Context context) {
        return getBoolean(key, false, context);
    }

    public static boolean getBoolean(String key, boolean def, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, def);
    }
}
