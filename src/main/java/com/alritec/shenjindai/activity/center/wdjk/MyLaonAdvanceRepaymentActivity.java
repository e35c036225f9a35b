/*
 * Loads the loan's repayment detail with the login token and keeps only the periods whose status
 * is not "1", summing their amounts into the total shown. The repay button opens a
 * PayPasswordDialog; a non-empty password starts repayment at index 0. repayment posts one
 * MYLOAN_SUBMIT per kept period and issues the next only after the previous reply is "success".
 * Reaching the end of the list reports success and closes; a rejected or failed period stops the
 * chain there.
 */
package com.alritec.shenjindai.activity.center.wdjk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.LoanRepaymentAdapter;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.PayPasswordDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提前还款: the periods of the loan "loan_id" still unpaid and their total. With the pay password
 * they are repaid one after another through MYLOAN_SUBMIT, and the caller gets RESULT_OK.
 */
public class MyLaonAdvanceRepaymentActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The number of leading repaid periods of the loan shown last, written by the repaying detail.
	 */
	public static int size;
	private String loan_id;
	/**
	 * Filled from the detail reply in onCreate's request and walked by index in repayment.
	 */
	private List<LoanRepaymentInfo> listinfo = new ArrayList<LoanRepaymentInfo>();
	private LoanRepaymentAdapter mAdapter;
	private TextView mTotal;
	private PayPasswordDialog mPayDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_layout);
		loan_id = getIntent().getStringExtra("loan_id");
		((TextView) findViewById(R.id.title_name)).setText(R.string.myloan_advance_repayment);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		findViewById(R.id.myloan_advance_repayment).setOnClickListener(this);
		mTotal = (TextView) findViewById(R.id.myloan_repayment_amount);
		mAdapter = new LoanRepaymentAdapter(this, listinfo);
		((ListView) findViewById(R.id.myloan_borrow_listview)).setAdapter(mAdapter);
		intiRequestData();
	}

	private void intiRequestData() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		map.put("id", loan_id);
		// Unlike the repayment requests, this load shows no progress dialog.
		HttpUtil.post(UrlConstants.MYLOAN_LIST_DETAILS, map, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (CreateCode.AuthentInfo(response)) {
						JSONObject json = StringUtils.parseContent(response);
						// Uses contains rather than equals, so any result text that includes
						// "success" counts.
						if (json.optString("result").contains("success")) {
							JSONArray items = json.getJSONObject("data").getJSONObject("repay_info").getJSONArray("items");
							double total = 0;
							listinfo.clear();
							for (int i = 0; i < items.length(); i++) {
								JSONObject jo = items.getJSONObject(i);
								// Status "1" periods are left out of both the list and the total.
								// For example, items with amounts 100 (status 1), 200 and 300 give
								// two rows and a total of 500.
								if ("1".equals(jo.optString("status"))) {
									continue;
								}
								LoanRepaymentInfo info = new LoanRepaymentInfo();
								info.setAmount(jo.optString("amount"));
								info.setPrincipal_yes(jo.optString("principal_yes"));
								info.setInterest_yes(jo.optString("interest_yes"));
								info.setStatus_name(jo.optString("status_name"));
								info.setRepay_time(jo.optString("repay_time"));
								info.setLate_day(jo.optString("late_day"));
								info.setPeriod_no(jo.optString("period_no"));
								listinfo.add(info);
								total += Double.parseDouble(jo.optString("amount"));
							}
							// getDoubleFormat formats the summed double, and the unit 元 is
							// appended as literal text.
							mTotal.setText(StringUtils.getDoubleFormat(total) + "元");
							mAdapter.refreshData();
						} else {
							ToastUtil.show(json.optString("description"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				ToastUtil.show(R.string.generic_error);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	/**
	 * Repays the period at index, then the next ones; after the last, returns RESULT_OK.
	 */
	private void repayment(final String psw, final int index) {
		// Base case of the chain; with an empty list it is reached on the first call, so success
		// is reported without any request.
		if (index == listinfo.size()) {
			ToastUtil.show("还款成功");
			setResult(RESULT_OK);
			finish();
			return;
		}
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("login_token", UserConfig.getInstance().getLoginToken(this));
		params.put("loan_id", loan_id);
		// repay_id is filled with the period's period_no.
		params.put("repay_id", listinfo.get(index).getPeriod_no());
		params.put("paypassword", psw);
		HttpUtil.post(UrlConstants.MYLOAN_SUBMIT, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				// Each period's request shows and hides its own dialog, so the dialog covers one
				// request at a time.
				showProgressDialog();
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				try {
					if (CreateCode.AuthentInfo(json)) {
						JSONObject job = StringUtils.parseContent(json);
						if (job.optString("result").equals("success")) {
							// The next request starts from inside this callback, so periods are
							// submitted strictly one after another. A non-success reply shows its
							// description and stops the chain, and the periods before it have
							// already been submitted.
							repayment(psw, index + 1);
						} else {
							ToastUtil.show(job.optString("description"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, json);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				ToastUtil.show(R.string.generic_error);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFinish() {
				hideProgressDialog();
				super.onFinish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			finish();
			break;
		case R.id.myloan_advance_repayment:
			mPayDialog = new PayPasswordDialog(this, new PayPasswordDialog.PayListener() {
				@Override
				public void payHandle(EditText mPassword, String psw) {
					// An empty password keeps the dialog open with a reminder; only a non-empty
					// one dismisses it and starts the chain at the first period.
					if (StringUtils.isEmpty(psw)) {
						ToastUtil.show(R.string.remind_input_pay_password);
						return;
					}
					mPayDialog.dismiss();
					repayment(psw, 0);
				}
			});
			mPayDialog.show();
			break;
		default:
			break;
		}
	}
}
