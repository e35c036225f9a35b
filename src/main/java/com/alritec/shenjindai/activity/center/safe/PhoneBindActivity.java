package com.alritec.shenjindai.activity.center.safe;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Phone binding: a plain screen that shows the action it is given. */
public class PhoneBindActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_bind_phone;
    }
}
