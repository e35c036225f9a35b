/*
 * Shows the signed-in user's account figures (interest_award, total_amount, balance_amount)
 * fetched from the personal-center endpoint, and opens the account screens when its rows and
 * buttons are tapped. The login token decides what is visible: onResume and the EventBus
 * subscribers switch between the no-login layout and the figures, and each path that has a token
 * ends in requestData. isFirst is shared by onResume and the response handler. It stays true until
 * one load succeeds, and while it is true a failed load shows the LoadingLayout's reload text,
 * which calls requestData again. The overlay views tyj, tyjpic, tyj_back and tyj_cancel belong to
 * the host MainActivity's layout, not to this fragment's view.
 */
package com.alritec.shenjindai.fragment.center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.center.FundsDetailActivity;
import com.alritec.shenjindai.activity.center.RechargeActivity;
import com.alritec.shenjindai.activity.center.SafeActivity;
import com.alritec.shenjindai.activity.center.SettingActivity;
import com.alritec.shenjindai.activity.center.TradeRecordActivity;
import com.alritec.shenjindai.activity.center.WithdrawActivity;
import com.alritec.shenjindai.activity.center.login.LoginActivity;
import com.alritec.shenjindai.activity.center.tuiguang.MyPromotionActivity;
import com.alritec.shenjindai.activity.center.user.UserInfoActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.activity.center.wdxm.MyProjectActivity;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.swipeRefreshLayout.RefreshLayout;
import com.alritec.tool.util.SharedPreUtils;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import java.util.TreeMap;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private RefreshLayout mRefreshLayout;
    private TextView mTvIntrest, mTvIntrest1, mTvMoneySum, mTvMoneySum1, mTvCanBalance;
    private View tyj;
    private LoadingLayout mLoadlayout;
    private MainActivity mActivity;
    private View mNoLoginlayout;
    private ImageView tyjpic, tyj_back, tyj_cancel;
    /**
     * Last balance_amount read by requestData, sent to WithdrawActivity as the "num" extra; it
     * stays 0 until a load succeeds.
     */
    private double balance = 0;
    /**
     * True until the first successful load. While it is true, onResume starts the loading
     * animation instead of stopping it, and every failure path switches to the reload view.
     */
    private boolean isFirst = true;
    private TextView safeState;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_personal_center1, container, false);
        initView(view);
        // Registered with the first view and unregistered in onDestroy, so a recreated view keeps
        // the one registration. Because the subscriber is sticky, the last posted EventObject is
        // delivered during this call, after the views are found.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every EventObject, as onEventMainThread does. Here loginIn and loginIns are matched
     * against getName but loginOut against getAction, so an event reaches a branch only through
     * the field that branch checks.
     */
    @Subscribe(sticky = true)
    public void onEventfresh(EventObject eventObject) {
        if ("loginIn".equals(eventObject.getName())) {
            loginIn();
        }
        if ("loginIns".equals(eventObject.getName())) {
            Log.i("referesh", "????????????????");
            requestData();

        }
        if ("loginOut".equals(eventObject.getAction())) {

            loginOut();
        }
    }

    /**
     * 初始化View
     *
     * @param view
     */
    private void initView(View view) {
        view.findViewById(R.id.imageView1).setOnClickListener(this);
        view.findViewById(R.id.linearLayouts).setOnClickListener(this);
        view.findViewById(R.id.relativeLayout2).setOnClickListener(this);
        view.findViewById(R.id.relativeLayout3).setOnClickListener(this);
        view.findViewById(R.id.relativeLayout4).setOnClickListener(this);
        view.findViewById(R.id.relativeLayout5).setOnClickListener(this);
        view.findViewById(R.id.relativeLayout6).setOnClickListener(this);
        view.findViewById(R.id.relativeLayout7).setOnClickListener(this);

        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.accountfragment_list); // 获取RefreshLayout控件
        // Looked up in the activity's view tree rather than in the inflated fragment view, so
        // these ids must already exist in MainActivity's layout when onCreateView runs.
        tyj_back = (ImageView) getActivity().findViewById(R.id.tyj_pic);
        tyj_back.setOnClickListener(this);
        tyj_cancel = (ImageView) getActivity().findViewById(R.id.tyj_cancel);
        tyj_cancel.setOnClickListener(this);
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
        // The later setColorSchemeColors call with the white resource replaces this one; only the
        // last call decides the spinner colour.
        mRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources()
                .getColor(R.color.light_blue));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));

        mTvIntrest = ((TextView) view.findViewById(R.id.textView2));
        mTvIntrest1 = ((TextView) view.findViewById(R.id.textView0));
        mTvMoneySum = ((TextView) view.findViewById(R.id.textView6));
        mTvMoneySum1 = ((TextView) view.findViewById(R.id.textView8));
        mTvCanBalance = ((TextView) view.findViewById(R.id.text2));
        view.findViewById(R.id.button2).setOnClickListener(this);
        view.findViewById(R.id.button1).setOnClickListener(this);
        mLoadlayout = (LoadingLayout) view.findViewById(R.id.personal_fragment_loadlayout);
        // The reload text is the only way back from the error view on a first load, because
        // onResume is not called again until the fragment resumes.
        mLoadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
        tyj = getActivity().findViewById(R.id.tyj_layout);
        tyjpic = (ImageView) getActivity().findViewById(R.id.tyj);
        mNoLoginlayout = view.findViewById(R.id.myfragment_no_login_layout);
        mNoLoginlayout.setOnClickListener(this);
        tyjpic.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so coming back from recharge, withdraw or login
        // fetches the figures again. An empty token shows only the no-login layout and sends no
        // request.
        if (StringUtils.isEmpty(UserConfig.getInstance().getLoginToken(getActivity()))) {// 没有登录
            mLoadlayout.setVisibility(View.GONE);
            mNoLoginlayout.setVisibility(View.VISIBLE);
        } else {
            // 加载动画
            mNoLoginlayout.setVisibility(View.INVISIBLE);
            if (isFirst) {
                mLoadlayout.setOnStartLoading(mRefreshLayout);
            } else {
                mLoadlayout.setOnStopLoading(mActivity, mRefreshLayout);
            }
            requestData();
        }
        super.onResume();
    }

    /**
     * Runs on the main thread for any EventObject and logs each one; only the
     * refreshMyAccoumtMoney action triggers a new fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventObject object) {
        LogUtils.e("刷新我的余额");
        if (object != null && "refreshMyAccoumtMoney".equals(object.getAction())) {
            // 刷新我的余额
            requestData();
        }
    }

    // 我的.请求数据
    public void requestData() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(mActivity));
        HttpUtil.post(UrlConstants.PERSONAL_CENTER_MAIN, map, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                try {
                    // When CreateCode.AuthentInfo rejects the response, no view is updated;
                    // onFinish still stops the refresh indicator.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject json = StringUtils.parseContent(response);
                        //上下拉刷新会走到success
                        if (json.optString("result").contains("success")) {
                            JSONObject jo = new JSONObject(json.optString("data"));
                            // The formatted amount is split into whole part and cents for two text
                            // views. Dropping the last three characters keeps the whole part and
                            // the last two characters keep the cents, so "1,234.56" becomes
                            // "1,234" and "56". The string needs at least three characters.
                            String s = StringUtils.getMoneyFormat(jo.optString("interest_award"));
                            mTvIntrest.setText(s.substring(0, s.length() - 3));
                            mTvIntrest1.setText(s.substring(s.length() - 2));
                            s = StringUtils.getMoneyFormat(jo.optString("total_amount"));
                            mTvMoneySum.setText(s.substring(0, s.length() - 3));
                            mTvMoneySum1.setText(s.substring(s.length() - 2));
                            mTvCanBalance.setText(StringUtils.getMoneyFormat(jo.optString("balance_amount")));
                            // optDouble gives NaN when the key is missing or not numeric, and the
                            // withdraw screen then receives that value.
                            balance = jo.optDouble("balance_amount");
                            // The only place isFirst is cleared, so it is cleared only by a
                            // response that passes both checks.
                            if (isFirst) {
                                isFirst = false;
                                mLoadlayout.setOnStopLoading(mActivity, mRefreshLayout);
                            }
                        } else {
                            ToastUtil.show(json.optString("description"));
                            // A refused first load, such as a stale token, offers the reload.
                            if (isFirst) {
                                mLoadlayout.setOnLoadingError(mActivity, mRefreshLayout);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed data field on the first load shows the reload view; on later
                    // loads the previous figures stay on screen.
                    if (isFirst) {
                        mLoadlayout.setOnLoadingError(mActivity, mRefreshLayout);
                    }
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, response);
            }

            // Called after both success and failure, so a pull-to-refresh gesture always ends
            // here.
            public void onFinish() {
                mRefreshLayout.setRefreshing(false);
                super.onFinish();
            }

            public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable, org.json.JSONObject errorResponse) {
                if (isFirst) {
                    mLoadlayout.setOnLoadingError(mActivity, mRefreshLayout);
                }
                mRefreshLayout.setRefreshing(false);
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }

        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView1:
                // 点击头像
                mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.relativeLayout2:
                // 点击帐号信息
                mActivity.startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.relativeLayout3:
                // 点击交易记录
                mActivity.startActivity(new Intent(mActivity, TradeRecordActivity.class));
                break;
            case R.id.button1:
                // 充值
                mActivity.startActivity(new Intent(mActivity, RechargeActivity.class));
                break;
            case R.id.button2:
                // 提现
                Intent intents = new Intent(mActivity, WithdrawActivity.class);
                intents.putExtra("num", balance);
                mActivity.startActivity(intents);
                break;
            case R.id.relativeLayout4:
                // 我的项目
                mActivity.startActivity(new Intent(mActivity, MyProjectActivity.class));
                break;
            case R.id.myfragment_no_login_layout:
                // 未登入状态下
                mActivity.startActivityForResult(new Intent(mActivity, LoginActivity.class), 0);
                break;
            case R.id.linearLayouts:
                mActivity.startActivity(new Intent(mActivity, FundsDetailActivity.class));
                break;
            case R.id.relativeLayout6:
                mActivity.startActivity(new Intent(mActivity, SafeActivity.class));
                break;
            case R.id.relativeLayout7:
                mActivity.startActivity(new Intent(mActivity, MyPromotionActivity.class));
                break;
            case R.id.relativeLayout5:
                mActivity.startActivity(new Intent(mActivity, MyLoanListActivity.class));
                break;
            case R.id.tyj:
                // mViewPager is a static field of MainActivity. Page 0 is selected with smooth
                // scrolling, and then the overlay is hidden.
                MainActivity.mViewPager.setCurrentItem(0,true);
                tyj.setVisibility(View.GONE);
            case R.id.tyj_cancel:
                tyj.setVisibility(View.GONE);
            default:
                break;
        }
    }

    /**
     * Resets the figures to zero placeholders in the same split shape, whole part and two-digit
     * cents. It also clears isFromInvestmentDetail, so the next loginIn can show the overlay
     * again.
     */
    public void loginOut() {
        mNoLoginlayout.setVisibility(View.VISIBLE);


        SharedPreUtils.putBoolean("isFromInvestmentDetail", false, getActivity());
        tyj.setVisibility(View.GONE);

        mTvIntrest.setText("0");
        mTvIntrest1.setText("00");
        mTvMoneySum.setText("0");
        mTvMoneySum1.setText("00");
        mTvCanBalance.setText("0.00");

    }

    public void loginIn() {
        mNoLoginlayout.setVisibility(View.INVISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        // The overlay appears only when showTyj is set (default false) and isFromInvestmentDetail
        // is not set. A false isFromInvestmentDetail, for example after loginOut, together with a
        // true showTyj makes it visible.
        if (!SharedPreUtils.getBoolean("isFromInvestmentDetail", getActivity()) && SharedPreUtils.getBoolean("showTyj", false, getActivity())) {
            tyj.setVisibility(View.VISIBLE);
        }
        requestData();

    }

    public void onRefresh() {
        // The fetch starts 1000 ms later on the refresh layout's handler. The spinner keeps
        // showing until onFinish or onFailure turns it off.
        mRefreshLayout.postDelayed(new Runnable() {
            public void run() {
                requestData();
            }
        }, 1000);
    }

}
