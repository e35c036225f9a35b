/*
 * Shows a short toast from a string resource or text, using the MyApplication instance as Context
 * so callers pass none.
 */
package com.alritec.tool.util;

import android.widget.Toast;

import com.alritec.tool.application.MyApplication;

/** Short toasts on the application context. */
public class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
