package com.alritec.tool.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;

/**
 * A dialog with a title, a message and two buttons. Both buttons go to the given listener, which
 * tells them apart by R.id.cancel_btn and R.id.confirm_btn and dismisses the dialog itself.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String message, String cancelText, String confirmText,
                        View.OnClickListener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.custom_dialog);
        ((TextView) findViewById(R.id.alertTitle)).setText(title);
        ((TextView) findViewById(R.id.Prompt)).setText(message);
        TextView cancel = (TextView) findViewById(R.id.cancel_btn);
        cancel.setText(cancelText);
        cancel.setOnClickListener(listener);
        TextView confirm = (TextView) findViewById(R.id.confirm_btn);
        confirm.setText(confirmText);
        confirm.setOnClickListener(listener);
    }
}
