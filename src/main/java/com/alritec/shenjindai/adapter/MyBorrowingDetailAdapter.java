/*
 * Lists the repayment periods of one loan and lets the user repay a period from its row. Each row
 * shows the repay date, the period number, the status, the amount, the principal and interest
 * paid, and the overdue days. Every row except those with status "1" shows a repay button.
 * Pressing it runs a chain of calls: requestRealName asks APPROVE whether a pay password exists,
 * and then either sends the user to set one or opens a PayPasswordDialog. The dialog hands the
 * password to repayment, which posts to MYLOAN_SUBMIT. Both requests show and hide progress
 * through the MyBorrowingDetailActivity held by MyApplication, so that activity must be registered
 * while this adapter is in use.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.PayPasswordDialog;

import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyBorrowingDetailAdapter extends QLBaseAdapter<LoanRepaymentInfo, PullToRefreshListView>{

	/**
	 * This is the same list given to the base class. Callbacks index into it later with the row
	 * position they captured.
	 */
	private List<LoanRepaymentInfo> list;
	private Context context;
	/**
	 * Holds the most recent pay dialog. showPayDialog replaces it on each tap, and repayment
	 * dismisses it.
	 */
	private PayPasswordDialog mPayDialog;
	
	public MyBorrowingDetailAdapter(Context context, List<LoanRepaymentInfo> list) {
		super(context, list);
		this.list = list;
		this.context = context;
	}

	@Override
	public View getView(final int i, View v, ViewGroup arg2) {
		
		Hondler hondler;
		
		// The views are looked up only when a row is first inflated. After that they come back
		// through the tag.
		if (v == null) {
			
			hondler = new Hondler();
			
			v = View.inflate(context, R.layout.myborrowing_invest_item, null);
			
			hondler.time = (TextView) v.findViewById(R.id.myloan_list_time);
			
			hondler.timeLimit = (TextView) v.findViewById(R.id.myloan_list_timeLimit);
			
			hondler.status_name = (TextView) v.findViewById(R.id.myloan_list_state);
			
			hondler.amount = (TextView) v.findViewById(R.id.myloan_list_amount);
			
			hondler.principal = (TextView) v.findViewById(R.id.myloan_list_principal);
			
			hondler.interest = (TextView) v.findViewById(R.id.myloan_list_interest);
			
			hondler.overdue = (TextView) v.findViewById(R.id.myloan_list_overdue);
			
			hondler.return_button = (Button) v.findViewById(R.id.myloan_list_return);
			
			v.setTag(hondler);
		}else{
			
			hondler = (Hondler) v.getTag();
		}
		
		hondler.time.setText(list.get(i).getRepay_time());
		
		// The text reads "第N期", that is, period N. For example, period_no 3 gives "第3期".
		hondler.timeLimit.setText("第"+list.get(i).getPeriod_no()+"期");
		
		hondler.status_name.setText(list.get(i).getStatus_name());
		
		hondler.amount.setText(list.get(i).getAmount()+"元");
		
		hondler.principal.setText(list.get(i).getPrincipal_yes()+"元");
		
		hondler.interest.setText(list.get(i).getInterest_yes()+"元");
		
		hondler.overdue.setText(list.get(i).getLate_day()+"天");
		
		// equals is called on getStatus, so a null status throws here. Both branches are set
		// because a recycled row keeps the last visibility it was given.
		if (list.get(i).getStatus().equals("1")) {
			
			hondler.return_button.setVisibility(View.GONE);	
			
		}else{
			hondler.return_button.setVisibility(View.VISIBLE);
		}
		
		// The listener is rebound on every bind so that a recycled row never repays the period it
		// showed before.
		hondler.return_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The period number is passed as repay_id, which repayment sends to the server.
				requestRealName(list.get(i).getId(),list.get(i).getPeriod_no(),i);
			}
		});
		
		
		return v;
	}
	
	
	/**
	 * Sends only the login token. The server's data.paypassword is empty when no pay password has
	 * been set, and that decides the next step.
	 */
	private void requestRealName(final String id,final String repay_id,final int i) {
		
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("login_token", UserConfig.getInstance().getLoginToken(context));
		HttpUtil.post(UrlConstants.APPROVE,params,new JsonHttpResponseHandler(){
			 
			@Override
			public void onStart() {
				MyApplication.getInstance().getMyBorrowingDetailActivity().showDialog();
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject json) {
				try {
					// When AuthentInfo rejects the response, nothing is shown to the user.
					if(CreateCode.AuthentInfo(json)){
						JSONObject result = StringUtils.parseContent(json);
						if(result.optString("result").equals("success")){
							JSONObject d = result.getJSONObject("data");
							String pay_status = d.optString("paypassword");
							// No pay password set yet: let the user set one first
							if(pay_status.equals("")){
				            	MyApplication.getInstance().getMyBorrowingDetailActivity().settingPayment();
				            }else {
				            	showPayDialog(id, repay_id,i);
							}
						}else{
							ToastUtil.show(result.optString("description"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, json);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				ToastUtil.show(R.string.generic_error);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFinish() {
				MyApplication.getInstance().getMyBorrowingDetailActivity().hideDialog();
				super.onFinish();
			}

		});
	}
	
    /**
     * A new dialog is built for each tap. Its listener carries this row's loan id, period and
     * position on into repayment.
     */
    private void showPayDialog(final String id,final String repay_id,final int i) {
        mPayDialog = new PayPasswordDialog(context, new PayPasswordDialog.PayListener() {
			
			@Override
			public void payHandle(EditText mPassword, String psw) {
				repayment(mPassword,psw,id,repay_id,i);
			}
		});
    	
		mPayDialog.show();
    }

    
    /**
     * The pay dialog is closed before the request is sent. The TreeMap keeps the parameter keys in
     * sorted order.
     */
    private void repayment(final EditText mPassword, String psw, String id, String repay_id, final int i) {
        mPayDialog.dismiss();
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("login_token", UserConfig.getInstance().getLoginToken(context));
        params.put("loan_id", id);
        params.put("repay_id", repay_id);
        params.put("paypassword", psw);

        HttpUtil.post(UrlConstants.MYLOAN_SUBMIT,params,new JsonHttpResponseHandler(){
			
			@Override
			public void onStart() {
				MyApplication.getInstance().getMyBorrowingDetailActivity().showDialog();
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject json) {
				try {
					if(CreateCode.AuthentInfo(json)){
						JSONObject job = StringUtils.parseContent(json);
						// get throws a JSONException when "result" is missing, and the catch below
						// handles it.
						if(job.get("result").equals("success")){
							ToastUtil.show("还款成功");
							// On success ("还款成功"), only the row's status label changes, to "已还款"
							// (repaid). getStatus is left as it was, so the button's visibility
							// after refreshAdapter depends on the old status code.
							list.get(i).setStatus_name("已还款");
							MyApplication.getInstance().getMyBorrowingDetailActivity().refreshAdapter();
						}else{
							// The pay dialog is dismissed if it is still showing, and then the
							// server's description is toasted.
							if (mPayDialog != null && mPayDialog.isShowing()) {
								mPayDialog.dismiss();
							}
							ToastUtil.show(job.optString("description"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, json);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				ToastUtil.show(R.string.generic_error);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFinish() {
				MyApplication.getInstance().getMyBorrowingDetailActivity().hideDialog();
				super.onFinish();
			}
        });
    }
	   

	/**
	 * Holds the views of one row, found once at inflate time and reused through the view tag.
	 */
	private class Hondler{
		TextView time;
		TextView timeLimit;
		TextView status_name;
		TextView amount;
		TextView overdue;
		TextView principal;
		TextView interest;
		Button return_button;		
		
	}
	
}
