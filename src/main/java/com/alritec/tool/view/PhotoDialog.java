package com.alritec.tool.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alritec.shenjindai.R;

import java.io.File;

/**
 * Asks where a picture comes from: the camera, which writes it into the given file and answers
 * the Activity with request code 4001, or the gallery, which answers with 4002 and the picked
 * picture's Uri.
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {
    public static final int REQUEST_CAMERA = 4001;
    public static final int REQUEST_GALLERY = 4002;
    private final Activity activity;
    private final File target;

    public PhotoDialog(Activity activity, File target) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.target = target;
        setContentView(R.layout.photo_dialog);
        findViewById(R.id.btn_photo_dialog_take).setOnClickListener(this);
        findViewById(R.id.btn_photo_dialog_pick).setOnClickListener(this);
        findViewById(R.id.btn_photo_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photo_dialog_take:
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes through a content Uri of the file that FileProvider serves.
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", target));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(camera, REQUEST_CAMERA);
                break;
            case R.id.btn_photo_dialog_pick:
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(gallery, REQUEST_GALLERY);
                break;
            default:
                break;
        }
        dismiss();
    }
}
