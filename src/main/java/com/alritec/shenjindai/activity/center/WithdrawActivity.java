package com.alritec.shenjindai.activity.center;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;
import com.alritec.tool.util.StringUtils;

/** Withdraw: a plain screen that shows the balance "num" when it is given one. */
public class WithdrawActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.withdraw_title;
    }

    @Override
    protected CharSequence describeExtras() {
        if (!getIntent().hasExtra("num")) {
            return "";
        }
        return getString(R.string.accountfragment_account_balance) + " "
                + StringUtils.getMoneyFormat(String.valueOf(getIntent().getDoubleExtra("num", 0)));
    }
}
