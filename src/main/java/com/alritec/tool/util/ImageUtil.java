package com.alritec.tool.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alritec.shenjindai.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Loading, shrinking and saving of pictures. */
public class ImageUtil {
    /** Longest side a picture is decoded to. */
    private static final int MAX_SIDE = 1024;

    public static DisplayImageOptions getImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.multi_image_selector_default_error)
                .showImageOnFail(R.drawable.multi_image_selector_default_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /** The picture in the file, scaled down so that its longest side is at most MAX_SIDE. */
    public static Bitmap getLocalImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** Writes the picture to the file as a JPEG of the given quality. */
    public static File compressImage(Bitmap bitmap, File file, int quality) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** A file holding the picture that a gallery returned, copied into the app's cache. */
    public static File getFile(Context context, Intent data) {
        Uri uri = data.getData();
        File file = FileUtil.creatImageFile("gallery_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
