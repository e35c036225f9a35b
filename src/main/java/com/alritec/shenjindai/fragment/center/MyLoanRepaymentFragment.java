/*
 * Shows the signed-in user's loans that are being repaid as a pull-to-refresh list, loaded page by
 * page from the lending server with HttpUtil.post. The first fetch happens once the view exists
 * and the page is visible, and isFirst limits the loading layout's progress, error and done states
 * to that fetch. Pulling down resets page to 1 and pulling up moves to the next page, while the
 * response handler fills listBean, which the adapter shows and getListBean exposes. Each row opens
 * MyLoanRepayActivity for that loan.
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
import com.alritec.shenjindai.activity.center.wdjk.MyLoanRepayActivity;
import com.alritec.shenjindai.adapter.MyLoanRepaymentAdapter;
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
 * 我的借款->还款中界面
 */
public class MyLoanRepaymentFragment extends Fragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Loans being repaid, paged from MYLOAN_LIST with status 2. A row opens its detail; once the
     * loan is repaid there, MyLoanListActivity removes the row here.
     */
    private View view;
    /**
     * Covers the list until the first load ends, and changes state only while isFirst is true.
     */
    private LoadingLayout mLoadingLayout;
    private MyLoanRepaymentAdapter adapter;
    /**
     * Cast from the host in onCreateView, so any host other than MyLoanListActivity throws
     * ClassCastException.
     */
    private MyLoanListActivity mActivity;
    /**
     * Handed to the adapter once and only ever cleared or appended to, so both this fragment and
     * getListBean callers share one list.
     */
    private List<MyLoanListInfo> listBean = new ArrayList<>();
    private PullToRefreshListView mRefreshListView;
    /**
     * True until a response reaches the end of onSuccess; only then do visibility changes and the
     * reload button stop starting requests.
     */
    private boolean isFirst = true;

    // 数据请求参数
    private int page = 1;
    /**
     * Page size requested from the server.
     */
    private int epage = 10;
    /**
     * Status value sent to MYLOAN_LIST to choose this list's loans, and also passed on to the
     * detail screen.
     */
    private int statusNumber = 2;
    /**
     * Updated by every parsed response and 0 before the first; pull-up stops asking once page
     * passes it.
     */
    private int total_pages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout and view ids as the review list; the view field doubles as the
        // "views exist" test in setUserVisibleHint.
        view = inflater.inflate(R.layout.activity_myloan_no_examine, null);
        mActivity = (MyLoanListActivity) getActivity();
        // Has to run first, because the response handler touches the loading layout and the list.
        intiView();
        // A page made visible before it was attached (the first one) loads here.
        if (getUserVisibleHint() && isFirst) {
            requestPageData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A visibility hint that arrives before onCreateView finds view null and sends nothing;
        // onCreateView then loads if the hint was true.
        if (isVisibleToUser && isFirst && view != null) {
            requestPageData();
        }
        // The stored hint is what onCreateView reads back through getUserVisibleHint.
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void intiView() {
        mLoadingLayout = (LoadingLayout) view.findViewById(R.id.myloan_examine_loadlayout);
        mLoadingLayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload does anything only before the first successful response, while the error
                // layout may be up.
                if (isFirst) {
                    requestPageData();
                }
            }
        });
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.myloan_examine_listview);
        mLoadingLayout.setOnStartLoading(mRefreshListView);
        // Built with the same listBean reference, so notifying after changes to listBean is
        // enough.
        adapter = new MyLoanRepaymentAdapter(getActivity(), listBean);
        mRefreshListView.setAdapter(adapter);
        mRefreshListView.setOnRefreshListener(this);
        // BOTH turns on pull-down (reload page 1) and pull-up (next page).
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setOnItemClickListener(this);
    }

    private void requestPageData() {
        // Keys sit in sorted order (epage, login_token, page, status), matching the TreeMap that
        // HttpUtil.post takes.
        TreeMap<String, String> map = new TreeMap<>();
        // An empty token is sent when the user is logged out, since that is UserConfig's default.
        map.put("login_token", UserConfig.getInstance().getLoginToken(getActivity()));
        map.put("page", String.valueOf(page));
        map.put("epage", String.valueOf(epage));
        map.put("status", String.valueOf(statusNumber));
        HttpUtil.post(UrlConstants.MYLOAN_LIST, map, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Later failures keep the rows already shown and only end the pull animation.
                if (isFirst) {
                    mLoadingLayout.setOnLoadingError(mActivity, mRefreshListView);
                }
                mRefreshListView.onRefreshComplete();
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Responses that CreateCode.AuthentInfo rejects are not parsed, yet still
                    // clear isFirst below.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject content = StringUtils.parseContent(response);
                        // Read before result is checked; if data is missing, the thrown exception
                        // goes to the catch.
                        total_pages = content.getJSONObject("data").getInt("total_pages");
                        // With zero pages the return leaves the current rows untouched and skips
                        // clearing isFirst, so becoming visible again fetches once more.
                        if (total_pages == 0) {
                            ToastUtil.show(R.string.remind_no_data);
                            mLoadingLayout.setOnStopLoading(mActivity, mRefreshListView);
                            return;
                        }
                        if (content.get("result").equals("success")) {
                            // Page 1 replaces the rows and any later page is appended; for
                            // example, a second page of 10 grows 10 rows to 20.
                            if (page == 1)
                                listBean.clear();
                            JSONArray loans = content.getJSONObject("data").getJSONArray("items");
                            for (int i = 0; i < loans.length(); i++) {
                                MyLoanListInfo bean = new MyLoanListInfo();
                                // A non-object item throws here; earlier items stay added but the
                                // adapter is not notified.
                                JSONObject object = (JSONObject) loans.get(i);
                                // Missing fields become empty strings through optString.
                                bean.setId(object.optString("id"));//编号
                                bean.setName(object.optString("name"));
                                bean.setStatus_name(object.optString("status_name"));
                                bean.setStatus(object.optString("status"));
                                bean.setAmount(object.optString("amount"));
                                bean.setPic(object.optString("pic"));
                                // Unlike the review list, this list reads next_repay_time instead
                                // of the review and category fields.
                                bean.setNext_repay_time(object.optString("next_repay_time"));
                                listBean.add(bean);
                            }
                            // The adapter is notified once per page, after all its rows are added.
                            adapter.notifyDataSetChanged();
                        } else {
                            // When result is not success, the server's description is shown
                            // instead.
                            ToastUtil.show(content.optString("description"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first response ends the loading layout even when it adds nothing.
                if (isFirst) {
                    mLoadingLayout.setOnStopLoading(mActivity, mRefreshListView);
                    isFirst = false;
                }
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure alike, so the pull always stops when the request
                // ends.
                mRefreshListView.onRefreshComplete();
                super.onFinish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position counts the list's header, so it is the 1-based row that "int" carries.
        Intent intent = new Intent();
        intent.putExtra("id", listBean.get(position - 1).getId());
        // The status goes to the detail screen as a string, not an int.
        intent.putExtra("statusNumber", String.valueOf(statusNumber));
        // Unlike the review list's "shu", this screen passes the position under the key "int".
        intent.putExtra("int", position);
        intent.setClass(mActivity, MyLoanRepayActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Setting page to 1 makes the next successful load replace the list.
        page = 1;
        requestPageData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Increments page after a 300 ms delay. With total_pages 2 and page 2, page becomes 3, and
        // the toast shows with no request sent; page keeps rising on later pull-ups until a
        // pull-down.
        mRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                if (page <= total_pages) {
                    requestPageData();
                } else {
                    ToastUtil.show(R.string.remind_no_more_data);
                    // onFinish never runs here because no request is sent, so the animation is
                    // stopped by hand.
                    mRefreshListView.onRefreshComplete();
                }
            }
        }, 300);
    }

    /**
     * Returns the live list, so edits made through it are what the adapter shows.
     */
    public List<MyLoanListInfo> getListBean() {
        return listBean;
    }

    public void refreshAdapter() {
        // Passes the refresh on to the adapter's refreshData.
        adapter.refreshData();
    }
}
