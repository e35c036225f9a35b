package com.alritec.tool.view;

import android.app.Dialog;
import android.content.Context;

/** The dialog that DialogUtil fills with its list or wheel content. */
public class SchoolDialog extends Dialog {

    public SchoolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
