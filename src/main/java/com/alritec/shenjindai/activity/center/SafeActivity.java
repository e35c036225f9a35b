package com.alritec.shenjindai.activity.center;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Security centre: a plain screen with the title bar. */
public class SafeActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_account_security;
    }
}
