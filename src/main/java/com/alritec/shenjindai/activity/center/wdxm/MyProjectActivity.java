package com.alritec.shenjindai.activity.center.wdxm;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.PlainActivity;

/** My projects: a plain screen with the title bar. */
public class MyProjectActivity extends PlainActivity {
    @Override
    protected int getTitleRes() {
        return R.string.my_project_title;
    }
}
