/*
 * Wires the title bar's back button and the logout row to one click handler. On logout the token
 * is emptied before the message goes out, so a subscriber reacting to the message already reads an
 * empty token; only then does the screen close.
 */
package com.alritec.shenjindai.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UserConfig;

import org.greenrobot.eventbus.EventBus;

/** Settings: logging out clears the token and posts the sticky "loginOut" message. */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        View titleBar = findViewById(R.id.person_information_title_bar);
        ((TextView) titleBar.findViewById(R.id.title_name)).setText(R.string.title_activity_setting);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.setting_logout:
                UserConfig.getInstance().setLoginToken(this, "");
                // Sticky, so a subscriber that registers after this screen has closed still
                // receives the last posted message.
                EventBus.getDefault().postSticky(new EventObject("loginOut"));
                finish();
                break;
            default:
                break;
        }
    }
}
