/*
 * Drives the second step of a loan application: it fetches the form limits and option lists for
 * the chosen loan category, builds the spinners and hints from them, checks the user's input and
 * opens the third step. The start is onCreate, then initView, then initData. The form data comes
 * back to getLoanApplicationSecond, which calls updateUI. In modify mode it then calls
 * getModifyLoanApplicationInfo, whose updateLoanInfo prefills the form. The spinner and switch
 * listeners, and verifyData, write each accepted choice into the LoanSubBean held on
 * MyApplication, which initData replaces with a fresh one. The repay type spinner, the month/day
 * switch and the period spinner drive each other: a repay type with id "5" means day-based
 * periods, and any other id means month-based ones.
 */
package com.alritec.shenjindai.activity.jiekuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.SpinnerMenuAdapter;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.shenjindai.bean.LoanCategoryBean;
import com.alritec.shenjindai.bean.LoanModifyBean;
import com.alritec.shenjindai.bean.LoanModifyinfo;
import com.alritec.shenjindai.bean.LoanSecondRequestBean;
import com.alritec.shenjindai.bean.LoanSubBean;
import com.alritec.shenjindai.bean.PivotBean;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.ProgressDialogBar;
import com.alritec.tool.view.SwitchButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 第二步：借款申请
public class LoanSecondRequestActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LoanSecondRequestActivity.class.getSimpleName();
    private ProgressDialogBar progressDialogBar;

    /**
     * Parcelable read from the "LOANCATEGORYBEAN" extra. Its id keys the form request, its
     * categorynumber keys the modify request, and nid and amount_category_id decide roam mode. It
     * is passed on unchanged to the third step.
     */
    private LoanCategoryBean mLoanCategoryBean;

    /**
     * Filled only by getModifyLoanApplicationInfo, so it stays null unless modify mode loaded it.
     * It is still passed as an extra to the third step either way.
     */
    private LoanModifyBean mLoanModifyBean;
    private LoadingLayout investment_loadlayout;

    private TextView mTvLoanName;
    private View mViewSecondStep, mSvAppliactionFormContainer;
    private EditText mEtAmount, mEtApr, mEtBorrowingRewardRatio;
    private Spinner mSpHighestAmount,//最高投资金额
            mSpLowestAmount;//最低投资金额


    /**
     * True until the first onSuccess of the form request. It limits the loading-layout switch to
     * the first load. It also limits error display to failures before that first success, so later
     * reloads do not replace the form.
     */
    private boolean isFirst = true;
    /**
     * Taken from the server's cardinality field. It is shown in the amount hint, and verifyData
     * requires the amount to be an exact multiple of it. A value of 0 turns that check off.
     */
    private int MULTILPLE = 0;//借款金额的倍数
    // 修改借款
    private boolean mModifyLoan = false;
    /**
     * Set in initView when the category is "roam" or amount_category_id is "4". Roam mode swaps
     * the lowest and highest investment spinners for the minimum transfer units field. It also
     * changes which checks verifyData and updateLoanInfo run.
     */
    private boolean isRoam = false;

    private View mAmountUnitsContainer;// 最小转让份数
    private EditText mEtMinimumTransferAmountUnits;// 最小转让份数
    private SwitchButton mSbtnDeadlineType, //借款期限类型（月|天）
            mSbtnBorrowingRewardRatio;//奖励比例 
    private TextView mTvDeadlineType;//借款期限类型（月|天）

    private ArrayList<PivotBean> mRepayTypeLists;
    private ArrayList<PivotBean> mBorrowDeadlineDayLists;
    private SpinnerMenuAdapter mRaiseDeadlineAdapter,// 募资期限
            mBorrowDeadlineMonthAdapter,//借款期限（月）
            mBorrowDeadlineDayAdapter,//借款期限（天）
            mHighestAmountAdapter,//最高投资金额
            mLowestAmountAdapter;//最低投资金额

    /**
     * Mirrors of the ids chosen in the highest and lowest amount spinners, kept as strings for the
     * comparison in onClick. Both stay null in roam mode, because those spinners never get
     * listeners there.
     */
    private String sp_highest_amount;//最高投资金额
    private String sp_lowest_amount;//最低投资金额
    /**
     * Available credit passed in as "USE_AMOUNT". verifyData parses it as a double and caps the
     * loan amount with it.
     */
    private String mUseAmount;
    private LoanSecondRequestBean mLoanSecondRequestBean;
    /**
     * Image entries collected from loan_info.loan_pic in modify mode and exposed through getList.
     * Each successful modify request appends to it without clearing it first.
     */
    private List<LoanModifyinfo> listLoanModify = new ArrayList<LoanModifyinfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with the application object, where other screens can reach it.
        MyApplication.getInstance().setLoanSecondRequestActivity(this);
        setContentView(R.layout.activity_loansecondrequest);
        mLoanCategoryBean = this.getIntent().getParcelableExtra("LOANCATEGORYBEAN");
        // The LOANCATEGORYBEAN extra must be present. A modifyLoan of MODIFYLOAN makes this screen
        // prefill from the existing loan once the form options are loaded.
        if (LoanCategoryBean.MODIFYLOAN == mLoanCategoryBean.modifyLoan) {
            // 修改借款
            mModifyLoan = true;
        }
        // 可用信用额度
        mUseAmount = this.getIntent().getStringExtra("USE_AMOUNT");
        // initView must run before initData, because initData attaches a watcher to mEtApr and
        // starts the request whose callbacks use every view found here.
        initView();
        initData();

    }

    private void initView() {
        mTvLoanName = (TextView) findViewById(R.id.tv_loan_name);

        mEtAmount = (EditText) findViewById(R.id.et_amount);
        mEtApr = (EditText) findViewById(R.id.et_apr);

        mSpRepayType = (Spinner) findViewById(R.id.sp_repaytype);
        mSpBorrowDeadline = (Spinner) findViewById(R.id.sp_borrow_deadline);
        mSpRaiseDeadline = (Spinner) findViewById(R.id.sp_raiseDeadline);
        mSpHighestAmount = (Spinner) findViewById(R.id.sp_highest_amount);
        mSpLowestAmount = (Spinner) findViewById(R.id.sp_lowest_amount);

        mTvDeadlineType = (TextView) findViewById(R.id.tv_deadLineType);
        mSbtnDeadlineType = (SwitchButton) findViewById(R.id.sbtn_dedlinetype);
        mEtBorrowingRewardRatio = (EditText) findViewById(R.id.et_borrowing_reward_ratio);
        mSbtnBorrowingRewardRatio = (SwitchButton) findViewById(R.id.sbtn_borrowing_reward_ratio);

        // Roam mode is chosen here, before any data arrives. So the layout shows the transfer
        // units field and hides the investment amount rows from the start.
        if ("roam".equals(mLoanCategoryBean.nid) || "4".equals(mLoanCategoryBean.amount_category_id)
                ) {
            isRoam = true;
            mAmountUnitsContainer = findViewById(R.id.ll_minimum_transfer_amount_units_container);
            mAmountUnitsContainer.setVisibility(View.VISIBLE);
            mEtMinimumTransferAmountUnits = (EditText) findViewById(R.id.et_minimum_transfer_amount_units);

            findViewById(R.id.ll_lowest_container).setVisibility(View.GONE);
            findViewById(R.id.view_lowest_divide_line).setVisibility(View.GONE);
            findViewById(R.id.ll_highest_container).setVisibility(View.GONE);
        }

        findViewById(R.id.loginactivity_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        mViewSecondStep = findViewById(R.id.tv_secondstep);
        mSvAppliactionFormContainer = findViewById(R.id.sv_appliaction_form_container);
        investment_loadlayout = (LoadingLayout) findViewById(R.id.investment_loadlayout);
        // The reload text from the loading layout re-runs the whole form request. That request
        // then rebuilds the spinners and, in modify mode, refetches the loan.
        investment_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoanApplicationSecond();
            }
        });
    }

    private void initData() {
        // Registration is undone in onDestroy. The register and unregister calls are paired across
        // the activity's lifetime.
        EventBus.getDefault().register(this);

        mEtApr.addTextChangedListener(mTwApr);

        // A new LoanSubBean is created before the first request, so values from an earlier
        // application do not leak into this one. Every listener and verifyData write into this
        // shared object.
        MyApplication.getInstance().mLoanSubBean = new LoanSubBean();
        getLoanApplicationSecond();

    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(getString(R.string.loading));
    }

    @Override
    public void showProgressDialog(String msg) {
        // The dialog is created lazily once and reused. Later calls only update its message and
        // show it again.
        if (progressDialogBar == null) {
            progressDialogBar = ProgressDialogBar.createDialog(this);
        }
        progressDialogBar.setProgressMsg(msg);
        progressDialogBar.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialogBar != null && progressDialogBar.isShowing()) {
            progressDialogBar.dismiss();
        }
    }

    // 获取待修改的借款信息
    private void getModifyLoanApplicationInfo() {
        // TreeMap keeps the request parameters in key order. Here the only key is loan_id, set
        // from the category's categorynumber.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("loan_id", mLoanCategoryBean.categorynumber);
        Log.d("loan_id", "--=" + mLoanCategoryBean.categorynumber);
        // Runs only after the form data has loaded, because updateLoanInfo selects positions in
        // adapters that updateUI builds. The progress dialog is shown in onStart and hidden in
        // onFinish.
        HttpUtil.post(UrlConstants.MYLOAN_INFO, map, new JsonHttpResponseHandler() {
            public void onFinish() {
                hideProgressDialog();
                super.onFinish();
            }

            public void onStart() {
                showProgressDialog();
                super.onStart();
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The response is used only when CreateCode.AuthentInfo accepts it. Otherwise
                    // nothing is parsed and the form stays as it is.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject json = StringUtils.parseContent(response);
                        if (json.get("result").equals("success")) {
                            JSONObject joData = json.optJSONObject("data");
                            mLoanModifyBean = LoanModifyBean.parseData(joData.optJSONObject("loan_info"));

                            JSONObject loan_info = joData.optJSONObject("loan_info");
                            // loan_pic is read as an array only when its string form is not empty,
                            // per StringUtils.isEmpty2. Each element adds one LoanModifyinfo
                            // carrying just its imgurl.
                            if (!StringUtils.isEmpty2(loan_info.optString("loan_pic"))) {
                                JSONArray loan_pic = loan_info.optJSONArray("loan_pic");

                                if (loan_pic.length() != 0) {
                                    for (int i = 0; i < loan_pic.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) loan_pic.get(i);
                                        LoanModifyinfo loanModifyinfo = new LoanModifyinfo();
                                        loanModifyinfo.setImgurl(jsonObject.optString("imgurl"));
                                        listLoanModify.add(loanModifyinfo);
                                    }
                                }

                            }
                            // Prefilling happens only on a "success" result. Any other result
                            // shows the server's description as a toast instead.
                            updateLoanInfo();
                        } else {
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                super.onSuccess(statusCode, headers, response);
            }
        });
    }

    // 获取借款申请第二步数据
    private void getLoanApplicationSecond() {
        // The category id is the only parameter. The server returns the limits, option lists and
        // name that updateUI renders.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", mLoanCategoryBean.id);

        HttpUtil.post(UrlConstants.LOAN_APPLICATION_SECOND, map, new JsonHttpResponseHandler() {
            public void onFinish() {
                super.onFinish();
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Before the first success, a failure switches the loading layout to its error
                // state over the form container. After that, failures only fall through to the
                // default handler.
                if (isFirst) {
                    investment_loadlayout.setOnLoadingError(LoanSecondRequestActivity.this, mSvAppliactionFormContainer);
                }
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject json = StringUtils.parseContent(response);
                        if (json.get("result").equals("success")) {
                            JSONObject joData = json.optJSONObject("data");

                            mLoanSecondRequestBean = LoanSecondRequestBean.parseData(joData);
                            // parseInt needs cardinality to be an integer string. For example
                            // "100" gives MULTILPLE 100, so verifyData accepts an amount of 1500
                            // and rejects 1550.
                            MULTILPLE = Integer.parseInt(mLoanSecondRequestBean.cardinality);
                            // The spinners must be built before the modify request starts.
                            // updateLoanInfo only selects positions in these adapters; it never
                            // builds them.
                            updateUI();

                            // 修改借款
                            if (mModifyLoan) {
                                // The loan being edited is recorded on the shared submit bean, so
                                // later steps submit against that loan_id.
                                MyApplication.getInstance().mLoanSubBean.loan_id = mLoanCategoryBean.categorynumber;
                                getModifyLoanApplicationInfo();
                            }

                        } else {
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The form is revealed on the first onSuccess even if the result was not
                // "success". The flag is then cleared, so reloads never run this step again.
                if (isFirst) {
                    mViewSecondStep.setVisibility(View.VISIBLE);
                    investment_loadlayout.setOnStopLoading(LoanSecondRequestActivity.this, mSvAppliactionFormContainer);
                    isFirst = false;
                }

                super.onSuccess(statusCode, headers, response);
            }
        });
    }

    // 用待修改的借款信息填充表单
    private void updateLoanInfo() {
        // The amount and APR are set directly as text. The APR text still passes through mTwApr,
        // which trims it to two decimals.
        mEtAmount.setText(mLoanModifyBean.amount);// 标的金额
        mEtApr.setText(mLoanModifyBean.apr);// 投标利率

        // 还款类型
        mRepayTypeLists = (ArrayList<PivotBean>) mLoanSecondRequestBean.getRepayTypeList();
        int index = 0;
        for (PivotBean pivotBean : mRepayTypeLists) {
            if (mLoanModifyBean.repay_type.equals(pivotBean.id)) {
                // Selecting a repay type fires mRepayTypeOnItemSelectedListener. That listener
                // sets the month/day switch and attaches the matching period adapter, and the
                // delayed period selection below depends on both.
                mSpRepayType.setSelection(index);
                break;
            }
            index++;
        }

        // 借款期限
        mSpBorrowDeadline.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, a stored period of 6 with period_min 3 in month mode selects
                // position 3, which is the "6" entry of the list 3, 4, 5, 6, and so on.
                int period = Integer.parseInt(mLoanModifyBean.period);
                // The position is counted from the start of the attached list: period_min for
                // months, period_days_min for days.
                mSpBorrowDeadline.setSelection(period - Integer.parseInt(mSbtnDeadlineType.isChecked()
                        ? mLoanSecondRequestBean.period_min : mLoanSecondRequestBean.period_days_min));
            }
        }, 100);

        // 募资期限
        int validate = Integer.parseInt(mLoanModifyBean.validate);
        // As with the period, the position is counted from validate_min.
        mSpRaiseDeadline.setSelection(validate - Integer.parseInt(mLoanSecondRequestBean.validate_min));


        // The investment amount spinners exist only outside roam mode. In roam mode their adapters
        // are never created, so this branch must be skipped.
        if (!isRoam) {
            // 最高投资金额
            if (!StringUtils.isEmpty(mLoanModifyBean.tender_amount_max)) {
                ArrayList<PivotBean> mHighestAmountLists = (ArrayList<PivotBean>) mLoanSecondRequestBean.getHighestAmountLists(this);
                // The stored maximum is cut at its first "." to match the integer ids in the list;
                // for example "5000.00" becomes "5000". This needs a "." in the value, because
                // indexOf returns -1 otherwise.
                String amountMax = mLoanModifyBean.tender_amount_max.substring(0, mLoanModifyBean.tender_amount_max.indexOf("."));
                index = 0;
                for (PivotBean pivotBean : mHighestAmountLists) {
                    if (pivotBean.id.equals(amountMax)) {
                        mSpHighestAmount.setSelection(index);
                        break;
                    }
                    index++;
                }
            } else {
                // With no stored maximum, the last entry of the highest amount list is selected.
                mSpHighestAmount.setSelection(mHighestAmountAdapter.getCount() - 1);
            }

            // 最低投资金额
            if (!StringUtils.isEmpty(mLoanModifyBean.tender_amount_min)) {
                ArrayList<PivotBean> mLowestAmountLists = (ArrayList<PivotBean>) mLoanSecondRequestBean.getLowestAmountLists(this);
                // The stored minimum is cut at its "." in the same way as the maximum, for example
                // "100.00" becomes "100", before matching ids in the lowest amount list.
                String amountMin = mLoanModifyBean.tender_amount_min.substring(0, mLoanModifyBean.tender_amount_min.indexOf("."));
                index = 0;
                for (PivotBean pivotBean : mLowestAmountLists) {
                    if (pivotBean.id.equals(amountMin)) {
                        mSpLowestAmount.setSelection(index);
                        break;
                    }
                    index++;
                }
            } else {
                // With no stored minimum, the last entry of the lowest amount list is selected.
                mSpLowestAmount.setSelection(mLowestAmountAdapter.getCount() - 1);
            }
        }
        if (isRoam) {
            // 最小转让份数
            mEtMinimumTransferAmountUnits.setText(mLoanModifyBean.roam_amount);
        }


        // 奖励比例
        if ("2".equals(mLoanModifyBean.award_status)) {
            // The switch must be checked before the text is set. Its listener clears the field and
            // sets status "2", so reversing these two lines would erase the prefilled ratio.
            mSbtnBorrowingRewardRatio.setChecked(true);
            mEtBorrowingRewardRatio.setText(mLoanModifyBean.award_proportion);
        }
    }

    private void updateUI() {
        // The hints are filled from the server limits. The amount hint also shows MULTILPLE, so
        // cardinality must already be parsed before this runs.
        mTvLoanName.setText(mLoanSecondRequestBean.name);
        mEtAmount.setHint(getString(R.string.fmd_loan_application_money,
                mLoanSecondRequestBean.loan_amount_min, mLoanSecondRequestBean.loan_amount_max, MULTILPLE));
        mEtApr.setHint(getString(R.string.fmd_loan_application_apr,
                mLoanSecondRequestBean.apr_min, mLoanSecondRequestBean.apr_max));

        // 还款类型
        mRepayTypeLists = (ArrayList<PivotBean>) mLoanSecondRequestBean.getRepayTypeList();

        // The listener is set before the adapter. So the first selection made when the adapter is
        // attached reaches it, and that selection attaches the first period adapter.
        mSpRepayType.setOnItemSelectedListener(mRepayTypeOnItemSelectedListener);
        SpinnerMenuAdapter mRepayTypeAdapter = new SpinnerMenuAdapter(this, mRepayTypeLists);
        mSpRepayType.setAdapter(mRepayTypeAdapter);

        // Builds one entry per whole day from validate_min to validate_max inclusive, with the
        // number as id. For example, min 5 and max 10 give six entries with ids "5" to "10".
        ArrayList<PivotBean> mRaiseDeadlineLists = new ArrayList<PivotBean>();
        int min = Integer.parseInt(mLoanSecondRequestBean.validate_min);
        int max = Integer.parseInt(mLoanSecondRequestBean.validate_max);
        String unitDay = getString(R.string.common_day);
        for (int i = min; i <= max; i++) {
            PivotBean pivotBean = new PivotBean();
            pivotBean.id = i + "";
            pivotBean.name = i + unitDay;
            mRaiseDeadlineLists.add(pivotBean);
        }
        // 募资期限
        mSpRaiseDeadline.setOnItemSelectedListener(mRaiseDeadlineOnItemSelectedListener);
        mRaiseDeadlineAdapter = new SpinnerMenuAdapter(this, mRaiseDeadlineLists);
        mSpRaiseDeadline.setAdapter(mRaiseDeadlineAdapter);

        // The highest and lowest adapters and listeners exist only outside roam mode.
        // updateLoanInfo and onClick rely on that same split.
        if (!isRoam) {
            // 最高投资金额
            ArrayList<PivotBean> mHighestAmountLists = (ArrayList<PivotBean>) mLoanSecondRequestBean.getHighestAmountLists(this);
            mSpHighestAmount.setOnItemSelectedListener(mHighestAmountOnItemSelectedListener);
            mHighestAmountAdapter = new SpinnerMenuAdapter(this, mHighestAmountLists);
            mSpHighestAmount.setAdapter(mHighestAmountAdapter);

            // 最低投资金额
            ArrayList<PivotBean> mLowestAmountLists = (ArrayList<PivotBean>) mLoanSecondRequestBean.getLowestAmountLists(this);
            mSpLowestAmount.setOnItemSelectedListener(mLowestAmountOnItemSelectedListener);
            mLowestAmountAdapter = new SpinnerMenuAdapter(this, mLowestAmountLists);
            mSpLowestAmount.setAdapter(mLowestAmountAdapter);
        }


        // 借款期限类型（月）
        ArrayList<PivotBean> mBorrowDeadlineMonthLists = new ArrayList<PivotBean>();
        // Month entries run from period_min to period_max inclusive, with the number as id. The
        // switch's month position indexes into this list.
        int periodmin = Integer.parseInt(mLoanSecondRequestBean.period_min);
        int periodmax = Integer.parseInt(mLoanSecondRequestBean.period_max);
        String unitMonth = getString(R.string.common_month);
        for (int i = periodmin; i <= periodmax; i++) {
            PivotBean pivotBean = new PivotBean();
            pivotBean.id = i + "";
            pivotBean.name = i + unitMonth;
            mBorrowDeadlineMonthLists.add(pivotBean);
        }

        // Only stored here. mSpBorrowDeadline gets this adapter, or the day adapter, from the
        // repay type listener, never directly from updateUI.
        mBorrowDeadlineMonthAdapter = new SpinnerMenuAdapter(this,
                mBorrowDeadlineMonthLists);

        // 借款日期类型（天）
        mBorrowDeadlineDayLists = new ArrayList<PivotBean>();
        // Day entries run from period_days_min to period_days_max inclusive, and share the day
        // unit string with the raise deadline list.
        int periodDaymin = Integer.parseInt(mLoanSecondRequestBean.period_days_min);
        int periodDaymax = Integer.parseInt(mLoanSecondRequestBean.period_days_max);
        for (int i = periodDaymin; i <= periodDaymax; i++) {
            PivotBean pivotBean = new PivotBean();
            pivotBean.id = i + "";
            pivotBean.name = i + unitDay;
            mBorrowDeadlineDayLists.add(pivotBean);
        }
        mBorrowDeadlineDayAdapter = new SpinnerMenuAdapter(this,
                mBorrowDeadlineDayLists);

        // The same listener serves both period lists. It reads the switch to know which adapter
        // the selected position belongs to.
        mSpBorrowDeadline.setOnItemSelectedListener(mBorrowDeadlineDayOnItemSelectedListener);

        // 检测类型
        boolean tmpTypeByDay = false;
        boolean tmpTypeByMoth = false;
        for (PivotBean pivotBean : mRepayTypeLists) {
            if ("5".equals(pivotBean.id)) {
                tmpTypeByDay = true;
            } else {
                tmpTypeByMoth = true;
            }
            if (tmpTypeByDay && tmpTypeByMoth) {
                break;
            }
        }
        // The switch is live only when both kinds of repay type exist. Otherwise the switch and
        // its label are hidden, and the repay type listener alone sets the switch state that picks
        // the period list.
        if (tmpTypeByDay && tmpTypeByMoth) {
            mSbtnDeadlineType.setOnCheckedChangeListener(mOnDeadlineTypeCheckChangeListener);
        } else {
            mSbtnDeadlineType.setVisibility(View.GONE);
            mTvDeadlineType.setVisibility(View.GONE);
        }

        // Attached after the data loads, because the listener reads the reward limits from
        // mLoanSecondRequestBean.
        mSbtnBorrowingRewardRatio.setOnCheckedChangeListener(mOnBorrowingRewardRatioCheckChangeListener);
    }

    // 验证填写借款信息
    private boolean verifyData() {
        // Validates the fields in a fixed order: amount, then APR, then roam units, then reward
        // ratio. Each field is checked only when the fields before it passed. Some failures set
        // isOk and fall through, and others return false at once.
        boolean isOk = true;
        // Each accepted value is written into the shared LoanSubBean as it passes. A later failure
        // leaves earlier values in place for the next attempt.
        MyApplication.getInstance().mLoanSubBean.id = mLoanCategoryBean.id;

        // 标的金额
        String inputInvestBorrowBalance = mEtAmount.getText().toString().trim();
        if (StringUtils.isEmpty(inputInvestBorrowBalance)) {
            ToastUtil.show(R.string.loan_amount_noempty);
            mEtAmount.requestFocus();
            mSvAppliactionFormContainer.findFocus();

            isOk = false;

        } else {
            // The amount, minimum and maximum are parsed as doubles. The entered text must be
            // numeric, or parseDouble throws.
            double etInvestBorrowBalance = Double.parseDouble(inputInvestBorrowBalance);
            double loanAmountMin = Double.parseDouble(mLoanSecondRequestBean.loan_amount_min);
            double loanAmountMax = Double.parseDouble(mLoanSecondRequestBean.loan_amount_max);


            if (loanAmountMin > etInvestBorrowBalance) {
                ToastUtil.show(getString(R.string.loan_amount_less_than, loanAmountMin));

                isOk = false;
            } else if (loanAmountMax < etInvestBorrowBalance) {
                ToastUtil.show(getString(R.string.loan_amount_higher_than, loanAmountMax));

                isOk = false;
            } else if (MULTILPLE != 0 && Double.parseDouble(inputInvestBorrowBalance) % MULTILPLE != 0) {
                ToastUtil.show(getString(R.string.input_money_fifty_multiple, MULTILPLE));
                mEtAmount.requestFocus();
                mSvAppliactionFormContainer.findFocus();
                isOk = false;
            } else {
                // When the "panduan" extra is true, the existing loan amount is added to the
                // available credit. For example, 5000 already borrowed plus 3000 available allows
                // up to 8000. This branch reads mLoanModifyBean, so it needs the modify data to
                // have loaded.
                if (this.getIntent().getBooleanExtra("panduan", false)) {
                    if (Double.parseDouble(mLoanModifyBean.amount)
                            + Double.parseDouble(mUseAmount) < Double
                            .parseDouble(mEtAmount.getText().toString())) {
                        ToastUtil.show("您的信用额度不足，请先申请");
                        return false;
                    }
                } else {
                    // Without the extra, the amount may not exceed the available credit alone. For
                    // example, with 3000 available, 3500 is rejected.
                    if (Double.parseDouble(mUseAmount) < Double
                            .parseDouble(mEtAmount.getText().toString())) {
                        ToastUtil.show("您的信用额度不足，请先申请");
                        return false;
                    }
                }


                // The amount is stored only after the range, multiple and credit checks all pass.
                MyApplication.getInstance().mLoanSubBean.amount = inputInvestBorrowBalance;

                // 借款利率
                String inputApr = mEtApr.getText().toString().trim();
                if (StringUtils.isEmpty(inputApr)) {
                    ToastUtil.show(R.string.loan_apr_noempty);
                    mEtApr.requestFocus();
                    isOk = false;
                } else {

                    // The APR must lie within apr_min and apr_max inclusive. It is stored only
                    // when it does.
                    double etApr = Double.parseDouble(inputApr);
                    double loanAprMin = Double.parseDouble(mLoanSecondRequestBean.apr_min);
                    double loanAprMax = Double.parseDouble(mLoanSecondRequestBean.apr_max);
                    if (loanAprMin > etApr) {
                        ToastUtil.show(getString(R.string.loan_apr_less_than, loanAprMin));
                        isOk = false;
                    } else if (loanAprMax < etApr) {
                        ToastUtil.show(getString(R.string.loan_apr_higher_than, loanAprMax));
                        isOk = false;
                    } else {
                        MyApplication.getInstance().mLoanSubBean.apr = inputApr;
                        // 漫游标
                        if (isRoam) {
                            String minTransAmountUnits = mEtMinimumTransferAmountUnits.getText().toString().trim();
                            if (StringUtils.isEmpty(minTransAmountUnits)) {
                                ToastUtil.show(getString(R.string.mintransamountunits_noempty));

                                return false;
                            }
                            // The transfer unit may not exceed the amount and must divide it
                            // exactly. For example, an amount of 10000 with units of 500 passes,
                            // while units of 300 leave 100 and are rejected.
                            double etMinTransAmountUnits = Double.parseDouble(minTransAmountUnits);
                            if (etMinTransAmountUnits > etInvestBorrowBalance) {
                                ToastUtil.show(getString(R.string.mintransamountunitLessThanloanamount));

                                return false;
                            }

                            if (etInvestBorrowBalance % etMinTransAmountUnits != 0) {
                                ToastUtil.show(getString(R.string.mintransamountunitdivisiblebyborrowings));

                                return false;
                            } else {
                                MyApplication.getInstance().mLoanSubBean.roam_amount = minTransAmountUnits;
                            }
                        }

                        // The reward ratio is checked only while its switch is on. With the switch
                        // off, award_status was already set to "-1" by the switch listener.
                        if (mSbtnBorrowingRewardRatio.isChecked()) {
                            String inputBorrowingRewardRatio = mEtBorrowingRewardRatio.getText().toString().trim();

                            if (StringUtils.isEmpty(inputBorrowingRewardRatio)) {
                                ToastUtil.show(R.string.loan_borrowRewardRatio_noempty);
                                mEtBorrowingRewardRatio.requestFocus();
                                isOk = false;
                            } else {
                                // The reward ratio is bounded by award_proportion_min and
                                // award_proportion_max inclusive. It is stored only when it lies
                                // between them.
                                double etBorrowingRewardRatio = Double.parseDouble(inputBorrowingRewardRatio);
                                double loanBorrowingRewardRatioMin = Double.parseDouble(mLoanSecondRequestBean.award_proportion_min);
                                double loanBorrowingRewardRatioMax = Double.parseDouble(mLoanSecondRequestBean.award_proportion_max);
                                if (loanBorrowingRewardRatioMin > etBorrowingRewardRatio) {
                                    ToastUtil.show(getString(R.string.loan_borrowRewardRatio_less_than, loanBorrowingRewardRatioMin));
                                    isOk = false;
                                } else if (loanBorrowingRewardRatioMax < etBorrowingRewardRatio) {
                                    ToastUtil.show(getString(R.string.loan_borrowRewardRatio_higher_than, loanBorrowingRewardRatioMax));
                                    isOk = false;
                                } else {
                                    MyApplication.getInstance().mLoanSubBean.award_proportion = inputBorrowingRewardRatio;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isOk;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginactivity_back) {
            finish();
        } else if (v.getId() == R.id.btn_next) {
            // The lowest and highest comparison runs only when a lowest id was chosen and the
            // highest id is not "0". In roam mode both mirrors are null, so control goes straight
            // to verifyData.
            if (!StringUtils.isEmpty(sp_lowest_amount) && !"0".equals(sp_highest_amount)) {
                double drlowest_amount = Double.valueOf(sp_lowest_amount);
                double drhighest_amount = Double.valueOf(sp_highest_amount);
                // A lowest amount above the highest one blocks the step before verifyData runs. So
                // in that case none of the text fields are checked or stored.
                if (drlowest_amount > drhighest_amount) {
                    ToastUtil.show("最低投资金额不能大于最高投资金额");
                } else if (verifyData()) {
                    // Both beans go to the third step. The loan modify bean is null when the form
                    // was not opened in modify mode.
                    Intent i = new Intent(this, LoanThirdRequestActivity.class);
                    i.putExtra("LOANCATEGORYBEAN", mLoanCategoryBean);
                    i.putExtra("LOANMODIFYBEAN", mLoanModifyBean);
                    startActivity(i);
                }
            } else if (verifyData()) {
                Intent i = new Intent(this, LoanThirdRequestActivity.class);
                i.putExtra("LOANCATEGORYBEAN", mLoanCategoryBean);
                i.putExtra("LOANMODIFYBEAN", mLoanModifyBean);
                startActivity(i);
            }
        }
    }

    // 借款利率文本改变事件：小数点后最多保留两位
    private TextWatcher mTwApr = new TextWatcher() {
        // oldText holds the text as it was before each change. newText is declared beside it.
        private String oldText = null;
        private String newText = null;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            oldText = s.toString();
        }

        // Keeps at most two digits after the decimal point by deleting the extra characters. For
        // example, "3.456" has its point at index 1, so the character at index 4 is removed,
        // giving "3.45".
        @Override
        public void afterTextChanged(Editable s) {
            boolean hasPoint = false;
            int hasPointPosition = -1;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if ('.' == c) {
                    hasPointPosition = i;
                    hasPoint = true;
                    // A lone "." is cleared, so the field never holds just a point.
                    if (s.length() == 1) {
                        s.clear();
                    }
                }
                // Characters more than two places after the point are deleted one by one while the
                // loop still runs. Each deletion shortens s, and the loop bound s.length() is
                // re-read on every pass.
                if (hasPoint && i > hasPointPosition + 2) {
                    s.delete(i, i + 1);
                }
            }
        }
    };

    // 最高投资金额
    private AdapterView.OnItemSelectedListener mHighestAmountOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The chosen id is stored on the shared submit bean and mirrored into
            // sp_highest_amount, which onClick compares against the lowest amount.
            MyApplication.getInstance().mLoanSubBean.tender_amount_max = mHighestAmountAdapter.getItem(position).id;
            sp_highest_amount = MyApplication.getInstance().mLoanSubBean.tender_amount_max;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // 最低投资金额
    private AdapterView.OnItemSelectedListener mLowestAmountOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The chosen id is stored on the shared submit bean and mirrored into sp_lowest_amount
            // for the comparison in onClick.
            MyApplication.getInstance().mLoanSubBean.tender_amount_min = mLowestAmountAdapter.getItem(position).id;
            sp_lowest_amount = MyApplication.getInstance().mLoanSubBean.tender_amount_min;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // 借款期限
    private Spinner mSpBorrowDeadline;

    // 募资期限
    private Spinner mSpRaiseDeadline;
    private AdapterView.OnItemSelectedListener mRaiseDeadlineOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The raise deadline id is the number of days itself, because updateUI uses each day
            // count as its entry's id.
            MyApplication.getInstance().mLoanSubBean.validate = mRaiseDeadlineAdapter.getItem(position).id;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // 借款期限（月|天）
    private AdapterView.OnItemSelectedListener mBorrowDeadlineDayOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The switch state tells which adapter the position refers to: checked means the month
            // list, unchecked the day list. It also sets period_type and the label. So the switch
            // must already match the attached adapter, which the repay type listener ensures by
            // setting both together.
            if (mSbtnDeadlineType.isChecked()) {
                MyApplication.getInstance().mLoanSubBean.period_type = "month";
                MyApplication.getInstance().mLoanSubBean.period = mBorrowDeadlineMonthAdapter.getItem(position).id;

                mTvDeadlineType.setText(R.string.bymonth);
            } else {
                MyApplication.getInstance().mLoanSubBean.period_type = "day";
                MyApplication.getInstance().mLoanSubBean.period = mBorrowDeadlineDayAdapter.getItem(position).id;

                mTvDeadlineType.setText(R.string.byday);

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // 借款期限类型：开关（月|天）
    private CompoundButton.OnCheckedChangeListener mOnDeadlineTypeCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Toggling the switch selects the first repay type of the matching kind. That
            // selection fires the repay type listener, which swaps the period list. When that
            // listener sets the switch for the type the user picked, the type stays selected.
            PivotBean selected = (PivotBean) mSpRepayType.getSelectedItem();
            // Returns when the switch already matches the selected repay type (checked with a
            // non-"5" id, or unchecked with "5"). For example, after the repay listener picks id
            // "5" and unchecks the switch, this returns instead of changing the selection again.
            if (selected != null && isChecked != "5".equals(selected.id)) {
                return;
            }
            if (mRepayTypeLists != null) {
                int index = 0;
                boolean isExist = false;
                // Selects the first repay type of the requested kind. Doing so fires the repay
                // type listener, which swaps the period adapter.
                for (PivotBean pivotBean : mRepayTypeLists) {
                    boolean decide;
                    if (isChecked) {   // month
                        decide = !"5".equals(pivotBean.id);
                    } else {  // day
                        decide = "5".equals(pivotBean.id);
                    }
                    if (decide) {
                        isExist = true;
                        mSpRepayType.setSelection(index);
                        break;
                    }
                    index++;
                }
                // When no repay type of the requested kind exists, the switch is flipped back on a
                // later loop pass through post rather than inside this callback, and a toast
                // explains why.
                if (!isExist) {
                    if (isChecked) {
                        mSbtnDeadlineType.post(new Runnable() {
                            @Override
                            public void run() {
                                mSbtnDeadlineType.setChecked(false);
                            }
                        });
                        ToastUtil.show(getString(R.string.no_exist_month_repayment));
                    } else {
                        mSbtnDeadlineType.post(new Runnable() {
                            @Override
                            public void run() {
                                mSbtnDeadlineType.setChecked(true);
                            }
                        });
                        ToastUtil.show(getString(R.string.no_exist_day_repayment));
                    }
                }
            }
        }
    };

    // 奖励比例开关
    private CompoundButton.OnCheckedChangeListener mOnBorrowingRewardRatioCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Toggling always clears the ratio field. So a value must be written after setChecked,
            // as updateLoanInfo does, to survive.
            mEtBorrowingRewardRatio.setEnabled(isChecked);
            mEtBorrowingRewardRatio.setText("");
            if (isChecked) {
                MyApplication.getInstance().mLoanSubBean.award_status = "2";
                // The enabled hint shows the reward bounds from the form data, which verifyData
                // also enforces.
                mEtBorrowingRewardRatio.setHint(getString(R.string.fmd_loan_application_reward_ratio,
                        mLoanSecondRequestBean.award_proportion_min, mLoanSecondRequestBean.award_proportion_max));
            } else {
                mEtBorrowingRewardRatio.setHint(R.string.no_borrowing_reward_ratio);
                MyApplication.getInstance().mLoanSubBean.award_status = "-1";
            }
        }
    };

    /**
     * With the greenrobot EventBus used here, a method named onEventMainThread receives posted
     * EventObject instances on the main thread. This screen closes when the third step posts
     * "thirdactivity_submit_ok".
     */
    public void onEventMainThread(EventObject object) {
        if (object != null && "thirdactivity_submit_ok".equals(object.getAction())) {
            finish();
        }
    }

    // 还款方式
    private Spinner mSpRepayType;

    /**
     * This listener is the one place that attaches a period adapter. Id "5" gets the day list and
     * the unchecked switch; any other id gets the month list and the checked switch. Attaching a
     * new adapter makes the period spinner report a fresh selection from that list.
     */
    private AdapterView.OnItemSelectedListener mRepayTypeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The position indexes mRepayTypeLists directly. That list is the same one passed to
            // the spinner's adapter in updateUI.
            PivotBean pivotBean = mRepayTypeLists.get(position);
            if ("5".equals(pivotBean.id)) {
                // 天
                mSbtnDeadlineType.setChecked(false);
                mSpBorrowDeadline.setAdapter(mBorrowDeadlineDayAdapter);
            } else {
                // 月
                mSbtnDeadlineType.setChecked(true);
                mSpBorrowDeadline.setAdapter(mBorrowDeadlineMonthAdapter);

            }
            MyApplication.getInstance().mLoanSubBean.repay_type = pivotBean.id;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initData. After this the finished
        // activity no longer receives submit events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns the live list of image entries collected in modify mode, not a copy. It is empty
     * unless getModifyLoanApplicationInfo found pictures.
     */
    public List<LoanModifyinfo> getList() {
        return listLoanModify;
    }


}
