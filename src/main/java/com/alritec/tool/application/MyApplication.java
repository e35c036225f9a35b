package com.alritec.tool.application;

import android.app.Application;

import com.alritec.shenjindai.bean.CompanySubBean;
import com.alritec.shenjindai.fragment.center.BasicInformationFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alritec.shenjindai.activity.jiekuan.LoanSecondRequestActivity;
import com.alritec.shenjindai.bean.LoanSubBean;

/**
 * The application object: one instance, reached through getInstance(). It sets up the image
 * loader and holds the beans and screens that other screens reach.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private BasicInformationFragment basicInformationFragment;
    /** The company information form being filled, renewed by each CompanyInformationActivity. */
    public static CompanySubBean companySubBean;

    public static MyApplication getInstance() {
        return instance;
    }

    /** The loan request being filled in over steps 2 and 3. */
    public LoanSubBean mLoanSubBean;
    private LoanSecondRequestActivity loanSecondRequestActivity;

    /** Step 2 of the loan request, whose loaded pictures step 3 shows. */
    public LoanSecondRequestActivity getLoanSecondRequestActivity() {
        return loanSecondRequestActivity;
    }

    public void setLoanSecondRequestActivity(LoanSecondRequestActivity loanSecondRequestActivity) {
        this.loanSecondRequestActivity = loanSecondRequestActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** The basic information fragment on screen, which DialogUtil's list picks update. */
    public BasicInformationFragment getBasicInformationFragment() {
        return basicInformationFragment;
    }

    public void setBasicInformationFragment(BasicInformationFragment basicInformationFragment) {
        this.basicInformationFragment = basicInformationFragment;
    }
}
