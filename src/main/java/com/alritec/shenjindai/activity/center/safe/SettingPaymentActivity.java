package com.alritec.shenjindai.activity.center.safe;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Pay password setting: a plain screen that shows the action it is given. */
public class SettingPaymentActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.set_paypwd_title;
    }
}
