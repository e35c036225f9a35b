package com.alritec.tool.application;

import android.app.Application;

import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.activity.extra.MyBorrowingDetailActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application object: one instance, reached through getInstance(). It sets up the image
 * loader and holds the beans and screens that other screens reach.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    private MyLoanListActivity myLoanListActivity;
    private MyBorrowingDetailActivity myBorrowingDetailActivity;

    public void setMyLoanListActivity(MyLoanListActivity activity) {
        myLoanListActivity = activity;
    }

    public MyLoanListActivity getMyLoanListActivity() {
        return myLoanListActivity;
    }

    public void setMyBorrowingDetailActivity(MyBorrowingDetailActivity activity) {
        myBorrowingDetailActivity = activity;
    }

    public MyBorrowingDetailActivity getMyBorrowingDetailActivity() {
        return myBorrowingDetailActivity;
    }
}
