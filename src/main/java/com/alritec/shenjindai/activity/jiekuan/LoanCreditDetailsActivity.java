/*
 * Shows one loan category passed in the intent as LOANCATEGORYBEAN. intiData posts the category id
 * and fills in the term, amount and rate ranges plus a row of repayment-type icons;
 * pull-to-refresh and the loading layout's reload text both call intiData again. The isFirst flag
 * separates the first load, which drives the loading and error layouts, from later refreshes. The
 * apply button starts a chain: with no login token it opens login, otherwise getApprove checks the
 * account's bindings. Only when all of them are present does requestAmountTypeList look up this
 * category's credit amount, then open the second request screen or offer an application dialog.
 */
package com.alritec.shenjindai.activity.jiekuan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.center.login.LoginActivity;
import com.alritec.shenjindai.activity.center.safe.EmailBindActivity;
import com.alritec.shenjindai.activity.center.safe.PhoneBindActivity;
import com.alritec.shenjindai.activity.center.safe.RealNameAuthActivity;
import com.alritec.shenjindai.activity.center.safe.SettingPaymentActivity;
import com.alritec.shenjindai.bean.LoanCategoryBean;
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

import java.util.Iterator;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 借款详情
 */

public class LoanCreditDetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * Holds one ImageView per repayment type returned by the server, and is cleared before each
     * refill.
     */
    private LinearLayout loan_layout;
    private LoanCategoryBean mLoanCategoryBean;
    /**
     * Loaded once in intiDrawable and reused by addView; each repayment-type id from the server
     * selects one of these icons.
     */
    private Drawable loan_matching_service, loan_monthly_interest, loan_first_interest, loan_interest_due, loan_day_interest, loan_quarter;
    private TextView loan_credit_interest_sum, loan_credit_month_sum, loan_credit_month_sum_name;
    private TextView loan_credit_interest;
    private LoadingLayout loan_credit_loadlayout;
    private PullToRefreshScrollView mScrollView;
    private String mId;
    /**
     * Stays true until a response parses successfully. While it is true, onStart shows the loading
     * state and any failure shows the error layout; after that, refreshes leave the current
     * content in place.
     */
    private boolean isFirst = true;
    /**
     * Copied from the bean so requestAmountTypeList can compare it with the id of each entry in
     * the user's amount_type list.
     */
    private String amount_category_id;
    /**
     * Kept in a field so the anonymous button listener in showCreditsDialog can dismiss it.
     */
    CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_credit_details);
        // The extra is required: if it is missing this returns null, the next line throws and the
        // activity never shows.
        mLoanCategoryBean = getIntent().getParcelableExtra("LOANCATEGORYBEAN");
        amount_category_id = mLoanCategoryBean.amount_category_id;
        // intiView runs before intiData because the request callbacks use the scroll view, loading
        // layout and text views it looks up.
        intiView();
        intiDrawable();
        intiData();
    }

    private void intiDrawable() {
        loan_matching_service = getResources().getDrawable(R.drawable.loan_matching_service);
        loan_monthly_interest = getResources().getDrawable(R.drawable.loan_monthly_interest);
        loan_first_interest = getResources().getDrawable(R.drawable.loan_first_interest);
        loan_interest_due = getResources().getDrawable(R.drawable.loan_interest_due);
        loan_day_interest = getResources().getDrawable(R.drawable.loan_day_interest);
        loan_quarter = getResources().getDrawable(R.drawable.loan_quarter);
    }

    private View title_bar;
    private TextView title_name;

    private void intiView() {
        title_bar = findViewById(R.id.loan_credit_title_bar);
        title_name = (TextView) title_bar.findViewById(R.id.title_name);
        title_name.setText(mLoanCategoryBean.name);
        loan_credit_interest_sum = (TextView) findViewById(R.id.loan_credit_interest_sum);
        loan_credit_month_sum_name = (TextView) findViewById(R.id.loan_credit_month_sum_name);
        loan_credit_month_sum = (TextView) findViewById(R.id.loan_credit_month_sum);
        loan_layout = (LinearLayout) findViewById(R.id.loan_layout);
        loan_credit_interest = (TextView) findViewById(R.id.loan_credit_interest);
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.loan_credit_ScrollView);
        mScrollView.setOnRefreshListener(this);
        loan_credit_loadlayout = (LoadingLayout) findViewById(R.id.loan_credit_loadlayout);
        // Tapping the reload text after a failed first load repeats the request; isFirst is still
        // true then, so the loading state is entered again.
        loan_credit_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intiData();
            }
        });
        title_bar.findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.credit_details_buttton).setOnClickListener(this);

    }

    private void intiData() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", mLoanCategoryBean.id);
        // The handler's callbacks run as onStart, then onSuccess or onFailure, then onFinish, so
        // the pull-to-refresh spinner stops whichever way the request ends.
        HttpUtil.post(UrlConstants.LOAN_CATEGORY_INFO, map, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                mScrollView.onRefreshComplete();
                super.onFinish();
            }
            @Override
            public void onStart() {
                // Only the first load, or a reload after it failed, enters the full loading state;
                // a refresh after a successful load calls setOnStopLoading instead.
                if (isFirst)
                    loan_credit_loadlayout.setOnStartLoading(mScrollView);
                else
                    loan_credit_loadlayout.setOnStopLoading(LoanCreditDetailsActivity.this, mScrollView);

                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                        // A response that fails CreateCode.AuthentInfo only shows the bid_fail
                        // toast. Otherwise StringUtils.parseContent gives the object that is read
                        // for result, description and data.
                        if (CreateCode.AuthentInfo(response)) {
                        JSONObject json = StringUtils.parseContent(response);
                        if (json.optString("result").equals("success")) {
                            JSONObject data = json.getJSONObject("data");
                            // Only a category whose name equals this literal shows the term as a
                            // day range from period_days_min/max with the days label. Any other
                            // category shows period_min/max with the months label, e.g. period_min
                            // 1 and period_max 12 display as 1-12.
                            if (data.optString("name").equals("天标")) {
                                loan_credit_month_sum.setText(data.optString("period_days_min") + "-" + data.optString("period_days_max"));
                                loan_credit_month_sum_name.setText("借款期限(天)");
                            } else {
                                loan_credit_month_sum.setText(data.optString("period_min") + "-" + data.optString("period_max"));
                                loan_credit_month_sum_name.setText("借款期限(月)");
                            }
                            // Each range is the two server strings joined by a hyphen, with no
                            // formatting. optString returns an empty string for a missing key, so
                            // a missing bound leaves that side of the hyphen blank.
                            loan_credit_interest_sum.setText(data.optString("loan_amount_min") + "-" + data.optString("loan_amount_max"));

                            loan_credit_interest.setText(data.optString("apr_min") + "-" + data.optString("apr_max"));

							// If repay_type_list is missing this is null, so keys() throws; the
							// catch then shows the parse-error toast and, on a first load, the
							// error layout.
							JSONObject repay_type_list = data.optJSONObject("repay_type_list");
                            // Cleared before refilling so that a refresh doesn't append a second
                            // set of icons.
                            loan_layout.removeAllViews();
							// Icons are added in the JSON object's key order. An id outside 1 to 6
							// adds nothing, and two entries with the same id add that icon twice.
							Iterator<String> it = repay_type_list.keys();
							while (it.hasNext()) {
								String key = it.next();
								 JSONObject	repayType=repay_type_list.getJSONObject(key);
								if (repayType.optString("id").equals("1")) {
									addView(loan_matching_service);
								}else if (repayType.optString("id").equals("2")) {
									addView(loan_quarter);
								}else if (repayType.optString("id").equals("3")) {
									addView(loan_interest_due);
								}else if (repayType.optString("id").equals("4")) {
									addView(loan_monthly_interest);
								}else if (repayType.optString("id").equals("5")) {
									addView(loan_day_interest);
								}else if (repayType.optString("id").equals("6")) {
									addView(loan_first_interest);
								}
							}

                            // Only the first successful load turns the loading state off; later
                            // successes leave the layout as it is.
                            if (isFirst) {
                                isFirst = false;
                                loan_credit_loadlayout.setOnStopLoading(LoanCreditDetailsActivity.this, mScrollView);
                            }

                        } else {
                            ToastUtil.show(json.getString("description"));
                        }
                    } else {
                        ToastUtil.show(R.string.bid_fail);
                    }
                } catch (Exception e) {
                    ToastUtil.show(R.string.remind_data_parse_exception);
                    e.printStackTrace();
                }
                // Any branch above but the parsed success leaves isFirst true: a failed first
                // load shows the error layout with its reload text, as onFailure does.
                if (isFirst) {
                    loan_credit_loadlayout.setOnLoadingError(LoanCreditDetailsActivity.this, mScrollView);
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                // Once a load has succeeded, a network or HTTP error changes nothing on screen
                // here; onFinish still stops the refresh spinner.
                if (isFirst) {
                    loan_credit_loadlayout.setOnLoadingError(LoanCreditDetailsActivity.this, mScrollView);
                }
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Appends an ImageView of a fixed 120x120 with a 50 left margin. These LayoutParams values are
     * raw pixels, not density-scaled.
     */
    private void addView(Drawable icon) {
        ImageView img = new ImageView(this);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(120, 120);
        mParams.setMargins(50, 0, 0, 0);
        img.setLayoutParams(mParams);
        img.setImageDrawable(icon);
        loan_layout.addView(img);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.credit_details_buttton:
                // With no stored login token, login opens and the chain stops; the user must tap
                // the button again after signing in.
                if (StringUtils.isEmpty2(UserConfig.getInstance().getLoginToken(this))) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.show(R.string.remind_login);
                } else {
                    getApprove(mLoanCategoryBean);
                }
                break;
        }
    }

    // 获取用户信息

    private void getApprove(final LoanCategoryBean mLoanCategoryBean) {
        // Posts the login token and walks a fixed order of checks: email, phone, pay password,
        // then real-name status. The first one that fails opens its setup screen and ends the
        // chain. A progress dialog covers the request from onStart to onFinish.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(this));
        HttpUtil.post(UrlConstants.APPROVE, map, new JsonHttpResponseHandler() {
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
                        if (json.optString("result").equals("success")) {
                            JSONObject data = json.getJSONObject("data");
                            Intent mIntent = new Intent();
                            // Whichever setup screen the checks below choose receives
                            // action=bid_buy.
                            mIntent.putExtra("action", "bid_buy");
                            if (StringUtils.isEmpty(data.optString("email"))) { // 判断用户是否绑定了邮箱
                                ToastUtil.show(R.string.remind_bind_email);
                                mIntent.setClass(LoanCreditDetailsActivity.this, EmailBindActivity.class);
                                startActivity(mIntent);
                            } else if (StringUtils.isEmpty(data.optString("phone"))) { // 判断用户是否绑定了手机号
                                ToastUtil.show(R.string.remind_bind_phone);
                                mIntent.setClass(LoanCreditDetailsActivity.this, PhoneBindActivity.class);
                                startActivity(mIntent);
                            } else if (StringUtils.isEmpty(data.optString("paypassword"))) { // 判断用户是否设置了支付密码
                                ToastUtil.show(R.string.remind_set_pay_password);
                                mIntent.setClass(LoanCreditDetailsActivity.this, SettingPaymentActivity.class);
                                startActivity(mIntent);
                            } else if (StringUtils.isEmpty(data.optString("realname_status"))
                                    || "-1".equals(data.optString("realname_status"))) { // 判断用户是否实名认证
                                // Unlike the other checks, an empty or -1 realname_status opens
                                // real-name authentication without a toast.
                                mIntent.setClass(LoanCreditDetailsActivity.this, RealNameAuthActivity.class);
                                startActivity(mIntent);
                            } else {
                                // With every check passed, the amount lookup is a second request
                                // with its own progress dialog.
                                requestAmountTypeList(mLoanCategoryBean);
                            }
                        } else {
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (Exception e) {
                    // Parse errors here are only logged, and a response failing AuthentInfo shows
                    // nothing, so the user gets no message in either case.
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
     * @explain 请求用户额度列表
     */
    public void requestAmountTypeList(final LoanCategoryBean b) {
        // Posts the login token, then scans the returned amount_type array for the entry whose id
        // equals amount_category_id.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(this));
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
                JSONObject json;
                try {
                    if (CreateCode.AuthentInfo(response)) {
                        json = StringUtils.parseContent(response);
                        // Here result only has to contain success, whereas the other two handlers
                        // require an exact match.
                        if (json.optString("result").contains("success")) {
                            json = json.getJSONObject("data");
                            JSONArray json_list = json.getJSONArray("amount_type");
                            for (int i = 0; i < json_list.length(); i++) {
                                JSONObject amountType = (JSONObject) json_list.get(i);
                                // With no matching entry, nothing opens and no message appears.
                                // The loop doesn't stop at a match, so every matching entry acts.
                                if (amount_category_id.equals(amountType.optString("id"))) {
                                    // An amount_total above zero, e.g. 5000, opens the second
                                    // request screen with the bean and use_amount as a string; 0
                                    // or less shows the application dialog instead. A missing or
                                    // non-numeric amount_total makes Double.valueOf throw, which
                                    // lands in the catch and is only logged.
                                    if (Double.valueOf(amountType.optString("amount_total")) > 0) {
                                        String use_amount = amountType.optString("use_amount");
                                        Intent intent = new Intent();
                                        intent.setClass(LoanCreditDetailsActivity.this, LoanSecondRequestActivity.class);
                                        intent.putExtra("LOANCATEGORYBEAN", b);
                                        intent.putExtra("USE_AMOUNT", use_amount);
                                        startActivity(intent);
                                    } else {
                                        showCreditsDialog(b);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed request only shows the generic error toast; onFinish still hides the
                // progress dialog.
                ToastUtil.show(R.string.generic_error);
            }
        });

    }

    private void showCreditsDialog(final LoanCategoryBean b) {
        // Only the confirm button opens the application screen with the same bean; both buttons
        // dismiss the dialog.
        dialog = new CustomDialog(this, getString(R.string.tips), "您当前的额度为0，是否申请？", getString(R.string.cancel), getString(R.string.sure),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (R.id.confirm_btn == v.getId()) {
                            Intent intent = new Intent(LoanCreditDetailsActivity.this, LoanApplicationActivity.class);
                            intent.putExtra("LOANCATEGORYBEAN", b);
                            startActivity(intent);
                            dialog.dismiss();
                        } else if (R.id.cancel_btn == v.getId()) {
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Reruns the same category request. Once a load has succeeded, isFirst is false, so a
        // failed refresh leaves the shown content untouched.
        intiData();
    }
}
