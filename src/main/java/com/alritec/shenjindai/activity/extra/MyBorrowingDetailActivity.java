/*
 * Shows one loan's details and its repayment schedule, chosen by the "id" intent extra. onCreate
 * inflates a header view and adds it to a pull-to-refresh list, then posts to the loan-detail
 * endpoint. The reply fills the header's text views and refills the shared listinfo list that the
 * adapter reads. The isFirst flag means the loading layout switches to content or to error only
 * around the first load; later refreshes just update data. Tapping the header's information row
 * shows or hides two sections, and small public helpers drive the progress dialog, adapter refresh
 * and the payment-password screen.
 */
package com.alritec.shenjindai.activity.extra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.center.safe.SettingPaymentActivity;
import com.alritec.shenjindai.adapter.MyBorrowingDetailAdapter;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *我的借款详情
 */
public class MyBorrowingDetailActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Stays true until a reply parses with result "success"; until then, failures switch the
	 * loading layout to its error state.
	 */
	private boolean isFirst = true;
	//ListView视图
	private PullToRefreshListView listview;
	private MyBorrowingDetailAdapter adapter;
	//headview
	private View head_view;
	/**
	 * Read once in onCreate and sent as the "id" parameter on every request.
	 */
	private String id; //标的ID
	
	private TextView title_name;
	private TextView myloan_head_title;
	private TextView myloan_head_loan_number;
	private TextView myloan_head_rate;
	private TextView myloan_head_limit;
	private TextView myloan_head_repayment;
	private TextView myloan_head_borrow_time;
	private TextView myloan_head_loan_amount;
	private TextView myloan_head_interest_payable;
	//加载
	private LoadingLayout mLoadinglayout;
	/**
	 * The same list object is given to the adapter and is refilled in place (clear, then add), so
	 * refreshData shows the new rows without a new adapter.
	 */
	private List<LoanRepaymentInfo> listinfo = new ArrayList<LoanRepaymentInfo>();
	//屏蔽详情
	 private boolean isInformation = true;
	 private LinearLayout title_hide;
	 private LinearLayout linearLayout_content_hide;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_borrowing);
		// The activity hands itself to the application object before any view is set up.
		MyApplication.getInstance().setMyBorrowingDetailActivity(this);
		// Inflated with no parent before initView, because intiHeadView looks up its children and
		// initListView adds it as the list header.
		head_view = View.inflate(MyBorrowingDetailActivity.this, R.layout.myborrowing_invest_item_head, null);
		// Must be read before intiRequestData, which puts it into the request.
		id = getIntent().getStringExtra("id");
		initView();
		intiRequestData();
	}
	/**
	 * 初始化视图
	 */
	private void initView() {
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText(R.string.invest_detail_refund_detail);
		findViewById(R.id.title_back).setOnClickListener(this);
		intiHeadView();
		initListView();	
	}
	
	/**
	 * 初始化headView
	 */
	private void intiHeadView() {
		myloan_head_title = (TextView) head_view.findViewById(R.id.myloan_head_title);
		myloan_head_loan_number = (TextView) head_view.findViewById(R.id.myloan_head_loan_number);
		myloan_head_rate = (TextView) head_view.findViewById(R.id.myloan_head_rate);
		myloan_head_limit = (TextView) head_view.findViewById(R.id.myloan_head_limit);
		myloan_head_repayment = (TextView) head_view.findViewById(R.id.myloan_head_repayment);
		myloan_head_borrow_time = (TextView) head_view.findViewById(R.id.myloan_head_borrow_time);
		myloan_head_loan_amount = (TextView) head_view.findViewById(R.id.myloan_head_loan_amount);
		myloan_head_interest_payable = (TextView) head_view.findViewById(R.id.myloan_head_interest_payable);
		//点击展开或收起详情
		head_view.findViewById(R.id.myloan_head_information).setOnClickListener(this);
		title_hide = (LinearLayout) head_view.findViewById(R.id.title_hide);
		linearLayout_content_hide = (LinearLayout) head_view.findViewById(R.id.linearLayout_content_hide);
		
	}
	/**
	 * 初始化listView
	 */
	private void initListView() {
		mLoadinglayout = (LoadingLayout) findViewById(R.id.myborrowing_loadlayout);
		mLoadinglayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Retries the same request; isFirst is still true after a failed first load, so a
				// later success can switch the layout to the list.
				intiRequestData();
				
			}
		});
		//正常视图
		listview = (PullToRefreshListView) findViewById(R.id.myborrowing_listView);
		ListView lv = listview.getRefreshableView();
		// The header is added before setAdapter. Because of it, item positions in click callbacks
		// count the header as position 0.
		lv.addHeaderView(head_view);
		adapter = new MyBorrowingDetailAdapter(MyBorrowingDetailActivity.this,listinfo);
		listview.setAdapter(adapter);
		//点击事件
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		//下拉刷新
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				intiRequestData();
				
			}
		});
		//触发自动刷新
		listview.setRefreshing();
	}
	/**
	 * 获取数据
	 */
	private void intiRequestData() {
		// TreeMap keeps the request parameters sorted by key.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(MyBorrowingDetailActivity.this));
		map.put("id", id);
		HttpUtil.post(UrlConstants.MYLOAN_LIST_DETAILS, map, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try{
					// If the check fails, nothing on screen changes; onFinish still ends the
					// refresh animation.
					if(CreateCode.AuthentInfo(response)){
						JSONObject json = StringUtils.parseContent(response);
						// A substring match, so any result text containing "success" is accepted.
						if(json.optString("result").contains("success")){
							// "data" is read as a string and parsed again. If it is missing or not
							// an object, this throws JSONException, which is caught below and
							// shows the error layout before the first load.
							JSONObject data = new JSONObject(json.optString("data"));
							JSONObject loanInfo = data.optJSONObject("loan_info");
							JSONObject repayInfo = data.optJSONObject("repay_info");
							JSONObject repay_total = data.optJSONObject("repay_total");
							if(loanInfo != null ){
								myloan_head_title.setText(loanInfo.optString("name"));
								myloan_head_loan_number.setText(loanInfo.optString("serialno"));
								myloan_head_rate.setText(loanInfo.optString("apr"));
								// Repay type "5" shows the period in days and any other type in
								// months. For example, period "30" with type "5" shows "30"
								// followed by the day string.
								if("5".equals(loanInfo.optString("repay_type"))){
									myloan_head_limit.setText(loanInfo.optString("period") + getString(R.string.common_day));
								}else{
									myloan_head_limit.setText(loanInfo.optString("period") + getString(R.string.common_month));
								}
								myloan_head_repayment.setText(loanInfo.optString("repay_type_name"));
								// Shown as the start date and end date joined by "-".
								myloan_head_borrow_time.setText(loanInfo.optString("start_date")+"-"+loanInfo.optString("end_date"));
							}
							if(repay_total != null){
								//总借款金额
								myloan_head_loan_amount.setText(StringUtils.getDoubleFormat
										(repay_total.optString("principal_total")) + "元");
								//应付利息
								myloan_head_interest_payable.setText(StringUtils.getDoubleFormat
										(repay_total.optString("interest_total")) + "元");
							}
							
	 	 					if(repayInfo != null ){
								// The list is cleared only when repay_info is present; if it is
								// absent, the previous rows stay and are shown again.
								listinfo.clear();
								JSONArray repayItems = repayInfo.optJSONArray("items");
									// If "items" is missing, the loop does not run and the list is
									// left empty after the clear.
									for(int j = 0;repayItems != null && j < repayItems.length();j++){
										JSONObject jo = repayItems.optJSONObject(j);
										LoanRepaymentInfo info = new LoanRepaymentInfo();
										info.setId(jo.optString("id"));
										info.setAmount(jo.optString("amount"));
										info.setPrincipal_yes(jo.optString("principal_yes"));
										info.setInterest_yes(jo.optString("interest_yes"));
										info.setLate_day(jo.optString("late_day"));
										info.setStatus(jo.optString("status"));
										info.setStatus_name(jo.optString("status_name"));
										info.setRepay_time(jo.optString("repay_time"));
										info.setPeriod_no(jo.optString("period_no"));
										listinfo.add(info);
									}
							}
							// Runs on every successful reply, even when only the header changed.
							adapter.refreshData();
							if(isFirst){
								isFirst = false;
								// Only the first successful reply hides the loading layout and
								// shows the list.
								mLoadinglayout.setOnStopLoading(MyBorrowingDetailActivity.this, listview);
							}
						}else{
							ToastUtil.show(json.optString("description"));
						}
					}
				}catch(JSONException e){
					e.printStackTrace();
					// After the first success, parse errors leave the current content on screen.
					if(isFirst){
						mLoadinglayout.setOnLoadingError(MyBorrowingDetailActivity.this, listview);
					}
				}
				super.onSuccess(statusCode, headers, response);
			}
			@Override
			public void onFinish() {
				// The HTTP library calls onFinish after both success and failure, so the
				// pull-to-refresh indicator stops in every case.
				listview.onRefreshComplete();
				super.onFinish();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				if(isFirst){
					mLoadinglayout.setOnLoadingError(MyBorrowingDetailActivity.this, listview);
				}
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
			// Flips isInformation and sets both sections to GONE or VISIBLE together, so they
			// never differ.
			case R.id.myloan_head_information:
				if(isInformation){
					isInformation = false;
					title_hide.setVisibility(View.GONE);
					linearLayout_content_hide.setVisibility(View.GONE);
				}else{
					isInformation = true;
					title_hide.setVisibility(View.VISIBLE);
					linearLayout_content_hide.setVisibility(View.VISIBLE);
				}
				
				break;
			default:
				break;
		}
	}
	//隐藏Dialog
		public void hideDialog(){
			hideProgressDialog();
		}
		
		//显示等待Dialog
		public void showDialog(){
			showProgressDialog();
		}
		// 刷新adapter的数据
		public void refreshAdapter(){
			adapter.refreshData();
		}
		//跳向设置支付密码
		public void settingPayment(){
			Intent intent = new Intent(MyBorrowingDetailActivity.this, SettingPaymentActivity.class);
			startActivity(intent);
		}
}
