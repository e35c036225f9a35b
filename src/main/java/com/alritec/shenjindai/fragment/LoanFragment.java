/*
 * Shows a paged list of loan categories fetched from the server, with pull-to-refresh and
 * load-more, and starts the borrowing flow from each row's buttons. getLoanCategoryList sends the
 * shared page and epage counters, then fills mLists, which backs the adapter. onRefresh resets
 * page to 1, and onLoadMoreRequested moves it forward against the total_pages value from the last
 * response. The borrow button runs a fixed chain: a login check, then getApprove for the account
 * checks, then requestAmountTypeList for the credit data, then showCreditsDialog to choose the
 * next screen. The first list load waits until the fragment becomes visible, and isFirst stays set
 * until a list response is handled.
 */
package com.alritec.shenjindai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.center.login.LoginActivity;
import com.alritec.shenjindai.activity.center.safe.EmailBindActivity;
import com.alritec.shenjindai.activity.center.safe.PhoneBindActivity;
import com.alritec.shenjindai.activity.center.safe.RealNameAuthActivity;
import com.alritec.shenjindai.activity.center.safe.SettingPaymentActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanApplicationActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanCreditDetailsActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanNoticePoint;
import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.adapter.LoanCategoryAdapter;
import com.alritec.shenjindai.bean.ApplyCreditsBean;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.swipeRefreshLayout.RefreshLayout;
import com.alritec.tool.util.CustomDialog;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.util.ViewHolder;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.ProgressDialogBar;

import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener , BaseQuickAdapter.OnRecyclerViewItemChildClickListener{
	private RecyclerView listView;
	/**
	 * Backs the adapter and is indexed by adapter position in onItemChildClick, so its order must
	 * match what the list shows.
	 */
	private ArrayList<LoanCategoryBean> mLists = new ArrayList<LoanCategoryBean>();
	private RefreshLayout refreshLayout;
	private LoanCategoryAdapter mAdapter;
	private LoadingLayout investment_loadlayout;
	private MainActivity mMa;
	/**
	 * Taken from each handled list response; it stays 0 until then, which makes any load-more
	 * before that fall into the no-more-data branch.
	 */
	private int total_pages;
	private ProgressDialogBar progressDialogBar;
	private boolean isLoad;
	private LinearLayout xuzhi;
	private View mViewFirstStep;
	/**
	 * One-based page number sent with each list request; refresh sets it to 1, load-more raises
	 * it, and a failed request lowers it again.
	 */
	private int page = 1; 
	private int epage = 10; 
	private static final String TAG = LoanFragment.class.getSimpleName();
	/**
	 * Kept in a field so the dialog's own click listener can dismiss it; each showCreditsDialog
	 * call replaces it.
	 */
	CustomDialog dialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_loancategory, null);
		// The fragment must sit in a MainActivity, or this cast throws ClassCastException.
		mMa = (MainActivity) getActivity();

		initView(view);
		return view;
	}
	/**
	 * True until a list response gets past the total_pages check; it gates both the first load and
	 * the one-time view setup in onSuccess.
	 */
	private boolean isFirst = true;
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The list loads only when the fragment is visible and no list response has been handled
		// yet.
		if (isVisibleToUser && isFirst) {
			getLoanCategoryList(); 
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void initView(ViewGroup parentView) {
		mViewFirstStep =  ViewHolder.get(parentView, R.id.tv_firststep) ;
		listView = (RecyclerView) parentView.findViewById(R.id.investment_listView);
		refreshLayout = (RefreshLayout) parentView.findViewById(R.id.refreshalyout);

		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.dark_gray),
				getResources().getColor(R.color.dark_gray));

		refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.light_blue));// 设置进度条的背景色
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));// 设置进度条的前景色
		mAdapter = new LoanCategoryAdapter(mLists);
		xuzhi = (LinearLayout) parentView.findViewById(R.id.investment_xuzhi);
		xuzhi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMa.startActivity(new Intent(getActivity(),LoanNoticePoint.class));
			}
		});
		mAdapter.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter.setOnRecyclerViewItemChildClickListener(this);
		listView.setAdapter(mAdapter);
		investment_loadlayout = (LoadingLayout) parentView.findViewById(R.id.investment_loadlayout);
		// The retry text on the loading layout reloads using the current page value.
		investment_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getLoanCategoryList();
			}
		});
	}
	/**
	 * 查看更多
	 */
	public void startMoreIntro(LoanCategoryBean bean) {
		// The bean travels under the key LOANCATEGORYBEAN, the same key the application screens
		// below receive.
		Intent i = new Intent(getActivity(), LoanCreditDetailsActivity.class); 
		i.putExtra("LOANCATEGORYBEAN", bean);
		mMa.startActivity(i);
	}

	/**
	 * 马上借款
	 */
	public void startNowBorrowers(LoanCategoryBean bean) {
		// With no stored login token the user is sent to log in, and the approval check is not
		// run.
		if (StringUtils.isEmpty2(UserConfig.getInstance().getLoginToken(mMa))) {
			Intent intent = new Intent();
			intent.setClass(mMa, LoginActivity.class);
			startActivity(intent);
			ToastUtil.show(R.string.remind_login);
		} else {
			getApprove(bean);
		}
	}

	/**
	 * 认证审核
	 */
	private void getApprove(final LoanCategoryBean bean) {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(mMa));
		HttpUtil.post(UrlConstants.APPROVE, map, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				ToastUtil.show(R.string.generic_error);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					// The response is only looked at when CreateCode.AuthentInfo accepts it;
					// otherwise nothing is shown.
					if (CreateCode.AuthentInfo(response)) {
						JSONObject content = StringUtils.parseContent(response);
						if (content.optString("result").equals("success")) {
							JSONObject data = content.getJSONObject("data");
							Intent intent = new Intent();
							// Every redirect below carries the same action extra, whichever screen
							// it opens.
							intent.putExtra("action", "bid_buy");
							// The checks run in order and only the first missing item acts; with
							// email set and phone empty, PhoneBindActivity opens even if the pay
							// password is also empty.
							if (StringUtils.isEmpty(data.optString("email"))) {
								ToastUtil.show(R.string.remind_bind_email);
								intent.setClass(mMa, EmailBindActivity.class);
								mMa.startActivity(intent);
							} else if (StringUtils.isEmpty(data.optString("phone"))) {
								ToastUtil.show(R.string.remind_bind_phone);
								intent.setClass(mMa, PhoneBindActivity.class);
								mMa.startActivity(intent);
							} else if (StringUtils.isEmpty(data.optString("paypassword"))) {
								ToastUtil.show(R.string.remind_set_pay_password);
								intent.setClass(mMa, SettingPaymentActivity.class);
								mMa.startActivity(intent);
							} else if (data.optString("is_realname").equals("1") && data.optString("realname_status").equals("1")) {
								requestAmountTypeList(bean);
							} else if (StringUtils.isEmpty(data.optString("realname_status")) || "-1".equals(data.optString("realname_status"))) {
								intent.setClass(mMa, RealNameAuthActivity.class);
								mMa.startActivity(intent);
							} 
							else if("-2".equals(data.optString("realname_status"))){
								ToastUtil.show(mMa.getString(R.string.realname_nopass));
							}
						} else {
							ToastUtil.show(content.optString("description"));
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFinish() {
				// onStart and onFinish pair the progress dialog with this request's lifetime.
				hideProgressDialog();
				super.onFinish();
			}

			@Override
			public void onStart() {
				showProgressDialog();
				super.onStart();
			}
		});
	}

	public void requestAmountTypeList(final LoanCategoryBean bean) {
		String login_Token = UserConfig.getInstance().getLoginToken(mMa);
		// With an empty token no request is sent and nothing is shown.
		if (!StringUtils.isEmpty(login_Token)) {
			TreeMap<String, String> map = new TreeMap<String, String>();
			map.put("login_token", login_Token);
			HttpUtil.post(UrlConstants.LOAN_MYAMOUNT, map, new JsonHttpResponseHandler() {

				@Override
				public void onFinish() {
					hideProgressDialog();
					super.onFinish();
				}

				@Override
				public void onStart() {
					showProgressDialog();
					super.onStart();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					try {
						if (CreateCode.AuthentInfo(response)) {
							JSONObject json = StringUtils.parseContent(response);
							// Here the result counts as success when it contains "success", not
							// only when it equals it.
							if (json.optString("result").contains("success")) {
								JSONObject object = json.getJSONObject("data");
								ApplyCreditsBean applyCreditsBean = ApplyCreditsBean.parseData(object);
								showCreditsDialog(applyCreditsBean,bean);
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
				}
			});

		}
	}

	private void showCreditsDialog(ApplyCreditsBean applyCreditsBean ,final LoanCategoryBean bean) {
		// The credit entry is looked up by the category's amount_category_id; if there is none, no
		// dialog appears.
		final ApplyCreditsBean.CreditsBean creditsBean = applyCreditsBean.getCreditsBean(bean.amount_category_id);
		if (creditsBean != null) {
			// use_amount must be numeric text, because Double.parseDouble throws on anything else.
			dialog = new CustomDialog(mMa, getString(R.string.tips),
					getString(R.string.fmd_remaining_amount, Double.parseDouble(creditsBean.use_amount)),
					getString(R.string.now_borrowers), getString(R.string.apply_for_credit), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The confirm button opens the loan application; the cancel button opens the
					// second request screen.
					if (R.id.confirm_btn == v.getId()) {
						Intent intent = new Intent(mMa, LoanApplicationActivity.class);
						intent.putExtra("LOANCATEGORYBEAN", bean);
						mMa.startActivity(intent);
						dialog.dismiss();
					}
					

					else if (R.id.cancel_btn == v.getId()) {
						// A zero balance, for example "0.00" parsed to 0.0, only shows a toast and
						// leaves the dialog open.
						if(Double.parseDouble(creditsBean.use_amount) ==0){
							ToastUtil.show(mMa.getString(R.string.credits_not_enough));
						}else {
							Intent i = new Intent(mMa, LoanSecondRequestActivity.class) ;
							i.putExtra("LOANCATEGORYBEAN", bean) ;
							// The remaining amount is passed on as the original string, not the
							// parsed double.
							i.putExtra("USE_AMOUNT", creditsBean.use_amount) ;
							mMa.startActivity(i);
							dialog.dismiss();
						} 
					}
				}
			});

			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
		}
	}

	public void showProgressDialog() {
		showProgressDialog(mMa.getString(R.string.loading));
	}

	/**
	 * One progress dialog is created lazily, then reused, with its message replaced on each show.
	 */
	public void showProgressDialog(String msg) {
		if (progressDialogBar == null)
			progressDialogBar = ProgressDialogBar.createDialog(mMa);

		progressDialogBar.setProgressMsg(msg);
		progressDialogBar.show();
	}

	/**
	 * Does nothing when the dialog was never created or is already hidden.
	 */
	public void hideProgressDialog() {
		if (progressDialogBar != null && progressDialogBar.isShowing()) {
			progressDialogBar.dismiss();
		}
	}

	/**
	 * 借款列表
	 */

	private void getLoanCategoryList() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("epage", String.valueOf(epage));
		
		HttpUtil.post(UrlConstants.LOAN_CATEGORY_LIST, map, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (CreateCode.AuthentInfo(response)) {
						JSONObject content = StringUtils.parseContent(response);
						// total_pages is read before result is checked; a missing data object
						// throws JSONException, which the catch below swallows.
						total_pages = content.getJSONObject("data").getInt("total_pages");
						if (total_pages == 0) {
							ToastUtil.show(R.string.remind_no_data);
							investment_loadlayout.setOnStopLoading(getActivity(), listView);
							// This return also skips the isFirst block and super.onSuccess, so
							// isFirst stays true and the next visibility change loads again.
							return;
						}
						if (content.get("result").equals("success")) {
							// Page 1 replaces the list, so a refresh starts over; later pages
							// append to it.
							if (page == 1) {
								mLists.clear();
							}
							JSONArray jsonArray = content.optJSONObject("data").optJSONArray("items");
							for (int index = 0; index < jsonArray.length(); index++) {
								JSONObject jO = jsonArray.optJSONObject(index);
								LoanCategoryBean bean = new LoanCategoryBean();

								bean.id = jO.optString("id");
								bean.name = jO.optString("name");
								Log.i("xin", jO.optString("name") + "%" + jO.optString("id"));
								// An item whose id is the string "8" is left out of the list.
								if (bean.id.equals("8"))
									continue;
								bean.apr_min = jO.optString("apr_min");
								bean.apr_max = jO.optString("apr_max");

								bean.loan_amount_min = jO.optString("loan_amount_min");
								bean.loan_amount_max = jO.optString("loan_amount_max");

								bean.period_days_min = jO.optString("period_days_min");
								bean.period_days_max = jO.optString("period_days_max");

								bean.period_min = jO.optString("period_min");
								bean.period_max = jO.optString("period_max");

								bean.nid = jO.optString("nid");

								bean.amount_category_id = jO.optString("amount_category_id");
								bean.amount_category_name = jO.optString("amount_category_name");

								// The style comes from the item's index in the response array, not
								// its slot in mLists, so skipped items still advance the cycle.
								// For indexes 0 to 5 the styles are one, two, three, four, one,
								// two.
								if (index % 4 == 0)// 样式一
									bean.setItemType(LoanCategoryBean.type_one);
								else if (index % 4 == 1)// 样式二
									bean.setItemType(LoanCategoryBean.type_two);
								else if (index % 4 == 2)// 样式三
									bean.setItemType(LoanCategoryBean.type_three);
								else if (index % 4 == 3)// 样式四
									bean.setItemType(LoanCategoryBean.type_four);

								mLists.add(bean);
							}
							mAdapter.setNewData(mLists);
							mAdapter.notifyDataSetChanged();

							mAdapter.openLoadMore(mLists.size(), true);
						} else {
							ToastUtil.show(content.optString("description"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This runs even when the result was not success or authentication failed, so the
				// first-step view appears after any handled first response.
				if (isFirst) {
					mViewFirstStep.setVisibility(View.VISIBLE);
					investment_loadlayout.setOnStopLoading(getActivity(), listView);
					isFirst = false ;
				}
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFinish() {
				// Runs after success or failure, so the refresh spinner stops and the adapter
				// leaves its load-more state either way.
				refreshLayout.setRefreshing(false);
				mAdapter.notifyDataChangedAfterLoadMore(true);
				super.onFinish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Only a failed first load swaps in the error layout with its retry text; later
				// failures keep the existing list.
				if (isFirst) {
					investment_loadlayout.setOnLoadingError(getActivity(), listView);
				}
				// A failed load-more gives its page back, so the next one asks for it again.
				if (page > 1) {
					page--;
				}

				refreshLayout.setRefreshing(false);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	@Override
	public void onRefresh() {
		// The page is reset at once, but the request is delayed 800 ms.
		page = 1;
		refreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				getLoanCategoryList();
			}
		}, 800);
	}

	@Override
	public void onLoadMoreRequested() {
		// page is raised before the check. With total_pages 3 and page 3, page becomes 4, which
		// exceeds 3, so the footer is shown and page stays at 4 until a refresh.
		page++;
		if (page <= total_pages) {
			refreshLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					mAdapter.openLoadMore(10, true);
					getLoanCategoryList();
				}
			}, 1000);
		} else {
			refreshLayout.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Load-more is turned off, and a not_loading footer is added with a toast.
					mAdapter.notifyDataChangedAfterLoadMore(false);
					View view = getActivity().getLayoutInflater().inflate(R.layout.not_loading,
							(ViewGroup) listView.getParent(), false);
					mAdapter.addFooterView(view);
					ToastUtil.show(R.string.remind_no_more_data);
				}
			}, 1000);

		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// position indexes mLists directly, which holds as long as the adapter shows mLists
		// unchanged.
		switch (view.getId()) {
		case R.id.btn_now_borrower:
			startNowBorrowers(mLists.get(position));
			break;
		case R.id.tv_moreintro:
			startMoreIntro(mLists.get(position));
			break;
		}
	}

}
