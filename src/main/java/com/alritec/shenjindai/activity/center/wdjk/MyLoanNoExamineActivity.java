/*
 * Shows details of one loan that is still awaiting review and lets the borrower withdraw it.
 * onCreate takes the loan id, the picture URL and the list position extra "shu" from the Intent.
 * intiView binds the views and loads the picture, and intiRequestData posts id and login token to
 * the loan-detail endpoint and fills the fields from loan_info. The cancel button opens a confirm
 * dialog whose confirm path calls loanCancel. On success, loanCancel updates the list screen held
 * by MyApplication and closes this page. Pull-to-refresh and the reload text repeat the detail
 * request.
 */
package com.alritec.shenjindai.activity.center.wdjk;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.util.CustomDialog;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 我的借款详情(待审)
 */
public class MyLoanNoExamineActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
	private TextView myLoan_borrow_title, myLoan_borrow_number,
			myLoan_borrow_rate, myLoan_borrow_loan_term,
			myLoan_borrow_left, myLoan_borrow_style;
	private ImageView image;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private PullToRefreshScrollView mScrollView;
	/**
	 * Stays true until the first successful detail response; only then can a failure show the
	 * error view.
	 */
	private boolean isFirst = true;
	private String id,pic;
	/**
	 * Passed to the list screen after a withdrawal, which subtracts one from it to find the entry
	 * to remove; it defaults to 0 when the extra is missing.
	 */
	private int position;
	private LoadingLayout mLoadinglayout;
	private CustomDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dsh_jkxq);
		id = getIntent().getStringExtra("id");
		pic=getIntent().getStringExtra("pic");
		position=getIntent().getIntExtra("shu", 0);
		intiView();
		intiRequestData();
	}

	private void intiView() {
		// When flag is true the status label text changes and the cancel button is hidden, so
		// withdrawal cannot be started from this screen.
		if(getIntent().getBooleanExtra("flag", false)){
			((TextView) findViewById(R.id.status)).setText("满标待审");
			findViewById(R.id.button1).setVisibility(View.GONE);
		}
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.button1).setOnClickListener(this);
		mScrollView = (PullToRefreshScrollView) findViewById(R.id.myLoan_borrow_scrollView);
		mScrollView.setOnRefreshListener(this);
		mLoadinglayout = (LoadingLayout) findViewById(R.id.myLoan_borrow_loadlayout);
		mLoadinglayout.getReloadingTextView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						intiRequestData();
					}
				});
		mLoadinglayout.setOnStartLoading(mScrollView);
		myLoan_borrow_title = (TextView) findViewById(R.id.title);
		myLoan_borrow_number = (TextView) findViewById(R.id.textView2);
		myLoan_borrow_rate = (TextView) findViewById(R.id.textView4);
		myLoan_borrow_loan_term = (TextView) findViewById(R.id.textView6);
		myLoan_borrow_left = (TextView) findViewById(R.id.textView8);
		myLoan_borrow_style = (TextView) findViewById(R.id.textView10);
		image = (ImageView) findViewById(R.id.imageView1);
		// The picture is loaded once from the extra; refreshes only reload the text fields.
		imageLoader.displayImage(pic, image);
	}

	private void intiRequestData() {
		TreeMap<String, String> maps = new TreeMap<String, String>();
		maps.put("login_token", UserConfig.getInstance().getLoginToken(this));
		maps.put("id", id);
		HttpUtil.post(UrlConstants.MYLOAN_LIST_DETAILS, maps,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							if (CreateCode.AuthentInfo(response)) {
								JSONObject content = StringUtils
										.parseContent(response);
								if (content.optString("result").contains(
										"success")) {
									JSONObject data = new JSONObject(content
											.optString("data"));
									JSONObject loan_info = data
											.optJSONObject("loan_info");
									if (loan_info != null) {
										myLoan_borrow_title.setText(loan_info
												.optString("name"));
										myLoan_borrow_number.setText(loan_info
												.optString("serialno"));
										myLoan_borrow_rate.setText(loan_info
												.optString("apr") + "%");
										myLoan_borrow_loan_term
												.setText(loan_info
														.optString("period_name"));
										myLoan_borrow_style.setText(loan_info
												.optString("repay_type_name"));
										// Unlike the borrowing screen, the left field shows the
										// whole loan amount, formatted and with the yuan suffix,
										// with nothing subtracted.
										myLoan_borrow_left.setText(StringUtils
												.getDoubleFormat(loan_info
														.optString("amount"))
												+ "元");
									}
									// The loading layout switches to content on the first
									// successful result, whether or not loan_info was present.
									if (isFirst) {
										isFirst = false;
										mLoadinglayout.setOnStopLoading(
												MyLoanNoExamineActivity.this,
												mScrollView);
									}
								} else {
									// On a failed result only the description is shown, and a
									// first load stays in its loading state.
									ToastUtil.show(content
											.optString("description"));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						super.onSuccess(statusCode, headers, response);
					}

					@Override
					public void onFinish() {
						// Runs after success or failure, so the pull-to-refresh indicator stops
						// either way.
						mScrollView.onRefreshComplete();
						super.onFinish();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// Later failures leave the content already on screen in place.
						if (isFirst) {
							mLoadinglayout.setOnLoadingError(
									MyLoanNoExamineActivity.this, mScrollView);
						}
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}
				});
	}

	/**
	 * 弹出撤销对话框
	 */
	private void showCancelDialog() {
		// Kept in a field so the click listener can dismiss it. Confirm dismisses it and then
		// calls loanCancel; cancel only dismisses it.
		dialog = new CustomDialog(this, getString(R.string.tips),
				getString(R.string.myloan_message),
				getString(R.string.myloan_cancel),
				getString(R.string.myloan_sure), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (R.id.confirm_btn == v.getId()) {
							dialog.dismiss();
							loanCancel();
						} else if (R.id.cancel_btn == v.getId()) {
							dialog.dismiss();
						}
					}
				});
		dialog.show();
	}

	/**
	 * 撤销请求方法
	 */
	private void loanCancel() {
		// Sends the same id and login token as the detail request, this time to the cancel
		// endpoint.
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("login_token", UserConfig.getInstance().getLoginToken(this));
		params.put("id", id);
		HttpUtil.post(UrlConstants.LOAN_CANCEL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						// The progress dialog opened here is closed in onFinish, which runs after
						// success or failure.
						showProgressDialog("撤消中…");
						super.onStart();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// Shows a generic error toast; the page stays open so the user can try
						// again.
						ToastUtil.show(R.string.generic_error);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							if (CreateCode.AuthentInfo(response)) {
								JSONObject jsonVessel = StringUtils
										.parseContent(response);
								// Needs an exact "success" here, unlike the substring match in the
								// detail request. get throws when result is missing, and the catch
								// below handles it.
								if (jsonVessel.get("result").equals("success")) {
									// The steps run in order: remove this entry from the pending
									// tab, reload the ended tab, show a toast, then close. All of
									// this needs MyLoanListActivity to have registered itself with
									// MyApplication.
									MyApplication.getInstance()
											.getMyLoanListActivity()
											.refreshAdapter(position);
									MyApplication.getInstance()
											.getMyLoanListActivity()
											.refresh();
									ToastUtil.show("撤销成功");
									finish();
								} else {
									ToastUtil.show(jsonVessel
											.optString("description"));
								}
							}
						} catch (Exception e) {
							// Catches any exception, including one from updating the list screen,
							// and in that case this page stays open.
							e.printStackTrace();
						}
						super.onSuccess(statusCode, headers, response);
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
		case R.id.button1:
			showCancelDialog();
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		intiRequestData();
	}
}
