/*
 * A menu screen: the title bar's back button closes it, and each of three rows opens one
 * information screen (personal information, company information or material certification). All
 * four views share one click handler that switches on the view id.
 */
package com.alritec.shenjindai.activity.center.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.tool.base.BaseActivity;

/** Account information: the list of the user's information screens. */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        View titleBar = findViewById(R.id.person_information_title_bar);
        ((TextView) titleBar.findViewById(R.id.title_name)).setText(R.string.title_activity_user_info);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.user_info_personal).setOnClickListener(this);
        findViewById(R.id.user_info_company).setOnClickListener(this);
        findViewById(R.id.user_info_material).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.user_info_personal:
                // A plain startActivity with no extras and no request for a result.
                startActivity(new Intent(this, PersonInformationActivity.class));
                break;
            case R.id.user_info_company:
                startActivity(new Intent(this, CompanyInformationActivity.class));
                break;
            case R.id.user_info_material:
                startActivity(new Intent(this, MaterialCertificationActivity.class));
                break;
            default:
                break;
        }
    }
}
