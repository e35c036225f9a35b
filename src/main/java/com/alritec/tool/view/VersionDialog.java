package com.alritec.tool.view;

import android.content.Context;
import android.view.View;

import com.alritec.tool.util.CustomDialog;

/**
 * The two-button question dialog (title, message, cancel and confirm texts); the listener tells
 * the buttons apart by R.id.cancel_btn and R.id.confirm_btn.
 */
public class VersionDialog extends CustomDialog {

    public VersionDialog(Context context, String title, String message, String cancelText, String confirmText,
                         View.OnClickListener listener) {
        super(context, title, message, cancelText, confirmText, listener);
    }
}
