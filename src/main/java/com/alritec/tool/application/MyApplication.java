package com.alritec.tool.application;

import android.app.Application;

import com.alritec.shenjindai.activity.center.wdjk.MyLoanListActivity;
import com.alritec.shenjindai.activity.extra.MyBorrowingDetailActivity;
import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.bean.CompanySubBean;
import com.alritec.shenjindai.bean.LoanSubBean;
import com.alritec.shenjindai.fragment.center.BasicInformationFragment;
import com.alritec.shenjindai.fragment.touzi.touzi.ListCreditorRightsTransferFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application object: one instance, reached through getInstance(). It sets up the image
 * loader and holds the beans and screens that other screens reach.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /** The loan request being filled in over steps 2 and 3. */
    public LoanSubBean mLoanSubBean;
    /** The company information form being filled, renewed by each CompanyInformationActivity. */
    public static CompanySubBean companySubBean;
    private LoanSecondRequestActivity loanSecondRequestActivity;
    private MyLoanListActivity myLoanListActivity;
    private MyBorrowingDetailActivity myBorrowingDetailActivity;
    private ListCreditorRightsTransferFragment listCreditorRightsTransferFragment;
    private BasicInformationFragment basicInformationFragment;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** Step 2 of the loan request, whose loaded pictures step 3 shows. */
    public LoanSecondRequestActivity getLoanSecondRequestActivity() {
        return loanSecondRequestActivity;
    }

    public void setLoanSecondRequestActivity(LoanSecondRequestActivity loanSecondRequestActivity) {
        this.loanSecondRequestActivity = loanSecondRequestActivity;
    }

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

    public void setListCreditorRightsTransferFragment(ListCreditorRightsTransferFragment fragment) {
        listCreditorRightsTransferFragment = fragment;
    }

    /** The basic information part of the personal information screen, which the pickers update. */
    public BasicInformationFragment getBasicInformationFragment() {
        return basicInformationFragment;
    }

    public void setBasicInformationFragment(BasicInformationFragment basicInformationFragment) {
        this.basicInformationFragment = basicInformationFragment;
    }
}
