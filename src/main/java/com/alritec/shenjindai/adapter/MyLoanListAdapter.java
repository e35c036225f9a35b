/*
 * Feeds MyLoanListActivity's list of loans, drawn in the shared item_myloan_borrow row. Each row
 * shows a time chosen by the status code, the name, the amount, the type image and a status text
 * colored by status name. Rows with status "1" show a modify control. Tapping it calls
 * getMyAmount, which posts the login token to LOAN_MYAMOUNT and reads the use_amount of the
 * amount_type entry matching the loan's amount category. It then opens LoanSecondRequestActivity
 * in modify mode. Progress is shown and hidden through the MyLoanListActivity held by
 * MyApplication, not through the context field.
 */
package com.alritec.shenjindai.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.util.CustomDialog;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;

import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MyLoanListActivity的适配器
 */

public class MyLoanListAdapter extends
		QLBaseAdapter<MyLoanListInfo, PullToRefreshListView> {

	private List<MyLoanListInfo> list;
	/**
	 * Used to inflate rows, to read the login token and to start the next activity.
	 */
	private MyLoanListActivity context;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private CustomDialog dialog;
	/**
	 * Kept between taps. When no amount_type id matches, the loop leaves it unchanged, so the
	 * value from an earlier tap, or null on the first, is sent as USE_AMOUNT.
	 */
	private String use_amount;

	public MyLoanListAdapter(MyLoanListActivity context,
			List<MyLoanListInfo> list) {
		super(context, list);
		this.list = list;
		this.context = context;

	}

	@Override
	public View getView(final int i, View convertView, ViewGroup arg2) {

		Hondler hondler;
		if (convertView == null) {

			hondler = new Hondler();

			convertView = View.inflate(context, R.layout.item_myloan_borrow,
					null);

			hondler.time = (TextView) convertView
					.findViewById(R.id.loan_adapter_interest);

			hondler.tes = (TextView) convertView.findViewById(R.id.tes);

			hondler.name = (TextView) convertView
					.findViewById(R.id.myloan_status_name);

			hondler.amount = (TextView) convertView
					.findViewById(R.id.myloan_adapter_money);

			hondler.status = (TextView) convertView
					.findViewById(R.id.myloan_status);

			hondler.loan_type = (ImageView) convertView
					.findViewById(R.id.loan_type_imageView);

			hondler.view = convertView.findViewById(R.id.view1);

			hondler.modify = convertView.findViewById(R.id.myloan_modify);

			convertView.setTag(hondler);

		} else {

			hondler = (Hondler) convertView.getTag();

		}

		// With 4 items, only position 3 hides the divider. The visible branch resets rows recycled
		// from the last position.
		if (i == list.size() - 1) {
			hondler.view.setVisibility(View.GONE);
		} else {
			hondler.view.setVisibility(View.VISIBLE);
		}
		// The shared layout's label is set to "借款时间" (loan time) on every bind, because other
		// adapters put different text there.
		hondler.tes.setText("借款时间");

		hondler.name.setText(list.get(i).getName());

		hondler.amount.setText(list.get(i).getAmount());

		// getStatus must not be null. Statuses 4, -7, -10 and 3 show the verify time and 1 shows
		// the add time; any other status leaves the time view empty.
		if (list.get(i).getStatus().equals("4")) {

			hondler.time.setText(list.get(i).getVerify_time());

		} else if (list.get(i).getStatus().equals("-7")) {

			hondler.time.setText(list.get(i).getVerify_time());

		} else if (list.get(i).getStatus().equals("-10")) {

			hondler.time.setText(list.get(i).getVerify_time());

		} else if (list.get(i).getStatus().equals("3")) {

			hondler.time.setText(list.get(i).getVerify_time());

		} else if (list.get(i).getStatus().equals("1")) {
			hondler.time.setText(list.get(i).getAdd_time());

		} else {
			// The time is cleared so that a recycled row does not keep a time from an earlier
			// loan.
			hondler.time.setText("");
		}

		imageLoader.displayImage(list.get(i).getPic(), hondler.loan_type);

		hondler.status.setText(list.get(i).getStatus_name());

		// A loan still awaiting its first review ("1") can be modified from its row.
		hondler.modify.setVisibility("1".equals(list.get(i).getStatus()) ? View.VISIBLE : View.GONE);
		// Rebound on every bind with this row's final i, so a recycled row's control acts on its
		// current loan.
		hondler.modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMyAmount(i);
			}
		});

		// "发标待审" (posted, awaiting review) is pink, "满标待审" (fully funded, awaiting review) is
		// green, and every other name, including null, is blue.
		if ("发标待审".equals(list.get(i).getStatus_name())) {
			hondler.status.setTextColor(Color.rgb(251, 154, 144));
		} else if ("满标待审".equals(list.get(i).getStatus_name())) {
			hondler.status.setTextColor(Color.rgb(67, 208, 107));
		} else {
			hondler.status.setTextColor(Color.rgb(89, 187, 255));
		}

		return convertView;
	}

	private class Hondler {
		TextView time;
		TextView name;
		TextView amount;
		TextView status;
		TextView tes;
		ImageView loan_type;
		View view;
		View modify;
	}

	/**
	 * position is the row's index in list, so it must be a valid index.
	 */
	private void getMyAmount(final int position) {

		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("login_token",
				UserConfig.getInstance().getLoginToken(context));

		// Only the login token is sent. The loan's own ids come from list[position] when the
		// response arrives.
		HttpUtil.post(UrlConstants.LOAN_MYAMOUNT, params,
				new JsonHttpResponseHandler() {

					// Runs after success or failure, so the progress opened in onStart is always
					// hidden.
					@Override
					public void onFinish() {
						MyApplication.getInstance().getMyLoanListActivity()
								.hideDialog();
						super.onFinish();
					}

					@Override
					public void onStart() {
						MyApplication.getInstance().getMyLoanListActivity()
								.showDialog();
						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject json) {

						try {
							if (CreateCode.AuthentInfo(json)) {
								JSONObject result = StringUtils
										.parseContent(json);
								// contains accepts any result text that includes "success", not
								// only an exact match.
								if (result.optString("result")
										.contains("success")) {
									JSONObject data = result
											.getJSONObject("data");
									JSONArray amount_type = data
											.getJSONArray("amount_type");
									// Find the available amount for this loan's amount category
									for (int i = 0; i < amount_type.length(); i++) {
										JSONObject amount_type_data = (JSONObject) amount_type
												.get(i);
										// The first entry whose id equals the loan's
										// amount_category_id wins. For example, with entries {id
										// "1", use_amount "3000"} and {id "2", use_amount "5000"},
										// a loan in category "2" gets "5000". A null
										// amount_category_id throws here.
										if (list.get(position)
												.getAmount_category_id()
												.equals(amount_type_data.optString("id"))) {
											use_amount = amount_type_data
													.optString("use_amount");
											break;
										}
									}
									// id takes the loan's category id, and categorynumber takes
									// the loan's own id.
									LoanCategoryBean mLoanCategoryBean = new LoanCategoryBean();
									mLoanCategoryBean.id = (list
											.get(position).getCategory_id());
									mLoanCategoryBean.categorynumber = (list
											.get(position).getId());
									mLoanCategoryBean.amount_category_id = (list
											.get(position)
											.getAmount_category_id());

									mLoanCategoryBean.modifyLoan = LoanCategoryBean.MODIFYLOAN;
									// Step 2 in modify mode: the limit is this loan's amount plus
									// the available credit.
									Intent intent = new Intent(context, LoanSecondRequestActivity.class);
									intent.putExtra("LOANCATEGORYBEAN", mLoanCategoryBean);
									intent.putExtra("USE_AMOUNT", use_amount);
									intent.putExtra("panduan", true);
									context.startActivity(intent);

								} else {
									ToastUtil.show(result
											.optString("description"));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						super.onSuccess(statusCode, headers, json);
					}

					// The failure is shown as the generic error toast. The library still calls
					// onFinish afterwards, which hides the progress.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						ToastUtil.show(R.string.generic_error);
					}

				});

	}
}
