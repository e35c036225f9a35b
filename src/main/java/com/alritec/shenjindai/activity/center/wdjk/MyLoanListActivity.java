/*
 * Hosts the user's loan list as four swipeable tabs, each backed by a fragment, with a sliding tab
 * strip bound to the pager. onCreate registers the activity with MyApplication so that detail
 * screens can reach it later, then intiView builds the fragments and the pager adapter. The public
 * refreshAdapter, refreshAdapters and refresh methods let those other screens drop an entry from
 * the pending or repayment list, or reload the ended list, after an action there. These methods
 * depend on intiView having already created the fragments.
 */
package com.alritec.shenjindai.activity.center.wdjk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.fragment.center.MyLoanBorrowmentFragment;
import com.alritec.shenjindai.fragment.center.MyLoanEndFragment;
import com.alritec.shenjindai.fragment.center.MyLoanNoExamineFragment;
import com.alritec.shenjindai.fragment.center.MyLoanRepaymentFragment;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.view.PagerSlidingTabStrip;
import com.alritec.tool.view.ZoomOutPageTransformer;

import java.util.ArrayList;

/**
 * 
 * 我的借款列表
 */
public class MyLoanListActivity extends BaseActivity implements
		View.OnClickListener {
	private PagerSlidingTabStrip mIndicator;
	private ViewPager mViewPage;
	private MyLoanNoExamineFragment myLoanNoExamineFragment;
	private MyLoanRepaymentFragment myLoanRepaymentFragment;
	private MyLoanBorrowmentFragment myLoanBorrowmentFragment;
	private MyLoanEndFragment myLoanEndFragment;
	/**
	 * Position in this list must match the title at the same index in mTitle.
	 */
	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
	public int[] mTitle = new int[] { R.string.myloan_no_examine,
			R.string.myloan_jiekuan, R.string.myloan_repayment,
			R.string.myloan_end };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the layout is built; detail screens reach this instance through
		// getMyLoanListActivity.
		MyApplication.getInstance().setMyLoanListActivity(this);
		setContentView(R.layout.activity_myloan_list);
		intiView();
	}

	private void intiView() {
		View titleBar=findViewById(R.id.myLoan_title_bar);
		titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView)titleBar.findViewById(R.id.title_name)).setText(R.string.personal_center_my_borrowing);
		mIndicator=(PagerSlidingTabStrip)findViewById(R.id.myLoan_indicator);
		mViewPage=(ViewPager) findViewById(R.id.myLoan_viewpager);
		mViewPage.setPageTransformer(true, new ZoomOutPageTransformer());
		// A limit of 3 keeps all four pages attached beside the current one.
		mViewPage.setOffscreenPageLimit(mTitle.length-1);
		myLoanNoExamineFragment=new MyLoanNoExamineFragment();
		myLoanRepaymentFragment=new MyLoanRepaymentFragment();
		myLoanBorrowmentFragment=new MyLoanBorrowmentFragment();
		myLoanEndFragment=new MyLoanEndFragment();
		
		// The add order differs from the creation order above: index 0 is pending, 1 is borrowing,
		// 2 is repayment and 3 is ended, matching mTitle.
		mFragmentList.add(myLoanNoExamineFragment);
		mFragmentList.add(myLoanBorrowmentFragment);
		mFragmentList.add(myLoanRepaymentFragment);
		mFragmentList.add(myLoanEndFragment);
		mViewPage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
		mIndicator.setViewPager(mViewPage);
		//自定义指示器属性
		mIndicator.setDividerColorResource(R.color.gray);
		mIndicator.setTextColor(getResources().getColor(R.color.hight_bule));
		
	}
	/**
	 * getItem hands out the prebuilt instances, so the fields above are the same fragments the
	 * pager shows.
	 */
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}
		@Override
		public int getCount() {
			// The count comes from the four titles, so mFragmentList must hold an entry for each
			// of positions 0 to 3.
			return mTitle.length;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return getString( mTitle[position]);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			finish();
			break;
		default:
			break;
		}
	}

	public void hideDialog() {
		this.hideProgressDialog();
	}

	public void showDialog() {
		this.showProgressDialog();
	}
	/**
	 * 刷新列表，移除item
	 * @param position
	 */
	public void refreshAdapter(int position) {
		// position is reduced by one before removal: a position of 3 removes index 2, and the
		// fragment then redraws its list.
		myLoanNoExamineFragment.getListBean().remove(position-1);
		myLoanNoExamineFragment.refreshAdapter();
	}
	/**
	 * 刷新列表，移除item
	 * @param position
	 */
	public void refreshAdapters(int position) {
		// Same as refreshAdapter, but for the repayment tab's list.
		myLoanRepaymentFragment.getListBean().remove(position-1);
		myLoanRepaymentFragment.refreshAdapter();
	}
	/**
	 * 刷新已结束借款列表
	 */
	public void refresh() {
		myLoanEndFragment.refresh();
	}
}
