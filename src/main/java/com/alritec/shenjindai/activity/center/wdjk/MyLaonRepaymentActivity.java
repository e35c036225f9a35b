package com.alritec.shenjindai.activity.center.wdjk;

import android.os.Bundle;

import com.alritec.shenjindai.activity.extra.MyBorrowingDetailActivity;

/**
 * 立即还款: the repayment schedule of the loan "loan_id", with a repay button per period. Once a
 * period has been repaid the caller gets RESULT_OK.
 */
public class MyLaonRepaymentActivity extends MyBorrowingDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("id", getIntent().getStringExtra("loan_id"));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void refreshAdapter() {
		setResult(RESULT_OK);
		super.refreshAdapter();
	}
}
