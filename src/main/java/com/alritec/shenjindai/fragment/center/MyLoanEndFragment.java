/*
 * Shows the tab of the user's loans requested with status 3, paged into a pull-to-refresh list.
 * The first request goes out when the tab first becomes visible or the reload text is tapped.
 * Pull-down or refresh() reloads page 1 and replaces the list, while pull-up fetches the next page
 * up to total_pages and appends. isFirst links the loading layout to the first completed response.
 * Tapping a row shows a failure toast for four status codes and otherwise opens
 * MyLoanRepayedActivity with the loan id.
 */
package com.alritec.shenjindai.fragment.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanRepayedActivity;
import com.alritec.shenjindai.adapter.MyLoanEndAdapter;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的借款->已结束界面
 */

public class MyLoanEndFragment extends Fragment implements AdapterView.OnItemClickListener ,
        PullToRefreshBase.OnRefreshListener2<ListView>{

    private MyLoanEndAdapter adapter;
    /**
     * Root view inflated in onCreateView; intiView finds every child widget through it.
     */
    private View view;
    private MyLoanListActivity mActivity;
    /**
     * The adapter is built on this same list instance, so it shows changes made here once
     * notifyDataSetChanged runs. Page 1 replaces the contents and later pages append.
     */
    private List<MyLoanListInfo> listBean = new ArrayList<>();
    private LoadingLayout mLoadingLayout;
    private int mPage = 1;
    private PullToRefreshListView mRefreshListView;
    /**
     * Stays true until a response completes the first load. It gates the visibility trigger, the
     * reload click and the first-load error and stop handling.
     */
    private boolean isFirst = true;

    // 数据请求参数
    private int page = 1;
    /**
     * Page size sent as "epage". The page field above is the 1-based page number sent with it.
     */
    private int epage = 10;
    /**
     * Sent as "status"; this tab asks for status 3.
     */
    private int statusNumber = 3;

    /**
     * Copied from the last successful response and zero before that. Pull-up requests only while
     * page stays within it.
     */
    private int total_pages;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_myloan_no_examine, null);
        // This cast throws unless the host is MyLoanListActivity. mActivity is also the Intent context
        // and is passed to the loading layout.
        mActivity = (MyLoanListActivity) getActivity();
        intiView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Sends the first request when the tab becomes visible. Once isFirst is false, later
        // visits send nothing.
        if (isVisibleToUser && isFirst) {
            requestPageData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void intiView() {
        mLoadingLayout = (LoadingLayout) view.findViewById(R.id.myloan_examine_loadlayout);
        mLoadingLayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirst) {
                    requestPageData();
                }
            }
        });
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.myloan_examine_listview);
        // Puts the loading layout in its loading state until the first response stops it or shows
        // the error view.
        mLoadingLayout.setOnStartLoading(mRefreshListView);
        adapter = new MyLoanEndAdapter(getActivity(), listBean);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setOnRefreshListener(this);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which fetches the next page.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setOnItemClickListener(this);
    }

    private void requestPageData() {
        // The TreeMap orders the parameters by key: epage, login_token, page, status.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(getActivity()));
        map.put("page", String.valueOf(page));
        map.put("epage", String.valueOf(epage));
        map.put("status", String.valueOf(statusNumber));
        HttpUtil.post(UrlConstants.MYLOAN_LIST, map, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Before the first completed load, a failure swaps in the error view. After that
                // it ends the refresh animation, and a failed pull-up gives its page back.
                if (isFirst) {
                    mLoadingLayout.setOnLoadingError(mActivity, mRefreshListView);
                }
                // Example: a pull-up that moved page from 2 to 3 fails, so page returns to 2 and
                // the next pull-up retries 3.
                if (page > 1) {
                    page--;
                }
                mRefreshListView.onRefreshComplete();
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                try {
                    // When AuthentInfo is false nothing is parsed, but control still reaches the
                    // isFirst block below.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject content = StringUtils.parseContent(response);
                        // A response with zero pages empties the list, stops the loader and
                        // returns. isFirst is left unchanged.
                        total_pages = content.getJSONObject("data").getInt("total_pages");
                        if (total_pages == 0) {
                            ToastUtil.show(R.string.remind_no_data);
                            listBean.clear();
                            adapter.notifyDataSetChanged();
                            mLoadingLayout.setOnStopLoading(mActivity, mRefreshListView);
                            return;
                        }
                        // Any other result shows the server's description and leaves the list
                        // unchanged.
                        if (content.get("result").equals("success")) {
                            if (page == 1)
                                listBean.clear();
                            JSONArray loans = content.getJSONObject("data").getJSONArray("items");
                            // Every item is kept, unlike the status-"3" filter in
                            // MyLoanBorrowmentFragment, and no toast appears when the page adds
                            // none.
                            for (int i = 0; i < loans.length(); i++) {
                                MyLoanListInfo bean = new MyLoanListInfo();
                                JSONObject object = (JSONObject) loans.get(i);
                                bean.setId(object.optString("id"));//编号
                                bean.setName(object.optString("name"));
                                bean.setStatus_name(object.optString("status_name"));
                                bean.setStatus(object.optString("status"));
                                bean.setAmount(object.optString("amount"));
                                bean.setAdd_time(object.optString("add_time"));
                                // interest_yes goes through StringUtils.getDoubleFormat before it
                                // is stored; the other fields are stored as raw strings.
                                bean.setInterest_yes(StringUtils.getDoubleFormat(object.optString("interest_yes")));
                                bean.setPic(object.optString("pic"));
                                listBean.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(content.optString("description"));
                        }
                    }
                } catch (Exception e) {
                    // A parse error is printed. Before the first completed load it shows the error
                    // view, so that reloading stays possible; after that it is ignored.
                    e.printStackTrace();
                    if (isFirst) {
                        mLoadingLayout.setOnLoadingError(mActivity, mRefreshListView);
                        return;
                    }
                }
                // Reached after a normal success, a non-success result, a failed AuthentInfo
                // check, and a parse error once isFirst is already false.
                if (isFirst) {
                    mLoadingLayout.setOnStopLoading(mActivity, mRefreshListView);
                    isFirst = false;
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike, so the refresh animation always ends.
                mRefreshListView.onRefreshComplete();
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions are shifted by one against listBean. A row with status -4, -1, -8 or -2 only
        // shows a toast; any other status opens the detail screen.
        if (listBean.get(position-1).getStatus().equals("-4")||listBean.get(position-1).getStatus().equals("-1")
                ||listBean.get(position-1).getStatus().equals("-8") ||listBean.get(position-1).getStatus().equals("-2")){
            ToastUtil.show(getString(R.string.person_status_failure));
        }else {
            Intent intent = new Intent();
            intent.putExtra("id", listBean.get(position - 1).getId());
            intent.setClass(mActivity, MyLoanRepayedActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        updateData();
    }

    private void updateData() {
        // Resetting to page 1 makes the response replace the list instead of appending.
        page = 1;
        requestPageData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The 300 ms delay runs on the list view's handler, and page is incremented only inside
        // it.
        mRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                // Example: with total_pages 2 and page at 2, page becomes 3, the "no more data"
                // toast shows and no request is sent.
                if(page <= total_pages) {
                    requestPageData();
                } else {
                    ToastUtil.show(R.string.remind_no_more_data);
                    mRefreshListView.onRefreshComplete();
                }
            }
        }, 300);
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Reloads from page 1, which clears the list first.
        page = 1;
        // Unlike updateData this method is public, but it takes the same two steps.
        requestPageData();
    }
}
