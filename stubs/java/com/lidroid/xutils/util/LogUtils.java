package com.lidroid.xutils.util;

import android.util.Log;

/** Stand-in for xUtils' logger (no registry serves xUtils 2). */
public class LogUtils {
    public static void e(String msg) {
        Log.e("LogUtils", String.valueOf(msg));
    }
}
