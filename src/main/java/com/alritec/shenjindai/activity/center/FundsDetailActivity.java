/*
 * Shows the signed-in user's fund breakdown. It posts the login token to the fund-detail endpoint
 * and fills the amount labels from the reply. From the four asset figures it works out each one's
 * share of total assets and draws a pie chart of those shares. Pull-to-refresh and the loading
 * layout's reload text both call the same requestData. The isFirst flag makes only the first
 * successful reply swap the loading layout for the content, and shows the error view only while no
 * reply has yet succeeded.
 */
package com.alritec.shenjindai.activity.center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.util.DoubleUtils;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.view.Piecharts;

import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金详情
 */
public class FundsDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {


    /**
     * Each plain label (yue, dong, dai, li) shows a percentage of total assets, and its "1" twin
     * shows the money amount; yiTextView shows interest already received, which is not part of the
     * total or the chart.
     */
    private TextView yueTextView;
    private TextView yueTextView1;
    private TextView dongTextView;
    private TextView dongTextView1;
    private TextView daiTextView;
    private TextView daiTextView1;
    private TextView liTextView;
    private TextView liTextView1;
    private TextView yiTextView;
    private TextView totalTextView;

    /**
     * Assigned after requestData in onCreate; the HTTP reply is handled in a later callback, by
     * which time this is set.
     */
    Piecharts mChart;

    /**
     * Stays true until the first successful reply, so the loading/error layout switches only
     * happen for the first load.
     */
    private boolean isFirst = true;

    private PullToRefreshScrollView mScrollView;
    private LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_detail);
        // Views must be bound here before requestData, because the response callbacks write into
        // these fields.
        initActionBar();
        requestData();
        mChart = (Piecharts) findViewById(R.id.chart);
    }

    /**
     * 初始化标题栏、控件及按钮
     */
    private void initActionBar() {
        TextView textView = (TextView) findViewById(R.id.title_name);
        textView.setText("资金详情");
        yueTextView = (TextView) findViewById(R.id.tv_fund_can_balance);
        yueTextView1 = (TextView) findViewById(R.id.textView5);
        dongTextView = (TextView) findViewById(R.id.tv_fund_freeze_balance);
        dongTextView1 = (TextView) findViewById(R.id.tv_fund_money_sum0);
        daiTextView = (TextView) findViewById(R.id.tv_fund_freeze);
        daiTextView1 = (TextView) findViewById(R.id.tv_fund_money_su);
        liTextView = (TextView) findViewById(R.id.tv_fund_freezes);
        liTextView1 = (TextView) findViewById(R.id.tv_fund_money_sum1);
        yiTextView = (TextView) findViewById(R.id.tv_fund);
        totalTextView = (TextView) findViewById(R.id.textView2);

        findViewById(R.id.loginactivity_back).setOnClickListener(this);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);

        mScrollView = (PullToRefreshScrollView)findViewById(R.id.sv_fund_detail);
        mScrollView.setOnRefreshListener(this);

        mLoadingLayout = (LoadingLayout)findViewById(R.id.fund_detail_loadlayout);
        // The reload text on the error view retries the same request; isFirst is still true then,
        // so success or failure updates the loading layout again.
        mLoadingLayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        // Puts the layout into its loading state over the scroll view until the first reply
        // succeeds or fails.
        mLoadingLayout.setOnStartLoading(mScrollView);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        TreeMap<String, String> param = new TreeMap<>();
        // The login token is the only parameter; a TreeMap keeps the keys sorted.
        param.put("login_token", UserConfig.getInstance().getLoginToken(this));
        HttpUtil.post(UrlConstants.PERSONAL_FUND_DETAIL, param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // If this check on the raw response fails, nothing is updated and no message
                    // is shown.
                    if(CreateCode.AuthentInfo(response)){
                        JSONObject json = StringUtils.parseContent(response);
                        // Any result value containing "success" counts as success; otherwise the
                        // server's description is shown as a toast.
                        if(json.optString("result").contains("success")) {
                            if(isFirst) {
                                isFirst = false;
                                mLoadingLayout.setOnStopLoading(FundsDetailActivity.this, mScrollView);
                            }
                            // The data field arrives as a JSON string and is parsed a second time
                            // here.
                            JSONObject jo = new JSONObject(json.optString("data"));
                            yueTextView1.setText(StringUtils.getMoneyFormat(jo.optString("balance_amount")));// 余额
                            dongTextView1.setText(StringUtils.getMoneyFormat(jo.optString("freeze_amount"))); // 冻结金额
                            daiTextView1.setText(StringUtils.getMoneyFormat(jo.optString("principal_wait_total")));// 待收本金
                            liTextView1.setText(StringUtils.getMoneyFormat(jo.optString("interest_wait_total")));// 待收利息
                            yiTextView.setText(StringUtils.getMoneyFormat(jo.optString("interest_yes_total")));// 已收利息

                            float[] bilis = new float[4];
                            // Total assets are balance + frozen + principal due + interest due;
                            // received interest is excluded. A missing or non-numeric field makes
                            // optDouble return NaN, so the sum is NaN, the total > 0 test fails,
                            // and the zero branch runs.
                            float total = (float)(jo.optDouble("balance_amount") + jo.optDouble("freeze_amount") + jo.optDouble("principal_wait_total") + jo.optDouble("interest_wait_total")); // 总资产
                            totalTextView.setText(StringUtils.getMoneyFormat(total + ""));
                            // Zero or negative totals skip the division and show 0.00% with a
                            // single grey placeholder slice.
                            if (total > 0) {
                                bilis[0] = (float) DoubleUtils.toDouble(((float)(jo.optDouble("balance_amount")/total) * 100), 2); // 余额比例
                                yueTextView.setText(bilis[0] + "%");
                                bilis[1] = (float) DoubleUtils.toDouble(((float)(jo.optDouble("freeze_amount")/total) * 100), 2); // 冻结金额比例
                                dongTextView.setText(bilis[1] + "%");
                                bilis[2] = (float) DoubleUtils.toDouble(((float)(jo.optDouble("principal_wait_total")/total) * 100), 2); // 待收本金比例
                                daiTextView.setText(bilis[2] + "%");
                                // The last share is 100 minus the other three, so the four labels
                                // always add up to 100. For example, with balance 500, frozen 0,
                                // principal 400 and interest 100, the total is 1000, giving 50, 0
                                // and 40, and this leaves 10.
                                bilis[3] = (float) DoubleUtils.toDouble((100 - bilis[0] - bilis[1] - bilis[2]), 2); // 待收利息比例
                                liTextView.setText(bilis[3] + "%");

                                showChart(mChart, getPieData(4, bilis));
                            } else {
                                yueTextView.setText("0.00%");
                                dongTextView.setText("0.00%");
                                daiTextView.setText("0.00%");
                                liTextView.setText("0.00%");

                                showChart(mChart, getPieData());
                            }
                        }else{
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The base handler is still called after the JSON is handled or fails to parse.
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFinish() {
                // Runs after success and after failure alike, so the pull-to-refresh spinner
                // always stops.
                mScrollView.onRefreshComplete();
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // After a first success, a failed refresh leaves the shown figures in place and
                // does not switch to the error view.
                if(isFirst) {
                    mLoadingLayout.setOnLoadingError(FundsDetailActivity.this, mScrollView);
                }
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Reapplies the full chart setup on every refresh, then replaces the data and replays the
     * one-second animation.
     */
    private void showChart(Piecharts pieChart, PieData pieData) {
        pieChart.setHoleColorTransparent(true);
        pieChart.setHoleRadius(69f);	//中间空洞半径
        pieChart.setTransparentCircleRadius(74f); // 半透明圈
        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        pieChart.setRotationAngle(90);	// 初始旋转角度
        pieChart.setRotationEnabled(true); // 可以手动旋转
        // Slices are drawn as shares of their sum, so the placeholder's single value of 1.0 fills
        // the whole ring.
        pieChart.setUsePercentValues(true);  //显示成百分比
        pieChart.setData(pieData);
        pieChart.animateXY(1000, 1000);  //设置动画
    }

    /**
     *
     * @param count 分成几部分
     * @param billis 各部分所占百分比
     */
    private PieData getPieData(int count, float[] billis) {

        ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容

        for (int i = 0; i < count; i++) {
            xValues.add("");
        }

        ArrayList<Entry> yValues = new ArrayList<Entry>();  //yVals用来表示封装每个饼块的实际数据

        // y轴的集合
        yValues.add(new Entry(billis[0], 0));
        // The x index ties each value to its label and colour position: 0 balance, 1 frozen, 2
        // principal due, 3 interest due, in the same order as bilis.
        yValues.add(new Entry(billis[1], 1));
        yValues.add(new Entry(billis[2], 2));
        yValues.add(new Entry(billis[3], 3));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f); //设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // 饼图的颜色
        colors.add(Color.rgb(153, 226, 196));
        colors.add(Color.rgb(251, 155, 143));
        colors.add(Color.rgb(152, 203, 248));
        colors.add(Color.rgb(249, 243, 169));

        pieDataSet.setColors(colors);
        pieDataSet.setSelectionShift(0f);  //设置选中的饼块向外扩张的尺寸

        return new PieData(xValues, pieDataSet);
    }

    /**
     * Placeholder for a non-positive total: one blank-labelled slice of value 1.0 in grey.
     */
    private PieData getPieData() {

        ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容

        for (int i = 0; i < 1; i++) {
            xValues.add("");
        }

        ArrayList<Entry> yValues = new ArrayList<Entry>();  //yVals用来表示封装每个饼块的实际数据

        // y轴的集合
        yValues.add(new Entry(1.0f, 0));

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f); //设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // 饼图的颜色
        colors.add(Color.rgb(213, 213, 213));

        pieDataSet.setColors(colors);

        pieDataSet.setSelectionShift(0f);  //设置选中的饼块向外扩张的尺寸

        return new PieData(xValues, pieDataSet);
    }



    /**
     * Back closes this screen; the other two buttons open the recharge and withdraw screens on top
     * of it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginactivity_back: // 返回
                finish();
                break;
            case R.id.button1: // 充值
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.button2: // 提现
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
        }
    }

    /**
     * A pull re-runs the same request; onFinish then ends the refresh animation.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        requestData();
    }
}
