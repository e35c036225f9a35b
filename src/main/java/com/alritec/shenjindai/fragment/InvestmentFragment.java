/*
 * Builds the list and the banner, then requests page 1 at once. Every request goes through
 * getInvestmentList, whose handler reads the shared page counter to choose between replacing and
 * appending, and stores total_pages for onLoadMoreRequested to check before asking for more. The
 * adapter is given the same mLists that the handler clears and fills, and onFinish ends both the
 * pull-down spinner and the load-more state whatever the outcome. The loading layout covers the
 * list only until the first answer comes.
 */
package com.alritec.shenjindai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.InvestmentItemsAdapter;
import com.alritec.shenjindai.adapter.MyPagerAdapter;
import com.alritec.shenjindai.bean.InvestmentListInfo;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.swipeRefreshLayout.RefreshLayout;
import com.alritec.tool.util.ImageUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab: the banner over the paged bid list. One request per page brings both; page 1 also
 * rebuilds the banner. Pull-down reloads page 1 and the list's end asks for the next page.
 */
public class InvestmentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	private ViewPager mBanner;
	private RecyclerView listView;
	private RefreshLayout refreshLayout;
	private LoadingLayout investment_loadlayout;
	private InvestmentItemsAdapter mAdapter;
	private List<InvestmentListInfo> mLists = new ArrayList<InvestmentListInfo>();
	/**
	 * The page the next request asks for; the handler reads it again when the answer comes, so it
	 * must not change while a request is in flight.
	 */
	private int page = 1;
	/**
	 * The page size, sent as "epage" and also given to openLoadMore.
	 */
	private int epage = 10;
	/**
	 * Set from every successful answer; stays 0 until the first one, so a load-more request before
	 * it ends the list at once.
	 */
	private int total_pages;
	/** Until the first answer the loading layout covers the list; a failure then offers a reload. */
	private boolean isFirst = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		mBanner = (ViewPager) view.findViewById(R.id.investment_banner);
		listView = (RecyclerView) view.findViewById(R.id.investment_listView);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshalyout);
		refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.light_blue));
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
		refreshLayout.setOnRefreshListener(this);
		mAdapter = new InvestmentItemsAdapter(R.layout.investment_item_homefragment, mLists);
		mAdapter.setOnLoadMoreListener(this);
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		listView.setAdapter(mAdapter);
		investment_loadlayout = (LoadingLayout) view.findViewById(R.id.investment_loadlayout);
		// A reload after a failed first load asks again for the current page, which is still 1.
		investment_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				investment_loadlayout.setOnStartLoading(refreshLayout);
				getInvestmentList();
			}
		});
		investment_loadlayout.setOnStartLoading(refreshLayout);
		getInvestmentList();
		return view;
	}

	private void getInvestmentList() {
		// A TreeMap keeps the keys sorted, so the fields reach HttpUtil.post as "epage" then
		// "page".
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("epage", String.valueOf(epage));
		HttpUtil.post(UrlConstants.INVEST_INDEX, map, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					// An answer that fails this check is dropped without a message, though
					// onFinish still stops the spinner.
					if (CreateCode.AuthentInfo(response)) {
						JSONObject content = StringUtils.parseContent(response);
						if (content.optString("result").equals("success")) {
							JSONObject data = content.getJSONObject("data");
							total_pages = data.optInt("total_pages");
							// Page 1 replaces the list and the banner; later pages append.
							if (page == 1) {
								mLists.clear();
								showBanners(data.optJSONArray("banners"));
							}
							// A missing "items" array throws here; the catch prints it and the
							// adapter is left as it was.
							mLists.addAll(InvestmentListInfo.parseDataLists(data.getJSONArray("items")));
							mAdapter.setNewData(mLists);
							// Load-more is reopened after every good page, undoing a close made by
							// an earlier failure.
							mAdapter.openLoadMore(epage, true);
							if (mLists.isEmpty()) {
								ToastUtil.show(R.string.remind_no_data);
							}
							if (isFirst) {
								investment_loadlayout.setOnStopLoading(getActivity(), refreshLayout);
								isFirst = false;
							}
						} else {
							ToastUtil.show(content.optString("description"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// A failed first load swaps the list for the error view with its reload text;
				// later failures only toast.
				if (isFirst) {
					investment_loadlayout.setOnLoadingError(getActivity(), refreshLayout);
				} else {
					ToastUtil.show(R.string.generic_error);
				}
				// Load-more stays closed until a pull-down loads page 1 again.
				mAdapter.openLoadMore(false);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFinish() {
				// Runs after both success and failure, so a pull-down or a load-more request never
				// stays pending.
				refreshLayout.setRefreshing(false);
				mAdapter.notifyDataChangedAfterLoadMore(true);
				super.onFinish();
			}
		});
	}

	/**
	 * One page per banner: its picture, and its "url" (empty for none) opened on a tap. With three
	 * or more the pager is endless and holds no page at positions 0 and 1, so it starts further on.
	 */
	private void showBanners(JSONArray banners) {
		ArrayList<View> views = new ArrayList<View>();
		ArrayList<String> urls = new ArrayList<String>();
		// A null "banners" array gives an empty pager rather than an error.
		for (int i = 0; banners != null && i < banners.length(); i++) {
			JSONObject banner = banners.optJSONObject(i);
			View item = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_fragment_viewpage_item, mBanner, false);
			ImageLoader.getInstance().displayImage(banner.optString("pic"),
					(ImageView) item.findViewById(R.id.viewpage_item_img), ImageUtil.getImageOptions());
			views.add(item);
			urls.add(banner.optString("url"));
		}
		mBanner.setAdapter(new MyPagerAdapter(getActivity(), views, urls));
		if (views.size() > 2) {
			// The start is a multiple of the banner count, e.g. 4 banners start at position 4000,
			// far enough from 0 to swipe either way.
			mBanner.setCurrentItem(views.size() * 1000, false);
		}
	}

	@Override
	public void onRefresh() {
		// Back to page 1, so the answer clears the list and rebuilds the banner.
		page = 1;
		getInvestmentList();
	}

	@Override
	public void onLoadMoreRequested() {
		// The counter moves before the check: with total_pages 3, the request after page 3 makes
		// page 4, which fails the check and shows the end footer. Page stays 4 until a pull-down
		// resets it.
		page++;
		if (page <= total_pages) {
			getInvestmentList();
		} else {
			// Called while the list binds its rows, so the change waits for the next frame.
			listView.post(new Runnable() {
				@Override
				public void run() {
					// Ends the load-more state before the footer is added below the last row.
					mAdapter.notifyDataChangedAfterLoadMore(false);
					TextView end = new TextView(getActivity());
					end.setText(R.string.loading_for_more_tips);
					end.setGravity(Gravity.CENTER);
					end.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					end.setPadding(0, 24, 0, 24);
					mAdapter.addFooterView(end);
				}
			});
		}
	}
}
