/*
 * Shows the details of one loan of the logged-in user and lets them start a normal or an advance
 * repayment. onCreate takes the loan id, statusNumber and list position from the launching intent,
 * binds the views in intiView and then calls intiRequestData. intiRequestData posts the login
 * token and id, then fills the summary, the next-payment box and the repayment-plan list from the
 * answer. Two tabs, loanRecord and loanDetails, switch between the summary block and the plan
 * list; when statusNumber is "1" both stay hidden. A successful return from either repayment
 * screen switches to the plan tab and reloads with status -1, while pull-to-refresh and the reload
 * text on the error view rerun the request unchanged.
 */
package com.alritec.shenjindai.activity.center.wdjk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.home.AdvertisingActivity;
import com.alritec.shenjindai.adapter.LoanRepaymentAdapter;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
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

/**
 * 借款详情
 */
public class MyLoanRepayActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
    private ImageView iv_common_back;
    private View titleBar;
    private TextView title_name;
    private TextView myLoan_borrow_title;
    private TextView myLoan_borrow_number;
    private TextView myLoan_borrow_rate;
    private TextView myLoan_borrow_loan_term;
    private TextView myLoan_borrow_style;
    private TextView myLoan_borrow_time_limit;
    private TextView myLoan_borrow_money;
    private TextView myloan_already_principal;
    /**
     * id is sent with each request and appended to the agreement URL; statusNumber "1" keeps the
     * summary block and the plan list hidden on every tab.
     */
    private String id, statusNumber;
    private PullToRefreshScrollView mScrollView;
    private LoadingLayout mLoadinglayout;
    private LoanRepaymentAdapter mAdapter;
    private ScrollableListView mListView;
    private TextView myloan_loan_interest, myloan_interest_paid, myloan_award_amount, myloan_paid_reward;
    /**
     * True until the first response is fully applied; while true, a failure or a parse error swaps
     * the content for the error view, and after that failures leave the shown data in place.
     */
    private boolean isFirst = true;
    /**
     * Backing list handed to the adapter; it is never replaced, only cleared and refilled in place
     * before refreshData is called.
     */
    private List<LoanRepaymentInfo> listinfo = new ArrayList<LoanRepaymentInfo>();
    private RelativeLayout myloan_transfer_record_relayout, myloan_transfer_details_layout;
    private TextView transfer_record_textView, Purchase_records_textView;
    private int ColoeWhite, ColorGray;
    private TextView myloan_repayment_period, myloan_repayment_amount;// 下一期还款时间，下一期还款金额
    private Button myloan_immediate_repayment, myloan_advance_repayment;// 立即还款,提前还款
    /**
     * Set from each successful response and passed as extras to the repayment screens; they are
     * null until the first answer arrives.
     */
    private String roam_repay_status, period_no, loan_id, borrow_status;// 是否为循环借款，期数，标ID，借款状态
    private View mBorrowDetailView;
    /**
     * One Intent shared by the button handlers; extras put on it by earlier clicks stay on it for
     * later ones.
     */
    private Intent intent = new Intent();
    /**
     * LOAN_REQUEST is used by the advance repayment button and LOAN_ADVANCE_REQUEST by the
     * immediate one; onActivityResult handles both the same way.
     */
    private int LOAN_REQUEST = 3100, LOAN_ADVANCE_REQUEST = 3101;
    /**
     * The field status is never changed here, so it stays 0; only onActivityResult passes -1.
     * refreshStatus records the selected tab (1 summary, 2 plan), and loanPosition is this loan's
     * row in the loan list, read from the "int" extra with 0 as default.
     */
    private int status = 0, refreshStatus = 0, loanPosition = 0;
    private LinearLayout linearLayout1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myloan_borrow_details);
        // The two colours mark the selected and the unselected tab text.
        ColoeWhite = getResources().getColor(R.color.white);
        ColorGray = getResources().getColor(R.color.dark_gray);
        id = getIntent().getStringExtra("id");
        statusNumber = getIntent().getStringExtra("statusNumber");
        loanPosition = getIntent().getIntExtra("int", 0);
        intiView();
        // Must run after intiView because the response handler writes into the views bound there;
        // status is 0, so this first load never updates the loan list screen.
        intiRequestData(status, refreshStatus);
    }

    private void intiView() {
        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        titleBar = findViewById(R.id.myLoan_borrow_title_bar);
        title_name = (TextView) titleBar.findViewById(R.id.title_name);
        title_name.setText(R.string.myloan_loan_details);
        iv_common_back = (ImageView) titleBar.findViewById(R.id.iv_common_back);
        iv_common_back.setOnClickListener(this);
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.myLoan_borrow_scrollView);
        mScrollView.setOnRefreshListener(this);
        mLoadinglayout = (LoadingLayout) findViewById(R.id.myLoan_borrow_loadlayout);
        // The reload text on the error view retries the same request with the current field
        // values.
        mLoadinglayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intiRequestData(status, refreshStatus);
            }
        });
        // setOnStartLoading is called before the first request; the handler later ends it with
        // setOnStopLoading or setOnLoadingError.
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
        myloan_paid_reward = (TextView) findViewById(R.id.myloan_paid_reward);
        mListView = (ScrollableListView) findViewById(R.id.myloan_borrow_listview);
        mAdapter = new LoanRepaymentAdapter(this, listinfo);
        mListView.setAdapter(mAdapter);
        findViewById(R.id.myloan_agreement).setOnClickListener(this);
        myloan_transfer_record_relayout = (RelativeLayout) findViewById(R.id.myloan_transfer_record_relayout);
        myloan_transfer_details_layout = (RelativeLayout) findViewById(R.id.myloan_transfer_details_layout);
        myloan_transfer_record_relayout.setOnClickListener(this);
        myloan_transfer_details_layout.setOnClickListener(this);
        mBorrowDetailView = findViewById(R.id.ll_invest_borrow_detail);
        // statusNumber "1" hides both content blocks from the start, and both tab methods keep
        // them hidden for that value.
        if ("1".equals(statusNumber)) {
            mBorrowDetailView.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        }
        transfer_record_textView = (TextView) findViewById(R.id.transfer_record_textView);
        Purchase_records_textView = (TextView) findViewById(R.id.Purchase_records_textView);
        myloan_repayment_period = (TextView) findViewById(R.id.myloan_repayment_period);
        myloan_repayment_amount = (TextView) findViewById(R.id.myloan_repayment_amount);
        myloan_immediate_repayment = (Button) findViewById(R.id.myloan_immediate_repayment);
        myloan_advance_repayment = (Button) findViewById(R.id.myloan_advance_repayment);
        myloan_immediate_repayment.setOnClickListener(this);
        myloan_advance_repayment.setOnClickListener(this);
    }

    /**
     * The answer is applied asynchronously in the handler below. The status parameter shadows the
     * field, and only -1 lets a finished loan update the list screen.
     */
    private void intiRequestData(int status, int refreshStatus) {
        // TreeMap keeps the parameters sorted by key, so id comes before login_token.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(MyLoanRepayActivity.this));
        map.put("id", id);
        HttpUtil.post(UrlConstants.MYLOAN_LIST_DETAILS, map, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // When CreateCode.AuthentInfo rejects the response, nothing is updated and no
                    // error view is shown; onFinish still ends the pull-to-refresh.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject json = StringUtils.parseContent(response);
                        // A result without "success" shows the server's description in a toast and
                        // leaves the views as they were.
                        if (json.optString("result").contains("success")) {
                            // "data" is read as text and parsed again. If it is not a JSON object,
                            // the JSONException is caught, the rest of the update is skipped and,
                            // before the first load, the error view is shown.
                            JSONObject data = new JSONObject(json.optString("data"));
                            // The advance button is only ever hidden in this screen, never shown
                            // again, so a later response with advance "1" does not bring it back.
                            if (!data.optString("advance").equals("1")) {
                                myloan_advance_repayment.setVisibility(View.GONE);
                            }
                            JSONObject loanInfo = data.optJSONObject("loan_info");
                            JSONObject repayInfo = data.optJSONObject("repay_info");
                            JSONObject repay_total = data.optJSONObject("repay_total");
                            roam_repay_status = data.optString("roam_repay_status");
                            period_no = data.optString("period_no");
                            // loan_id is null when repay_total is missing, and that null is then
                            // sent as the extra to the repayment screens.
                            loan_id = repay_total == null ? null : repay_total.optString("loan_id");
                            // period_no "0" means nothing is left to repay: linearLayout1 is
                            // hidden and the status reads as fully repaid. Only after the
                            // repayment that ends the loan (status -1) does the row at
                            // loanPosition leave the list and the list reload.
                            if ("0".equals(period_no)) {
                                if (status == -1) {
                                    MyApplication.getInstance().getMyLoanListActivity().refreshAdapters(loanPosition);
                                    MyApplication.getInstance().getMyLoanListActivity().refresh();
                                }
                                linearLayout1.setVisibility(View.GONE);
                                ((TextView) MyLoanRepayActivity.this.findViewById(R.id.myLoan_borrow_detail_status)).setText("已还完");
                            }
                            if (loanInfo != null) {
                                myLoan_borrow_title.setText(loanInfo.optString("name"));
                                borrow_status = loanInfo.optString("status");
                                // Next due date and amount are filled only for loan status "6" or
                                // "3" with repay_total present; for any other status the box keeps
                                // its previous text.
                                if ((borrow_status.equals("6") | borrow_status.equals("3")) && repay_total != null) {
                                    myloan_repayment_period.setText(DateUtils.stampToNowDate(repay_total.optString("next_repay_time")));
                                    myloan_repayment_amount.setText(repay_total.optString("next_repay_amount") + "元");
                                }
                                myLoan_borrow_number.setText(loanInfo.optString("serialno"));
                                myLoan_borrow_rate.setText(loanInfo.optString("apr") + "%");
                                // repay_type "5" counts the period in days, every other type in
                                // months; for example period "30" with type "5" shows 30 followed
                                // by the day string.
                                if ("5".equals(loanInfo.optString("repay_type"))) {
                                    myLoan_borrow_loan_term.setText(loanInfo.optString("period") + getString(R.string.common_day));
                                } else {
                                    myLoan_borrow_loan_term.setText(loanInfo.optString("period") + getString(R.string.common_month));
                                }
                                myLoan_borrow_style.setText(loanInfo.optString("repay_type_name"));
                                myLoan_borrow_time_limit.setText(loanInfo.optString("start_date") + "-" + loanInfo.optString("end_date"));
                                // category_type "3" hides advance repayment unless
                                // roam_repay_status is "1"; with "1" the button stays as the
                                // advance flag left it.
                                if ((loanInfo.optString("category_type").equals("3")) && !roam_repay_status.equals("1")) {
                                    myloan_advance_repayment.setVisibility(View.GONE);
                                }
                            }
                            if (repay_total != null) {
                                // Totals go through StringUtils.getDoubleFormat before the
                                // currency suffix is added.
                                myLoan_borrow_money.setText(StringUtils.getDoubleFormat(repay_total.optString("principal_total")) + "元");
                                myloan_loan_interest.setText(StringUtils.getDoubleFormat(repay_total.optString("interest_total")) + "元");
                                myloan_award_amount.setText(StringUtils.getDoubleFormat(repay_total.optString("award_total")) + "元");
                                // Paid principal and interest are first written as raw text, then
                                // overwritten with the formatted value unless the server sent the
                                // text "null", in which case the raw text stays.
                                myloan_already_principal.setText(repay_total.optString("principal_yes") + "元");
                                myloan_interest_paid.setText(repay_total.optString("interest_yes") + "元");
                                if (!repay_total.optString("principal_yes").equals("null")) {
                                    myloan_already_principal.setText(StringUtils.getDoubleFormat(repay_total.optString("principal_yes")) + "元");
                                }
                                if (!repay_total.optString("interest_yes").equals("null")) {
                                    myloan_interest_paid.setText(StringUtils.getDoubleFormat(repay_total.optString("interest_yes")) + "元");
                                }
                                myloan_paid_reward.setText(StringUtils.getDoubleFormat(repay_total.optString("award_yes")) + "元");
                            }
                            if (repayInfo != null) {
                                // The list is cleared only when repay_info is present; without it
                                // the previous plan rows stay and are redrawn unchanged.
                                listinfo.clear();
                                JSONArray repayItems = repayInfo.optJSONArray("items");
                                for (int i = 0; repayItems != null && i < repayItems.length(); i++) {
                                    JSONObject jo = repayItems.optJSONObject(i);
                                    LoanRepaymentInfo info = new LoanRepaymentInfo();
                                    info.setAmount(jo.optString("amount"));
                                    info.setPrincipal_yes(jo.optString("principal_yes"));
                                    info.setInterest_yes(jo.optString("interest_yes"));
                                    info.setStatus_name(jo.optString("status_name"));
                                    info.setRepay_time(jo.optString("repay_time"));
                                    info.setLate_day(jo.optString("late_day"));
                                    info.setPeriod_no(jo.optString("period_no"));
                                    // Each item whose status_name is "已还款" sets the static
                                    // MyLaonAdvanceRepaymentActivity.size to its index plus one,
                                    // so the last such item wins: items 0 and 1 paid and item 2
                                    // open give size 2. With no paid item, size keeps its earlier
                                    // value.
                                    if (jo.optString("status_name").equals("已还款")) {
                                        MyLaonAdvanceRepaymentActivity.size = i + 1;
                                    }
                                    listinfo.add(info);
                                }
                            }
                            mAdapter.refreshData();
                            // Only the first successful load calls setOnStopLoading; later
                            // refreshes just update the views.
                            if (isFirst) {
                                isFirst = false;
                                mLoadinglayout.setOnStopLoading(MyLoanRepayActivity.this, mScrollView);
                            }
                        } else {
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Before the first load a parse error shows the error view; afterwards the
                    // screen keeps earlier values, some possibly overwritten by steps that ran
                    // before the failure.
                    if (isFirst) {
                        mLoadinglayout.setOnLoadingError(MyLoanRepayActivity.this, mScrollView);
                    }
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFinish() {
                // Called once the request ends, whether it succeeded or failed, so the
                // pull-to-refresh indicator is released either way.
                mScrollView.onRefreshComplete();
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // After the first load, a network failure leaves the shown data as it is.
                if (isFirst) {
                    mLoadinglayout.setOnLoadingError(MyLoanRepayActivity.this, mScrollView);
                }
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.myloan_immediate_repayment:
                // period_no and loan_id come from the last response, so a click before it arrives
                // passes null.
                intent.putExtra("period_no", period_no);
                intent.putExtra("loan_id", loan_id);
                intent.setClass(this, MyLaonRepaymentActivity.class);
                startActivityForResult(intent, LOAN_ADVANCE_REQUEST);
                break;
            case R.id.myloan_agreement:// 借款协议
                // Replaces the shared intent; the repayment buttons then reuse this new instance,
                // carrying its action and url extras along.
                intent = new Intent(MyLoanRepayActivity.this, AdvertisingActivity.class);
                intent.putExtra("action", "borrowAgreement");
                // The agreement URL is the fixed prefix with the loan id appended.
                intent.putExtra("url", UrlConstants.AGREEMENT_BORROW + id);
                startActivity(intent);
                break;
            case R.id.myloan_transfer_record_relayout:// 借款记录
                loanRecord();
                break;
            case R.id.myloan_transfer_details_layout:// 还款明细
                loanDetails();
                break;
            case R.id.myloan_advance_repayment:
                intent.putExtra("period_no", period_no);
                intent.putExtra("loan_id", loan_id);
                intent.setClass(this, MyLaonAdvanceRepaymentActivity.class);
                startActivityForResult(intent, LOAN_REQUEST);
                break;
        }
    }

    // 借款记录
    private void loanRecord() {
        // refreshStatus 1 marks the summary tab; the left button gets the pressed background and
        // the right one goes transparent.
        refreshStatus = 1;
        myloan_transfer_record_relayout.setBackgroundResource(R.drawable.shape_blue_btn_left_press);
        myloan_transfer_details_layout.setBackgroundResource(R.color.transparent);
        // The summary is shown and the plan list hidden, unless statusNumber is "1", which keeps
        // both hidden.
        if ("1".equals(statusNumber)) {
            mBorrowDetailView.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else {
            mBorrowDetailView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        transfer_record_textView.setTextColor(ColoeWhite);
        Purchase_records_textView.setTextColor(ColorGray);
    }

    // 还款明细
    private void loanDetails() {
        // refreshStatus 2 marks the plan tab; the right button gets the pressed background and the
        // left one goes transparent.
        refreshStatus = 2;
        myloan_transfer_details_layout.setBackgroundResource(R.drawable.shape_blue_btn_right_press);
        myloan_transfer_record_relayout.setBackgroundResource(R.color.transparent);
        // The plan list is shown and the summary hidden, again unless statusNumber is "1".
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
        // Both repayment screens lead to the same step on RESULT_OK: switch to the plan tab, then
        // reload with status -1 so the handler can update the loan list screen; any other result
        // code leaves this screen untouched.
        if (requestCode == LOAN_ADVANCE_REQUEST) {
            if (resultCode == RESULT_OK) {
                loanDetails();
                intiRequestData(-1, refreshStatus);
            }
        }
        if (requestCode == LOAN_REQUEST) {
            if (resultCode == RESULT_OK) {
                loanDetails();
                intiRequestData(-1, refreshStatus);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-to-refresh reloads with the field status, which stays 0, so it never triggers the
        // loan list update.
        intiRequestData(status, refreshStatus);
    }

}
