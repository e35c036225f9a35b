/*
 * Builds a dialog in code: a vertically centred row holding a progress spinner and a text view,
 * padded on all sides. The constructor is private, so createDialog is the way to get one, and
 * setProgressMsg changes the text at any time after that. Touches outside the dialog do not
 * dismiss it.
 */
package com.alritec.tool.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinner and a message. */
public class ProgressDialogBar extends Dialog {
    /**
     * Kept as a field so that setProgressMsg can reach the text view after the content is built.
     */
    private TextView message;

    private ProgressDialogBar(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(40, 40, 40, 40);
        content.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(30, 0, 0, 0);
        content.addView(message);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public static ProgressDialogBar createDialog(Context context) {
        return new ProgressDialogBar(context);
    }

    public void setProgressMsg(String msg) {
        message.setText(msg);
    }
}
