package com.alritec.shenjindai.activity.center;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Recharge: a plain screen with the title bar. */
public class RechargeActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.recharge_title;
    }
}
