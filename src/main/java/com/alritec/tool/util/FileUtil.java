package com.alritec.tool.util;

import com.alritec.tool.application.MyApplication;

import java.io.File;

/** Files the app writes pictures to. */
public class FileUtil {

    /** A file of the given name in the app's external cache folder (not among the user's pictures). */
    public static File creatImageFile(String name) {
        return new File(MyApplication.getInstance().getExternalCacheDir(), name);
    }
}
