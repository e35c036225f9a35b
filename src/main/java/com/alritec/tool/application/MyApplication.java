package com.alritec.tool.application;

import android.app.Application;

import com.alritec.shenjindai.fragment.touzi.touzi.ListCreditorRightsTransferFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application object: one instance, reached through getInstance(). It sets up the image
 * loader and holds the beans and screens that other screens reach.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private ListCreditorRightsTransferFragment listCreditorRightsTransferFragment;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void setListCreditorRightsTransferFragment(ListCreditorRightsTransferFragment fragment) {
        listCreditorRightsTransferFragment = fragment;
    }
}
