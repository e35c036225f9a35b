package com.alritec.shenjindai.activity.center.safe;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Real-name authentication: a plain screen that shows the action it is given. */
public class RealNameAuthActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_real_name_auth;
    }
}
