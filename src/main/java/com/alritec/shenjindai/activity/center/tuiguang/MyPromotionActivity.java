package com.alritec.shenjindai.activity.center.tuiguang;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** My promotion: a plain screen with the title bar. */
public class MyPromotionActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.my_promotion_title;
    }
}
