/*
 * Shows one tab of the user's loans. It requests pages of loans with status 1 from MYLOAN_LIST,
 * keeps only items whose own status is "3", and lists them in a pull-to-refresh list. The first
 * request goes out when the tab first becomes visible or when the reload text is tapped. Pull-down
 * resets page to 1 and replaces the list, while pull-up moves page forward up to total_pages and
 * appends. isFirst links the loading layout to the first completed response, and tapping a row
 * opens MyLoanBorrowActivity with that loan's id, picture, credited amount and progress.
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
import com.alritec.shenjindai.activity.center.wdjk.MyLoanBorrowActivity;
import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.adapter.MyLoanBorrowmentAdapter;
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
 * 我的借款->借款中界面
 */

public class MyLoanBorrowmentFragment extends Fragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Root view inflated in onCreateView; intiView finds every child widget through it.
     */
    private View view;
    private LoadingLayout mLoadingLayout;
    private MyLoanBorrowmentAdapter adapter;
    private MyLoanListActivity mActivity;
    /**
     * The adapter is built on this same list instance, so it shows changes made here once
     * notifyDataSetChanged runs. Page 1 replaces the contents and later pages append.
     */
    private List<MyLoanListInfo> listBean = new ArrayList<>();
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
     * Page size sent as "epage". The page field above is the 1-based page number sent with it, and
     * the pull handlers move it.
     */
    private int epage = 10;
    /**
     * Sent as "status"; this tab asks for status 1.
     */
    private int statusNumber = 1;

    /**
     * Copied from the last successful response and zero before that. Pull-up requests only while
     * page stays within it.
     */
    private int total_pages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params come from container; MyLoanEndFragment
        // inflates the same layout.
        view = inflater.inflate(R.layout.activity_myloan_no_examine, null);
        // The host must be MyLoanListActivity or this cast throws. mActivity is passed to the loading
        // layout and used as the Intent context.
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
        // Puts the loading layout in its loading state; the first response later calls
        // setOnStopLoading or setOnLoadingError on it.
        mLoadingLayout.setOnStartLoading(mRefreshListView);
        adapter = new MyLoanBorrowmentAdapter(getActivity(), listBean);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setOnRefreshListener(this);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which fetches the next page.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setOnItemClickListener(this);
    }

    private void requestPageData() {
        // A TreeMap keeps the parameters ordered by key: epage, login_token, page, status.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(getActivity()));
        map.put("page", String.valueOf(page));
        map.put("epage", String.valueOf(epage));
        map.put("status", String.valueOf(statusNumber));
        HttpUtil.post(UrlConstants.MYLOAN_LIST, map, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The error view is shown only before the first load completes. Later failures
                // stop the refresh indicator, and a failed pull-up gives its page back.
                if (isFirst) {
                    mLoadingLayout.setOnLoadingError(mActivity, mRefreshListView);
                }
                // Example: a pull-up moved page from 2 to 3 and the request failed, so page
                // returns to 2 and the next pull-up asks for 3 again.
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
                        // getJSONObject and getInt throw when a key is missing, which lands in the
                        // catch block.
                        total_pages = content.getJSONObject("data").getInt("total_pages");
                        // Zero pages empties the list and returns early. isFirst stays true, so
                        // the reload button keeps working.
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
                            for (int i = 0; i < loans.length(); i++) {
                                MyLoanListInfo bean = new MyLoanListInfo();
                                JSONObject object = (JSONObject) loans.get(i);
                                // Only items with status "3" are kept, so a page of ten may add
                                // fewer rows or none.
                                if ("3".equals(object.optString("status"))){
                                    bean.setId(object.optString("id"));//编号
                                    bean.setName(object.optString("name"));
                                    bean.setStatus_name(object.optString("status_name"));
                                    bean.setStatus(object.optString("status"));
                                    bean.setAmount(object.optString("amount"));
                                    bean.setPic(object.optString("pic"));
                                    bean.setCredited_amount(object.optString("credited_amount"));
                                    bean.setProgress(object.optString("progress"));
                                    listBean.add(bean);
                                }
                            }
                            // Checks the whole list after filtering, e.g. a page 1 where no item
                            // had status "3".
                            if (listBean.size()==0){
                                ToastUtil.show(R.string.remind_no_data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(content.optString("description"));
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are printed. Before the first completed load they show the
                    // error view, so that reloading stays possible.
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
        Intent intent = new Intent();
        // Positions are shifted by one against listBean, so position 1 reads listBean.get(0).
        intent.putExtra("id", listBean.get(position - 1).getId());
        intent.putExtra("pic", listBean.get(position-1).getPic());
        intent.putExtra("credited_amount", listBean.get(position-1).getCredited_amount());
        intent.putExtra("progress", listBean.get(position-1).getProgress());
        intent.setClass(mActivity, MyLoanBorrowActivity.class);
        startActivity(intent);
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
                // Example: with total_pages 3 and page at 3, page becomes 4, the "no more data"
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
}
