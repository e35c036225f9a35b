/*
 * Shows a paged list of creditor-rights transfer entries from the server, with pull-to-refresh,
 * load-more paging and client-side sorting by amount or apr. The first time the page becomes
 * visible, a pull-down, a load-more request and the reload button all go through
 * getCreditorRightsTransferDate. It posts the page number, turns each returned item into a
 * CreditorRightsTransferBean and puts it in mArrayList, then passes that list to the adapter.
 * Paging state (mPage, mTotalPage), several refresh and sort flags, and the two click counters are
 * shared between the callbacks and the two sort methods. initView must run before any request,
 * because the response callbacks write to the views it looks up.
 */
package com.alritec.shenjindai.fragment.touzi.touzi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.MainActivity;
import com.alritec.shenjindai.activity.touzi.CreditorRightsDetailsActivity;
import com.alritec.shenjindai.adapter.ListCreditorRightsTransferAdapter;
import com.alritec.shenjindai.bean.CreditorRightsTransferBean;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.swipeRefreshLayout.RefreshLayout;
import com.alritec.tool.util.SharedPreUtils;
import com.alritec.tool.util.SinaWeiboUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import multi.image.selector.utils.AutoHideUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own swipe-refresh listener, item click listener and load-more listener; initView
 * registers it with the refresh layout and the adapter.
 */
public class ListCreditorRightsTransferFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The one list behind the screen: cleared on a pull-down load, appended to on load-more, and
     * reordered in place by the two sort methods before being handed to the adapter again.
     */
    private ArrayList<CreditorRightsTransferBean> mArrayList = new ArrayList<CreditorRightsTransferBean>();
    private RecyclerView mListview;
    private ListCreditorRightsTransferAdapter mAdapter;
    private LinearLayout sortHeader, priceColumn, aprColumn;
    private ImageView priceUp;
    private ImageView priceDown;
    private ImageView aprUp;
    private ImageView aprdown;
    private RefreshLayout refreshLayout;
    private TextView transferPrice;
    private TextView lendingRate;
    /**
     * Current 1-based page. It goes up in onLoadMoreRequested, back down when a request fails, and
     * is reset to 1 by a refresh.
     */
    private int mPage;
    /**
     * Taken from data.total_pages on each successful response. It stays 0 until then, so a
     * load-more before the first success goes straight to the end-of-list branch.
     */
    private int mTotalPage;
    /**
     * Set once a load-more has been requested and cleared only by onRefresh. While set, a response
     * re-sorts the merged list and the sort header is not forced visible.
     */
    private boolean onPullUpToRefresh = false;
    private boolean isTransferPriceClicked = false;
    private boolean isLendindRateClicked = false;
    private boolean isOnPullDownToRefresh = false;
    /**
     * True until the first successful response. It decides whether becoming visible starts a load
     * and whether a failure shows the error overlay.
     */
    private boolean isFirst = true;
    private LoadingLayout investment_loadlayout;
    private MainActivity mMa;
    /**
     * Sort click counters: -1 means unsorted, an even value ascending and an odd value descending.
     * Each sort method resets the other column's counter to -1.
     */
    int aprClicks = -1;
    int priceClicks = -1;
    private ImageView creditorRightsTransfer_up;
    private View header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApplication.getInstance().setListCreditorRightsTransferFragment(this);
        // Inflating with a null parent means the root's XML layout params are not applied against
        // the container.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.list_creditorrightstransfer, null);
        initView(view);
        mPage = 1;
        // Requires the host to be MainActivity, or the cast throws ClassCastException; mMa is used
        // for the loading overlay and for starting the detail screen.
        mMa = (MainActivity) getActivity();
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // isFirst is cleared only after a successful response, so if the first load fails, the
            // next time the page becomes visible it is tried again.
            if (isFirst)
                updateCreditorRightsTransferDate();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void initView(ViewGroup view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.blue));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.light_blue));
        // This call replaces the blue scheme set two lines above, so the spinner draws white on
        // the light blue background.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        investment_loadlayout = (LoadingLayout)view.findViewById(R.id.creditorrights_loadlayout);
        sortHeader = (LinearLayout) view.findViewById(R.id.investment_rirht_layout);
        priceColumn = (LinearLayout) view.findViewById(R.id.investment_right_money_layout);
        aprColumn = (LinearLayout) view.findViewById(R.id.investment_right_apr_layout);
        priceUp = (ImageView) view.findViewById(R.id.investment_right_money_up);
        priceDown = (ImageView) view.findViewById(R.id.investment_right_money_down);
        aprUp = (ImageView) view.findViewById(R.id.investment_right_apr_up);
        aprdown = (ImageView) view.findViewById(R.id.investment_right_apr_down);
        transferPrice = (TextView) view.findViewById(R.id.investment_right_money);
        lendingRate = (TextView) view.findViewById(R.id.investment_right_apr);
        creditorRightsTransfer_up = (ImageView) view.findViewById(R.id.creditorRightsTransfer_up);
        mListview = (RecyclerView) view.findViewById(R.id.creditorrightstransferlist_list);
        // getDimension returns pixels as a float; the cast truncates it. The value is used both as
        // the spinner's end offset and as the auto-hide distance.
        int dimenonsion = (int) getResources().getDimension(R.dimen.margin_size_30dp);
        refreshLayout.setProgressViewOffset(false, 50, 150);
        // Overrides the previous call, so the spinner travels from -20 px to the 30dp value.
        refreshLayout.setProgressViewOffset(false, -20, dimenonsion);
        mAdapter = new ListCreditorRightsTransferAdapter(R.layout.item_creditorrightstransfer, mArrayList);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.isFirstOnly(false);
        mListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A load-more page size of 10 matches the epage value sent with each request.
        mAdapter.openLoadMore(10, true);
        AutoHideUtil.applyListViewAutoHide(getActivity(), mListview, mAdapter, sortHeader, creditorRightsTransfer_up, dimenonsion);
        mListview.setAdapter(mAdapter);
        investment_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current mPage with isPullDown true, so whatever is in the list is
                // cleared before the retried page is added.
                getCreditorRightsTransferDate(mPage, "", "", "",true);
            }
        });
    }

    /**
     * Posts a request for one page of ten items. isPullDown decides whether mArrayList is cleared
     * before the new items are appended. The three String parameters are not added to the request.
     */
    private void getCreditorRightsTransferDate(int page, final String account_status, final String borrow_interestrate, final String order, final boolean isPullDown) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        // TreeMap keeps the parameter keys in sorted order when the request is built.
        params.put("epage", "10");
        params.put("page", "" + page);
        HttpUtil.post(UrlConstants.TRANSFER_INDEX, params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the spinner always stops and
                // the load-more footer is reset.
                refreshLayout.setRefreshing(false);
                mAdapter.notifyDataChangedAfterLoadMore(true);
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Items are parsed only when CreateCode.AuthentInfo accepts the response; the
                    // isFirst handling further down still runs either way.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject cons = StringUtils.parseContent(response);
                        // A substring match, so any result text containing "success" is accepted.
                        if (cons.getString("result").contains("success")) {
                            //获取列表数据
                            if (isPullDown)
                                mArrayList.clear();
                            // optInt gives 0 when total_pages is absent, which makes every later
                            // load-more hit the end-of-list branch.
                            mTotalPage = cons.getJSONObject("data").optInt("total_pages");
                            JSONArray jsonArray = cons.getJSONObject("data").getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                CreditorRightsTransferBean bean = new CreditorRightsTransferBean();
                                bean.setTransfer_id(object.optString("id"));
                                bean.setLoan_name(object.optString("loan_name"));
                                bean.setCategory_id(object.optString("category_id"));
                                bean.setBorrow_nid(object.optString("loan_id"));
                                bean.setTransfer_info_url(object.optString("transfer_info_url"));
                                // optDouble gives NaN for a missing or non-numeric apr.
                                // Comparisons with NaN are false, so such an entry is never
                                // swapped while sorting by apr.
                                bean.setBorrow_apr(object.optDouble("apr"));
                                // Kept as text, and orderTransferPrice parses it with
                                // Double.parseDouble on every comparison, so the price sort needs
                                // numeric text here.
                                bean.setAmount(object.optString("amount"));
                                bean.setAmount_money(object.optString("amount_money"));
                                bean.setPeriod(object.optInt("period"));
                                bean.setTotal_period(object.optInt("total_period"));
                                bean.setStatus_name(object.optInt("status"));
                                bean.setVouch_company_name(object.optString("vouch_company_name"));
                                bean.setShare_url(object.optString("share_url"));
                                bean.setShare_title(object.optString("loan_name"));
                                // The default share text adds the share URL after the promotional
                                // sentence; it is replaced below without the URL when the Weibo
                                // app is installed.
                                bean.setShare_content("年化收益率" + object.optString("apr") + "%，安享财富加倍增长，轻轻松松做土豪！" + object.optString("share_url") + " ");
                                bean.setPic(object.optString("pic"));
                                // A new SinaWeiboUtil is created for each item to check whether
                                // the Weibo package is installed.
                                SinaWeiboUtil sina = new SinaWeiboUtil(getActivity());
                                if (sina.checkApkExist("com.sina.weibo")) {
                                    bean.setShare_content("年化收益率" + object.optString("apr") + "%，安享财富加倍增长，轻轻松松做土豪！");
                                }
                                mArrayList.add(bean);
                            }
                            // The sort header is shown on a fresh or refreshed load, but left as
                            // it is once a load-more has happened.
                            if (!onPullUpToRefresh) {
                                sortHeader.setVisibility(View.VISIBLE);
                            }
                            // After a pull-down, both columns' arrows and label colours go back to
                            // unselected, matching the counters reset in onRefresh.
                            if(isOnPullDownToRefresh)
                                resetState();
                            transferPrice.setText("转让价格");
                            lendingRate.setText("借款利率");
                            if (onPullUpToRefresh) {
                                if (isTransferPriceClicked) {
                                    // Loading another page appends unsorted items. Stepping the
                                    // counter back one lets orderTransferPrice step it forward
                                    // again, so the same direction is applied to the whole list.
                                    // For example, priceClicks 1 (descending) becomes 0, then 1 again
                                    // inside the call.
                                    priceClicks = priceClicks - 1;
                                    orderTransferPrice();
                                } else if (isLendindRateClicked) {
                                    // Same as the price case: aprClicks is stepped back so
                                    // orderLendindRate re-applies the current direction to the
                                    // merged list instead of flipping it.
                                    aprClicks = aprClicks - 1;
                                    orderLendindRate();
                                }
                                // Both branches hand the same list to the adapter; this one runs
                                // after any re-sort of the merged pages.
                                mAdapter.setNewData(mArrayList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.setNewData(mArrayList);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Opens load-more again where a failed load closed it.
                            mAdapter.openLoadMore(10, true);
                            // The column click listeners are attached again on each successful
                            // response. Each click sorts first, then records which column is
                            // active and recolours the headers, so a later load-more re-sorts by
                            // that column.
                            priceColumn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderTransferPrice();
                                    isTransferPriceClicked = true;
                                    isLendindRateClicked = false;
                                    isOnPullDownToRefresh = false;
                                    transferPrice.setTextColor(getResources().getColor(R.color.green));
                                    lendingRate.setTextColor(getResources().getColor(R.color.textcolor1));
                                    aprUp.setImageResource(R.drawable.up);
                                    aprdown.setImageResource(R.drawable.down);
                                }
                            });
                            aprColumn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderLendindRate();
                                    isTransferPriceClicked = false;
                                    isLendindRateClicked = true;
                                    isOnPullDownToRefresh = false;
                                    priceUp.setImageResource(R.drawable.up);
                                    priceDown.setImageResource(R.drawable.down);
                                    transferPrice.setTextColor(getResources().getColor(R.color.textcolor1));
                                    lendingRate.setTextColor(getResources().getColor(R.color.green));
                                }
                            });
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stops the loading overlay after the first response that reaches onSuccess,
                // whether or not its content could be parsed.
                if (isFirst) {
                    investment_loadlayout.setOnStopLoading(mMa, mListview);
                    isFirst = false;
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                // The error overlay is shown only on the first load. Later failures close
                // load-more, and a failed load-more gives its page back.
                if (isFirst)
                    investment_loadlayout.setOnLoadingError(mMa, mListview);
                mAdapter.openLoadMore(false);
                if (mPage > 1)
                    mPage--;
            }
        });
    }

    /**
     * Sorts mArrayList in place by apr. aprClicks counts clicks from -1 (unsorted), so the first
     * click gives 0 (ascending) and the next gives 1 (descending), alternating after that.
     * Resetting priceClicks to -1 means the price column's next click starts ascending again.
     */
    private void orderLendindRate() {
        // Example: aprClicks goes from -1 to 0, which selects ascending order.
        aprClicks = aprClicks + 1;
        priceClicks = -1;
        // An exchange sort in O(n²): for each i it compares every later j and swaps when the pair
        // is out of order. Example with apr [8, 6, 10] ascending: i=0, j=1 swaps to [6, 8, 10]; no
        // later pair is out of order, so that is the result.
        for (int i = 0; i < mArrayList.size(); i++) {
            for (int j = i + 1; j < mArrayList.size(); j++) {
                if (aprClicks % 2 == 0) {
                    if (mArrayList.get(i).getBorrow_apr() >
                            mArrayList.get(j).getBorrow_apr()) {
                        Collections.swap(mArrayList, i, j);
                    }
                } else {
                    if (mArrayList.get(i).getBorrow_apr() <
                            mArrayList.get(j).getBorrow_apr()) {
                        Collections.swap(mArrayList, i, j);
                    }
                }
            }
        }
        // The highlighted arrow follows the counter's parity: upslected for ascending,
        // downselected for descending.
        if (aprClicks % 2 == 0) {
            aprUp.setImageResource(R.drawable.upslected);
            aprdown.setImageResource(R.drawable.down);
        } else {
            aprUp.setImageResource(R.drawable.up);
            aprdown.setImageResource(R.drawable.downselected);
        }
        // The adapter is given the reordered list so rows redraw in the new order.
        mAdapter.setNewData(mArrayList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of orderLendindRate for the amount field. priceClicks even means ascending and odd means
     * descending, and aprClicks is reset to -1.
     */
    private void orderTransferPrice() {
        priceClicks = priceClicks + 1;
        aprClicks = -1;
        // The same exchange sort, keyed on the parsed amount. Example, descending (priceClicks 1)
        // with amounts ["100", "300"]: at i=0, j=1, 100 < 300, so they swap to ["300", "100"].
        for (int i = 0; i < mArrayList.size(); i++) {
            for (int j = i + 1; j < mArrayList.size(); j++) {
                if (priceClicks % 2 == 0) {
                    if (Double.parseDouble(mArrayList.get(i).getAmount()) >
                            Double.parseDouble(mArrayList.get(j).getAmount())) {
                        Collections.swap(mArrayList, i, j);
                    }
                } else {
                    if (Double.parseDouble(mArrayList.get(i).getAmount()) <
                            Double.parseDouble(mArrayList.get(j).getAmount())) {
                        Collections.swap(mArrayList, i, j);
                    }
                }
            }
        }
        // Same arrow scheme as the apr sort, applied to the price column's icons.
        if (priceClicks % 2 == 0) {
            priceUp.setImageResource(R.drawable.upslected);
            priceDown.setImageResource(R.drawable.down);
        } else {
            priceUp.setImageResource(R.drawable.up);
            priceDown.setImageResource(R.drawable.downselected);
        }
        mAdapter.setNewData(mArrayList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads page 1 and clears the list first; unlike onRefresh, it leaves the sort counters and
     * flags as they are. It is also what setUserVisibleHint calls on the first visible load.
     */
    public void updateCreditorRightsTransferDate() {
        mPage = 1;
        getCreditorRightsTransferDate(mPage, "", "", "", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AutoHideUtil.ListViewAutoHideTool tool = new AutoHideUtil.ListViewAutoHideTool();
        tool.unRegistTouchListener();
    }

    @Override
    public void onRefresh() {
        // A pull-down drops every sort state, so the refreshed page arrives unsorted and a later
        // load-more does not re-sort it.
        onPullUpToRefresh = false;
        isOnPullDownToRefresh = true;
        isTransferPriceClicked = false;
        isLendindRateClicked = false;
        aprClicks = -1;
        priceClicks = -1;
        mPage = 1;
        // The request starts 1000 ms after the pull; the Handler posts the delayed request to the
        // thread this callback runs on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getCreditorRightsTransferDate(mPage, "", "", "", true);
            }
        }, 1000);
    }

    /**
     * Resets only the visuals: label colours and all four arrows. The counters are reset
     * separately in onRefresh.
     */
    private void resetState() {
        transferPrice.setTextColor(getResources().getColor(R.color.textcolor1));
        lendingRate.setTextColor(getResources().getColor(R.color.textcolor1));
        priceDown.setImageResource(R.drawable.down);
        priceUp.setImageResource(R.drawable.up);
        aprUp.setImageResource(R.drawable.up);
        aprdown.setImageResource(R.drawable.down);
    }

    @Override
    public void onItemClick(View view, int i) {
        Log.i("fragment2", i + "");
        Intent intent = new Intent(getActivity(), CreditorRightsDetailsActivity.class);
        // The clicked position indexes straight into mArrayList, so it relies on the adapter
        // showing the list in mArrayList's current order.
        CreditorRightsTransferBean creditor = mArrayList.get(i);
        if (creditor != null) {
            intent.putExtra("creditorInfo", creditor);
            // Sets the isFromInvestmentDetail flag in shared preferences before the detail screen
            // opens.
            SharedPreUtils.putBoolean("isFromInvestmentDetail", true,getActivity());
            mMa.startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks later responses as load-more ones, so they re-sort by any active column and do not
        // touch the sort header.
        onPullUpToRefresh = true;
        creditorRightsTransfer_up.setImageResource(R.drawable.hui1);
        // Example: with mTotalPage 3 and mPage 3, mPage becomes 4, the check fails and the end
        // footer is shown; mPage stays at 4 until a refresh or a failure lowers it.
        mPage++;
        // mPage is incremented before the check, so a request is made while the new page number
        // is at most mTotalPage. Otherwise load-more is closed and the end footer is added.
        if (mPage <= mTotalPage) {
            mListview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Load-more is opened again before the request, because a failed load closes
                    // it in onFailure.
                    mAdapter.openLoadMore(10, true);
                    getCreditorRightsTransferDate(mPage, "", "", "", false);
                }
            }, 1000);
        } else {
            mListview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Passing false tells the adapter no more data will come, so load-more stops
                    // firing before the end footer is added.
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    // The footer is inflated with the list's parent for layout params but not
                    // attached; addFooterView attaches it. A toast then tells the user there is
                    // nothing more to load.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mListview.getParent(), false);
                    mAdapter.addFooterView(view);
                    ToastUtil.show(R.string.loading_for_more_tips);
                }
            }, 1000);
        }
    }
}
