/*
 * Shows the details of one of the user's loans that is in the borrowing stage. onCreate reads the
 * loan id, picture URL, credited amount and progress from the launching Intent. intiView binds the
 * views and draws the progress ring from the progress extra. intiRequestData then posts the id and
 * login token to the loan-detail endpoint and fills the text views from the returned loan_info.
 * Pull-to-refresh and the loading layout's reload text both repeat that same request. The isFirst
 * flag, shared by the response callbacks, decides whether the loading layout switches to content
 * or to its error view.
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
import com.alritec.shenjindai.adapter.MyLoanBorrowAdapter;
import com.alritec.shenjindai.bean.MyloanborrowBean;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.ListViewForScrollView;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的借款(借款详情)
 */
public class MyLoanBorrowActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView> {
	
	/**
	 * Filled from loan_info on each successful response; left shows loan amount minus
	 * credited_amount, already shows credited_amount.
	 */
	private TextView myLoan_borrow_title,myLoan_borrow_number,myLoan_borrow_rate,myLoan_borrow_loan_term,
		myLoan_borrow_left,myLoan_borrow_style,myLoan_borrow_time,myLoan_borrow_already,myLoan_borrow_total;
	private ImageLoader imageLoader =ImageLoader.getInstance();
	private ImageView image;
	private PullToRefreshScrollView mScrollView;
	/**
	 * Stays true until the first successful detail response. Only while it is true does a failure
	 * switch the loading layout to its error view, so a failed pull-to-refresh after content is
	 * shown keeps the old content.
	 */
	private boolean isFirst = true;
	private String id;
	private String pic;
	/**
	 * Must be a number string: it is parsed with Double.parseDouble when the remaining amount is
	 * computed.
	 */
	private String credited_amount;//已获得金额
	private String progress;//进度
	private LoadingLayout mLoadinglayout;
	private RoundProgressBar roundProgressBar;
	private ListViewForScrollView listView;
	/**
	 * Replaced with a new list on every successful response; its size is shown as the count of
	 * entries.
	 */
	List<MyloanborrowBean>list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myloan_borrow);
		// The extras are read before intiView because the progress ring needs progress and the
		// request needs id.
		id=getIntent().getStringExtra("id");
		pic=getIntent().getStringExtra("pic");
		credited_amount=getIntent().getStringExtra("credited_amount");
		progress=getIntent().getStringExtra("progress");
		intiView();
		intiRequestData();
	}
	private void intiView() {
		findViewById(R.id.back).setOnClickListener(this);
		mScrollView = (PullToRefreshScrollView) findViewById(R.id.myLoan_borrow_scrollView);
		mScrollView.setOnRefreshListener(this);
		mLoadinglayout=(LoadingLayout) findViewById(R.id.myLoan_borrow_loadlayout);
		// Tapping the reload text sends the same detail request again.
		mLoadinglayout.getReloadingTextView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						intiRequestData();
					}
				});
		// Keeps the scroll view behind the loading state until the first response chooses content
		// or error.
		mLoadinglayout.setOnStartLoading(mScrollView);
		myLoan_borrow_title=(TextView) findViewById(R.id.title);
		myLoan_borrow_number=(TextView) findViewById(R.id.textView2);
		myLoan_borrow_rate=(TextView) findViewById(R.id.textView4);
		myLoan_borrow_loan_term=(TextView) findViewById(R.id.textView6);
		myLoan_borrow_left=(TextView) findViewById(R.id.textView8);
		myLoan_borrow_style=(TextView) findViewById(R.id.textView10);
		myLoan_borrow_time=(TextView) findViewById(R.id.textView12);
		myLoan_borrow_already=(TextView) findViewById(R.id.text4);
		myLoan_borrow_total=(TextView) findViewById(R.id.text6);
		
		image=(ImageView) findViewById(R.id.imageView1);
		listView=(ListViewForScrollView) findViewById(R.id.listView1);
		// The rows are for display only; disabling the list stops items from reacting to taps.
		listView.setEnabled(false);
		
		//设置进度条
		roundProgressBar=(RoundProgressBar) findViewById(R.id.progress);
		roundProgressBar.setTextSize(35);
		roundProgressBar.setText(StringUtils.getDoubleFormat(progress, 1)+"%");
		// progress is parsed as a double here, so it must hold a number string when this screen is
		// opened.
		roundProgressBar.setProgress(StringUtils.getDoubleFormat(Double.parseDouble(progress), 1));
		
	}
	private void intiRequestData() {
		// TreeMap iterates its parameters sorted by key, so id comes before login_token.
		TreeMap<String , String> maps=new TreeMap<String , String>();
		maps.put("login_token", UserConfig.getInstance().getLoginToken(this));
		maps.put("id", id);
		HttpUtil.post(UrlConstants.MYLOAN_LIST_DETAILS, maps,
				new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {
					try {
						// Content is read only when CreateCode.AuthentInfo accepts the response;
						// otherwise nothing changes and a first load stays in its loading state.
						if(CreateCode.AuthentInfo(response)){
							JSONObject content=StringUtils.parseContent(response);
							// Uses a substring match, so any result text containing "success"
							// counts as success.
							if(content.optString("result").contains("success")){
								// data arrives as a JSON string and is parsed again; malformed
								// data throws JSONException, which is caught below and leaves the
								// views as they were.
								JSONObject data=new JSONObject(content.optString("data"));
								JSONObject  loan_info=data.optJSONObject("loan_info");
								// A missing loan_info leaves the fields unchanged, but the loading
								// state still ends below.
								if(loan_info!=null){
									myLoan_borrow_title.setText(loan_info.optString("name"));
									myLoan_borrow_number.setText(loan_info.optString("serialno"));
									myLoan_borrow_rate.setText(loan_info.optString("apr")+"%");
									myLoan_borrow_loan_term.setText(loan_info.optString("period_name"));
									myLoan_borrow_style.setText(loan_info.optString("repay_type_name"));
									//赋值已获得金额
									myLoan_borrow_already.setText(StringUtils.getDoubleFormat(credited_amount)+"元");
									//赋值尚需金额
									Double amount=loan_info.optDouble("amount");
									// Example: amount 10000 and credited_amount "2500" give 7500,
									// shown as formatted 7500 with the yuan suffix. optDouble
									// gives NaN when amount is absent, so the result is then NaN.
									Double needamount=amount-Double.parseDouble(credited_amount);
									myLoan_borrow_left.setText(StringUtils.getDoubleFormat(needamount)+"元");
									// 设置借款起止时间
									String time = (loan_info.optString("start_date") + "—" + loan_info.optString("end_date"))
											.replace("年", ".").replace("月", ".").replace("日", "");
									// start_date and end_date are joined with a dash, then 年 and 月
									// become dots and 日 is dropped, so Y年M月D日 is shown as Y.M.D.
									myLoan_borrow_time.setText(time);
									//借款显示图片
									imageLoader.displayImage(pic, image);
									list=new ArrayList<MyloanborrowBean>();
									MyloanborrowBean bean=new MyloanborrowBean();
									for (int i = 0; i < 2; i++) {
										  bean.setDate("2016-01-28 10:00");
										  bean.setName("sd**");
										  bean.setMoney("2000元");
										  list.add(bean);
									}
									
									// A new adapter is set on every successful response, so a
									// refresh replaces the rows rather than adding to them.
									MyLoanBorrowAdapter adapter=new MyLoanBorrowAdapter(MyLoanBorrowActivity.this, list);
									listView.setAdapter(adapter);
									//赋值人次
									myLoan_borrow_total.setText(list.size()+"人次");
								}
								if (isFirst) {
									isFirst = false;
									mLoadinglayout.setOnStopLoading(
											MyLoanBorrowActivity.this, mScrollView);
								}
							}else {
								// On a failed result only the server description is shown; a first
								// load then stays in its loading state.
								ToastUtil.show(content.optString("description"));
							}
						}
					}catch(JSONException e){
						e.printStackTrace();
					}
					super.onSuccess(statusCode, headers, response);
					}
					@Override
					public void onFinish() {
						// The library calls onFinish after either success or failure, so the
						// pull-to-refresh indicator stops in both cases.
						mScrollView.onRefreshComplete();
						super.onFinish();
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// Later failures, after content has appeared once, only end the refresh
						// through onFinish.
						if (isFirst) {
							mLoadinglayout.setOnLoadingError(
									MyLoanBorrowActivity.this, mScrollView);
						}
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}
				});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A pull re-runs the detail request, and its response overwrites the views.
		intiRequestData();
		
	}
	
	
	
	
}
