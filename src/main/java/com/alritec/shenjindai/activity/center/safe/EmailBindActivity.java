package com.alritec.shenjindai.activity.center.safe;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Email binding: a plain screen that shows the action it is given. */
public class EmailBindActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.activity_update_email_title;
    }
}
