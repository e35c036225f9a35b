package com.alritec.shenjindai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.fragment.LoanFragment;

/**
 * The start screen: four tabs in one pager, 0 the investment list, 1 the creditor-rights
 * transfers, 2 the loans and 3 the personal centre, over the trial-gold (tyj) overlay.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    public static ViewPager mViewPager;
    private final int[] mTabIds = {R.id.main_tab_home, R.id.main_tab_investment, R.id.main_tab_loan,
            R.id.main_tab_account};
    private final Fragment[] mFragments = {new Fragment(), new Fragment(), new LoanFragment(),
            new Fragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(mFragments.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int id : mTabIds) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabIds.length; i++) {
            ((TextView) findViewById(mTabIds[i])).setTextColor(getResources().getColor(
                    i == position ? R.color.hight_bule : R.color.dark_gray));
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabIds.length; i++) {
            if (v.getId() == mTabIds[i]) {
                mViewPager.setCurrentItem(i, false);
            }
        }
    }
}
