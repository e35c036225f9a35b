package com.alritec.shenjindai.activity.center;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** Trade record: a plain screen with the title bar. */
public class TradeRecordActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.trade_record_title;
    }
}
