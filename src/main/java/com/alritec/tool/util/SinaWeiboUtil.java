package com.alritec.tool.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks around the Sina Weibo client, which shares differently when it is installed. */
public class SinaWeiboUtil {
    private final Context context;

    public SinaWeiboUtil(Context context) {
        this.context = context;
    }

    /** True when a package of that name is installed on the device. */
    public boolean checkApkExist(String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
