/*
 * Shows the details of one of the user's loans: it posts the loan id from the launching intent to
 * the loan-details endpoint and fills the title, terms, totals and repayment schedule from the
 * JSON reply. onCreate builds the views and sends the first request. The LoadingLayout covers the
 * scroll view until the first successful reply, and its reload text sends the request again after
 * an error. Two tabs switch between the summary panel and the schedule list, but a statusNumber of
 * "1" hides both. The period number and loan id from the latest reply go to the repayment screens,
 * and an OK result from them reloads the data.
 */
package com.alritec.shenjindai.activity.center.wdjk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.home.AdvertisingActivity;
import com.alritec.shenjindai.adapter.LoanRepaymentAdapter;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.DateUtils;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.ScrollableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLoanRepayedActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 借款id
	 */
	private String id;
	/**
	 * 借款标题
	 */
	private TextView myLoan_borrow_title,
	myloan_already_principal, myloan_interest_paid,myloan_paid_reward,
	myLoan_borrow_number, myLoan_borrow_rate, myLoan_borrow_loan_term,
	myLoan_borrow_style, myLoan_borrow_time_limit, myLoan_borrow_money,
	myloan_loan_interest,myloan_award_amount;
	/**
	 * 滚动视图
	 */
	private ScrollView mScrollView;
	/**
	 * 加载数据布局
	 */
	private LoadingLayout mLoadinglayout;

	/**
	 * Stays true until the first successful reply; while true, errors swap in the error view, and
	 * once false, later failures leave the shown data in place.
	 */
	private boolean isFirst = true;
	/**
	 * 顶部栏
	 */
	private View titleBar;
	/**
	 * 顶部栏标题
	 */
	private TextView title_name;
	/**
	 * 返回按钮
	 */
	private ImageView iv_common_back;

	/**
	 * 放款记录
	 */
	private RelativeLayout myloan_transfer_record_relayout;
	/**
	 * 放款详情
	 */
	private RelativeLayout myloan_transfer_details_layout;
	/**
	 * The adapter wraps listinfo itself, so the request handler refills that same list and calls
	 * refreshData instead of creating a new adapter.
	 */
	private LoanRepaymentAdapter mAdapter;
	private ScrollableListView mListView;
	private List<LoanRepaymentInfo> listinfo = new ArrayList<LoanRepaymentInfo>();
	private String borrow_status;
	private View mBorrowDetailView;
	private int ColoeWhite,
	ColorGray;
	/**
	 * 放款
	 */
	private String loan_id;
	/**
	 * Set from each successful reply and passed to the repayment screens; null if no reply has
	 * arrived yet.
	 */
	private String period_no;
	/**
	 * Shared across clicks; the repayment cases only change its target class, so extras from an
	 * earlier click stay on it.
	 */
	private Intent intent = new Intent();
	/**
	 * Request code for the screen opened by myloan_advance_repayment; 3101 below is used for
	 * myloan_immediate_repayment.
	 */
	private int LOAN_REQUEST = 3100;
	private int LOAN_ADVANCE_REQUEST = 3101;
	private TextView transfer_record_textView,Purchase_records_textView,myloan_repayment_amount,myloan_repayment_period;
	/**
	 * Read from the launching intent; when it equals "1", both the summary panel and the schedule
	 * list stay hidden whichever tab is chosen.
	 */
	private String statusNumber;
	private int status=0,refreshStatus=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myloan_already);
		// Must be read before intiView and the first request, because the view setup checks
		// statusNumber and the request body sends id.
		id = getIntent().getStringExtra("id");
		statusNumber = getIntent().getStringExtra("statusNumber");
		ColoeWhite = getResources().getColor(R.color.white);
		ColorGray = getResources().getColor(R.color.dark_gray);
		intiView();

		intiRequestData(status, refreshStatus);

	}

	private void intiView() {
		mScrollView = ((ScrollView) findViewById(R.id.myLoan_borrow_scrollView));
		titleBar = findViewById(R.id.myLoan_borrow_title_bar);
		title_name = (TextView) titleBar.findViewById(R.id.title_name);
		title_name.setText(R.string.myloan_loan_details);
		iv_common_back = (ImageView) titleBar.findViewById(R.id.iv_common_back);
		iv_common_back.setOnClickListener(this);

		mLoadinglayout = (LoadingLayout) findViewById(R.id.myLoan_borrow_loadlayout);
		mLoadinglayout.getReloadingTextView().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						intiRequestData(status, refreshStatus);
					}
				});
		// Shows the loading state over the scroll view until setOnStopLoading or setOnLoadingError
		// replaces it in the response handler.
		mLoadinglayout.setOnStartLoading(mScrollView);

		myLoan_borrow_title = (TextView) findViewById(R.id.myLoan_borrow_detail_title);
		myLoan_borrow_number = (TextView) findViewById(R.id.myLoan_borrow_number);
		myLoan_borrow_rate = (TextView) findViewById(R.id.myLoan_borrow_interest_rate);
		myLoan_borrow_loan_term = (TextView) findViewById(R.id.myLoan_borrow_loan_term);
		myLoan_borrow_style = (TextView) findViewById(R.id.myLoan_borrow_style);
		myLoan_borrow_time_limit = (TextView) findViewById(R.id.myLoan_borrow_time_limit);
		myLoan_borrow_money = (TextView) findViewById(R.id.myLoan_borrow_money);
		myloan_loan_interest = (TextView) findViewById(R.id.myloan_loan_interest);
		myloan_award_amount = (TextView) findViewById(R.id.myloan_award_amount);

		myloan_already_principal = (TextView) findViewById(R.id.myloan_already_principal);
		myloan_interest_paid = (TextView) findViewById(R.id.myloan_interest_paid);
		myloan_paid_reward= (TextView) findViewById(R.id.myloan_paid_reward);
		mListView = (ScrollableListView) findViewById(R.id.myloan_borrow_listview);
		mAdapter = new LoanRepaymentAdapter(this, listinfo);
		mListView.setAdapter(mAdapter);

		findViewById(R.id.myloan_agreement).setOnClickListener(this);

		myloan_transfer_record_relayout = (RelativeLayout) findViewById(R.id.myloan_transfer_record_relayout);
		myloan_transfer_details_layout = (RelativeLayout) findViewById(R.id.myloan_transfer_details_layout);
		myloan_transfer_record_relayout.setOnClickListener(this);
		myloan_transfer_details_layout.setOnClickListener(this);

		mBorrowDetailView = findViewById(R.id.ll_invest_borrow_detail);


		// Only hides views here; no tab method runs at start, so otherwise the layout's own
		// default visibility applies until a tab is clicked.
		if ("1".equals(statusNumber)) {
			mBorrowDetailView.setVisibility(View.GONE);
			mListView.setVisibility(View.GONE);
		}

		transfer_record_textView = (TextView) findViewById(R.id.transfer_record_textView);
		Purchase_records_textView = (TextView) findViewById(R.id.Purchase_records_textView);
		myloan_repayment_period = (TextView) findViewById(R.id.myloan_repayment_period);
		myloan_repayment_amount = (TextView) findViewById(R.id.myloan_repayment_amount);
	}

	private void intiRequestData(final int status, final int refreshStatus) {
		// The parameters go into a TreeMap, so they are kept sorted by key: "id" comes before
		// "login_token".
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token",
				UserConfig.getInstance().getLoginToken(MyLoanRepayedActivity.this));
		map.put("id", id);
		HttpUtil.post(UrlConstants.MYLOAN_LIST_DETAILS, map,
				new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				try {
					// If CreateCode.AuthentInfo rejects the reply, nothing in the try block runs,
					// so the views, the list and the loading state stay as they were.
					if (CreateCode.AuthentInfo(response)) {
						JSONObject json = StringUtils
								.parseContent(response);
						// The result text only has to contain "success", not equal it; any other
						// result shows the server's description as a toast.
						if (json.optString("result").contains("success")) {
							// "data" is read as text and parsed again. If it is not an object, a
							// JSONException is thrown; the catch below leaves the views unchanged,
							// or shows the error view before the first load.
							JSONObject data = new JSONObject(json
									.optString("data"));
							JSONObject loanInfo = data
									.optJSONObject("loan_info");
							JSONObject repayInfo = data
									.optJSONObject("repay_info");
							JSONObject repay_total = data
									.optJSONObject("repay_total");
							// Kept in fields for onClick; if repay_total is absent, loan_id
							// becomes null.
							period_no = data.optString("period_no");
							loan_id = repay_total == null ? null : repay_total.optString("loan_id");
							if (loanInfo != null) {
								myLoan_borrow_title.setText(loanInfo
										.optString("name"));
								borrow_status = loanInfo
										.optString("status");
								// Next repayment date and amount are filled only when the loan
								// status is "6" or "3" and repay_total exists; for other statuses
								// those views keep their earlier text.
								if((borrow_status.equals("6")|borrow_status.equals("3")) && repay_total != null){
									myloan_repayment_period.setText(DateUtils.stampToNowDate(repay_total.optString("next_repay_time")));
									myloan_repayment_amount.setText(repay_total.optString("next_repay_amount")+"元");
								}
								myLoan_borrow_number.setText(loanInfo
										.optString("serialno"));
								myLoan_borrow_rate.setText(loanInfo
										.optString("apr") + "%");
								// Repay type "5" counts the period in days, so for example a
								// period of "30" gets the day suffix; every other type gets the
								// month suffix.
								if ("5".equals(loanInfo.optString("repay_type"))) {
									myLoan_borrow_loan_term
									.setText(loanInfo.optString("period")
											+ getString(R.string.common_day));
								}else {
									myLoan_borrow_loan_term
									.setText(loanInfo.optString("period")
											+ getString(R.string.common_month));

								}
								myLoan_borrow_style.setText(loanInfo
										.optString("repay_type_name"));
								myLoan_borrow_time_limit.setText(loanInfo
										.optString("start_date")
										+ "-"
										+ loanInfo.optString("end_date"));

							}
							if (repay_total != null) {
								myLoan_borrow_money.setText(StringUtils
										.getDoubleFormat(repay_total.optString("principal_total"))+ "元");
								myloan_loan_interest.setText(StringUtils.getDoubleFormat(repay_total.optString("interest_total"))+"元");
								myloan_award_amount.setText(StringUtils.getDoubleFormat(repay_total.optString("award_total"))+"元");
								myloan_already_principal.setText(repay_total
										.optString("principal_yes") + "元");
								myloan_interest_paid.setText(repay_total
										.optString("interest_yes") + "元");
								// For a JSON null, optString returns the text "null", so the
								// formatted value is skipped and the raw text set just above
								// stays; for any other value it is replaced by the output of
								// getDoubleFormat.
								if(!repay_total.optString("principal_yes").equals("null")){
									myloan_already_principal.setText(StringUtils.getDoubleFormat(repay_total
											.optString("principal_yes")) + "元");
								}
								if(!repay_total.optString("interest_yes").equals("null")){
									myloan_interest_paid.setText(StringUtils.getDoubleFormat(repay_total
											.optString("interest_yes")) + "元");
								}
								myloan_paid_reward.setText(StringUtils.getDoubleFormat(repay_total
										.optString("award_yes")) + "元");
							}

							// The schedule is cleared and rebuilt only when repay_info is present;
							// without it the rows from an earlier reply stay. A missing "items"
							// array leaves the list empty.
							if (repayInfo != null) {
								listinfo.clear();
								JSONArray repayItems = repayInfo
										.optJSONArray("items");
								for (int i = 0; repayItems != null && i < repayItems.length(); i++) {
									JSONObject jo = repayItems
											.optJSONObject(i);
									LoanRepaymentInfo info = new LoanRepaymentInfo();
									info.setAmount(jo.optString("amount"));
									info.setPrincipal_yes(jo
											.optString("principal_yes"));
									info.setInterest_yes(jo
											.optString("interest_yes"));
									info.setStatus_name(jo
											.optString("status_name"));
									info.setRepay_time(jo
											.optString("repay_time"));
									info.setLate_day(jo
											.optString("late_day"));
									info.setPeriod_no(jo
											.optString("period_no"));
									listinfo.add(info);
								}
							}
							// Runs after every successful reply, even when repay_info was absent,
							// so the list view always matches listinfo.
							mAdapter.refreshData();
							// Only the first successful reply removes the loading cover; later
							// reloads update the views in place.
							if (isFirst) {
								isFirst = false;
								mLoadinglayout.setOnStopLoading(
										MyLoanRepayedActivity.this,
										mScrollView);
							}
						} else {
							ToastUtil.show(json.optString("description"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Before the first success a parse error shows the error view with its reload
					// text; after that the error is only printed.
					if (isFirst) {
						mLoadinglayout.setOnLoadingError(
								MyLoanRepayedActivity.this, mScrollView);
					}
				}
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFinish() {
				super.onFinish();

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				// Network or HTTP failures are handled like parse errors: the error view appears
				// only if nothing has loaded yet.
				if (isFirst) {
					mLoadinglayout.setOnLoadingError(
							MyLoanRepayedActivity.this, mScrollView);
				}
				super.onFailure(statusCode, headers, throwable,
						errorResponse);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_common_back:
			finish();
			break;
		case R.id.myloan_agreement:
			// Replaces the shared intent with a fresh one, and the repayment cases below then
			// reuse it, so these extras go along with them too.
			intent = new Intent(MyLoanRepayedActivity.this,
					AdvertisingActivity.class);
			intent.putExtra("action", "borrowAgreement");
			// The agreement address is the agreement base URL with the loan id appended.
			intent.putExtra("url", UrlConstants.AGREEMENT_BORROW + id);
			startActivity(intent);
			break;
		case R.id.myloan_immediate_repayment:
			// The repayment screens get the period number and loan id from the latest reply;
			// before any reply both extras are null.
			intent.putExtra("period_no", period_no);
			intent.putExtra("loan_id", loan_id);
			intent.setClass(this, MyLaonRepaymentActivity.class);
			startActivityForResult(intent, LOAN_ADVANCE_REQUEST);
			break;
		case R.id.myloan_transfer_record_relayout:
			loanRecord();
			break;
		case R.id.myloan_transfer_details_layout:
			loanDetails();
			break;
		case R.id.myloan_advance_repayment:
			intent.putExtra("period_no", period_no);
			intent.putExtra("loan_id", loan_id);
			intent.setClass(this, MyLaonAdvanceRepaymentActivity.class);
			startActivityForResult(intent, LOAN_REQUEST);
			break;
		default:
			break;
		}
	}

	// 放款记录
	private void loanRecord() {
		// Marks the summary tab as chosen; refreshStatus is what onActivityResult passes back to
		// the request.
		refreshStatus = 1;
		myloan_transfer_record_relayout
		.setBackgroundResource(R.drawable.shape_blue_btn_left_press);
		myloan_transfer_details_layout
		.setBackgroundResource(R.color.transparent);
		// Both branches hide the list; the summary panel is shown unless statusNumber is "1".
		if ("1".equals(statusNumber)) {
			mBorrowDetailView.setVisibility(View.GONE);
			mListView.setVisibility(View.GONE);
		}else {
			mBorrowDetailView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}

		transfer_record_textView.setTextColor(ColoeWhite);
		Purchase_records_textView.setTextColor(ColorGray);
	}

	// 放款详情
	private void loanDetails() {
		// Marks the schedule tab as chosen, so a reload after a repayment passes 2.
		refreshStatus = 2;
		myloan_transfer_details_layout
		.setBackgroundResource(R.drawable.shape_blue_btn_right_press);
		myloan_transfer_record_relayout
		.setBackgroundResource(R.color.transparent);
		// Shows the schedule list and hides the summary panel, unless statusNumber is "1", which
		// keeps both hidden.
		if ("1".equals(statusNumber)) {
			mBorrowDetailView.setVisibility(View.GONE);
			mListView.setVisibility(View.GONE);
		} else {
			mBorrowDetailView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
		transfer_record_textView.setTextColor(ColorGray);
		Purchase_records_textView.setTextColor(ColoeWhite);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result from either repayment screen switches to the schedule tab and then fetches
		// the data again, so the list shows the new repayment state.
		if (requestCode == LOAN_ADVANCE_REQUEST
				&& resultCode == RESULT_OK) {
			loanDetails();
			// By this point isFirst is usually false, so the reload does not cover the screen, and
			// a failed reload keeps the old data.
			intiRequestData(-1, refreshStatus);
		}
		if (requestCode == LOAN_REQUEST
				&& resultCode == RESULT_OK) {
			loanDetails();
			intiRequestData(-1, refreshStatus);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
