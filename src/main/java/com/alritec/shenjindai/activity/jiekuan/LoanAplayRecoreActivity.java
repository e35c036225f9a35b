/*
 * Lists the user's loan application records in a paged pull-to-refresh list. Pulling down resets
 * page to 1 and reloads, which replaces the rows. Pulling up moves to the next page after a 300 ms
 * delay and fetches it only while page is within total_pages from the last reply. Each reply
 * updates total_pages and adds beans to listBean, which the adapter shares. The isFirst flag
 * decides whether a reply or failure changes the loading layout.
 */
package com.alritec.shenjindai.activity.jiekuan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.LoadAplayRecordAdapter;
import com.alritec.shenjindai.bean.LoanApplayListInfo;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.ViewDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoanAplayRecoreActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,
															PullToRefreshBase.OnRefreshListener2<ListView>{
	private View title_bar;
	private TextView title_name;
	private PullToRefreshListView listView;
	private LoadAplayRecordAdapter adapter;
	private ViewDialogUtils dialog;
	private LoadingLayout laon_record_loadlayout;
	
	private boolean isFirst = true;
	/**
	 * Page index starting at 1; epage is the number of rows asked for per page.
	 */
	private int page=1;
	private int epage=10;
	/**
	 * Zero until a reply arrives. A pull-up before that moves page to 2, which is more than 0, so
	 * it only shows the no-more-data toast.
	 */
	private int total_pages;//总共可分多少页
	private List<LoanApplayListInfo> listBean = new ArrayList<LoanApplayListInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applay_record);
		intiView();
		getLaonApplayList();
	}

	private void intiView() {
		
		title_bar = findViewById(R.id.loan_title_bar);
		title_bar.findViewById(R.id.title_bar_back).setOnClickListener(this);
		title_name = (TextView) title_bar.findViewById(R.id.title_name);
		title_name.setText(R.string.loan_applay_record);
		
		listView = (PullToRefreshListView) findViewById(R.id.laon_record_listView);
		adapter = new LoadAplayRecordAdapter(this,listBean);
		listView.setAdapter(adapter);
		laon_record_loadlayout = (LoadingLayout) findViewById(R.id.laon_record_loadlayout);
		laon_record_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getLaonApplayList();
			}
		});
		listView.setOnRefreshListener(this);
		// Mode.BOTH turns on both pull-down and pull-up, routed to the two OnRefreshListener2
		// callbacks.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		
		
		
		
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		updateData();
	}

	private void updateData() {
		// With page at 1, onSuccess clears listBean before adding rows, so a pull-down replaces
		// the list instead of appending.
		page=1;
		getLaonApplayList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		listView.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Page is raised before the check. For example, with total_pages 3 and page 3, a
				// pull-up makes page 4, which is more than 3, so no request is sent.
				page++;
		        if (page <= total_pages) {
		        	getLaonApplayList();
		        } else {
		        	ToastUtil.show(R.string.remind_no_more_data);
		        	// No request starts on this branch, so onFinish will not run; the indicator
		        	// has to be stopped here.
		        	listView.onRefreshComplete();
		        }
			}
		}, 300);
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		
	}
	
	// 从网络上获取信息
    private void getLaonApplayList() {
    	TreeMap<String, String> map = new TreeMap<String, String>();
    	map.put("page", String.valueOf(page));
    	map.put("epage", String.valueOf(epage));
    	map.put("login_token",UserConfig.getInstance().getLoginToken(this));
    	HttpUtil.post(UrlConstants.LOAN_QUOTA_STYLE, map, new JsonHttpResponseHandler() {
    		@Override
    		public void onFailure(int i, Header[] headers,Throwable throwable, JSONObject response) {
    			System.out.println("111111111111111111111111哈");
    			if(isFirst) {
                   laon_record_loadlayout.setOnLoadingError(LoanAplayRecoreActivity.this, listView);
    			}
    			// A failed pull-up gives its page back, so the next pull-up asks for it again.
    			if (page > 1) {
    				page--;
    			}
                listView.onRefreshComplete();
    			super.onFailure(i, headers, throwable, response);
    		}
    		@Override
    		public void onSuccess(int i, Header[] headers, JSONObject response) {
    			try {
    				// 校验返回数据
    				if (CreateCode.AuthentInfo(response)) {	
    					JSONObject data = StringUtils.parseContent(response);
    					System.out.println("哈哈哈哈哈哈哈哈哈哈哈哈"+data);
    					//获取总共多少页
    					total_pages = data.getJSONObject("data").getInt("total_pages");
    					// With zero pages the list is emptied, the loading layout stops and the
    					// method returns early. This skips super.onSuccess.
    					if(total_pages == 0) {
    						ToastUtil.show(R.string.remind_no_data);
    						listBean.clear();
    						adapter.notifyDataSetChanged();
    						isFirst = false;
                    		laon_record_loadlayout.setOnStopLoading(LoanAplayRecoreActivity.this, listView);
    						return;
                    	}
    					// An exact match on "success", unlike a substring test; get throws if
    					// "result" is absent.
    					if(data.get("result").equals("success")) {   						
    						// Pages after the first are appended to the rows already loaded.
    						if (page == 1) 
    	    				{
    							listBean.clear();
    	    				}
    				      //获取list列表
    					JSONArray loans = data.getJSONObject("data").getJSONArray("items");
    					for(int index = 0; index < loans.length(); ++index) {
    						LoanApplayListInfo bean = new LoanApplayListInfo();
    						// The element is cast directly; an item that is not an object throws
    						// ClassCastException, which the general catch below handles.
    						JSONObject object = (JSONObject) loans.get(index);
	    						//标识
	    						bean.setCategory_id(object.optString("category_id"));
	    						//申请时间
	    						bean.setAdd_time(object.optString("add_time"));
	    						//借款总金额
	    						bean.setAmount(object.optString("amount"));
	    						//额度单位
	    						bean.setAmount_type(object.optString("amount_type"));
	    						//借款金额
	    						bean.setIncome_amount(object.optString("income_amount"));
	    						//状态
	    						bean.setStatus(object.optString("status"));
	    						//通过时间
	    						bean.setVerify_time(object.optString("verify_time"));
    							listBean.add(bean);
    					}
    				   adapter.notifyDataSetChanged();
    					}else {
    						ToastUtil.show(data.optString("description"));
    					}			
    				}
    			}catch(Exception e) {
    				e.printStackTrace();
    			}
    			// This also runs after a parse exception, so the first reply always stops the
    			// loading layout and shows the list, even when nothing was parsed.
    			if(isFirst) {
    				laon_record_loadlayout.setOnStopLoading(LoanAplayRecoreActivity.this, listView);
    				isFirst = false;
    			}
    			super.onSuccess(i, headers, response);
    		}
    		@Override
    		public void onFinish() {
    			System.out.println("222222222222222222哈");
             // Ends the pull indicator after both success and failure.
             listView.onRefreshComplete();
    			super.onFinish();
    			
    		}
    		@Override
    		public void onStart() {
    			super.onStart();
    		}
    	});
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button in the title bar closes the screen.
		case R.id.title_bar_back:
			this.finish();
			break;

		default:
			break;
		}
	}
}
