package com.alritec.shenjindai.activity.center.user;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Account information. */
public class UserInfoActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_user_info;
    }
}
