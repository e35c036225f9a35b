package com.alritec.tool.util;

import android.content.Context;

/** Unit conversions for views. */
public class DataTools {
    /** The dip value in pixels of the context's screen, rounded. */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
