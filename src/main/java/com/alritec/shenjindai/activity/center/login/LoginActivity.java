/*
 * Checks both fields locally, then posts them in a TreeMap to the login URL through HttpUtil, with
 * a progress dialog shown for the request. The reply is checked by CreateCode.AuthentInfo and
 * unwrapped by StringUtils.parseContent. Only a "success" result stores the token, notifies
 * subscribers and closes with RESULT_OK; any other result shows the server's description.
 */
package com.alritec.shenjindai.activity.center.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.TreeMap;

/**
 * Logs in with account and password, keeps the token in UserConfig and posts the sticky
 * "loginIn" message.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText mAccount, mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        View titleBar = findViewById(R.id.person_information_title_bar);
        ((TextView) titleBar.findViewById(R.id.title_name)).setText(R.string.title_activity_login);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
        mAccount = (EditText) findViewById(R.id.login_account);
        mPassword = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.login_button:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        // The account is trimmed, but the password is sent exactly as typed, spaces included.
        String account = mAccount.getText().toString().trim();
        String password = mPassword.getText().toString();
        // The account is checked first, so with both fields empty only the account reminder is
        // shown, and no request is made.
        if (StringUtils.isEmpty(account)) {
            ToastUtil.show(R.string.remind_input_name_email_phone);
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtil.show(R.string.remind_input_login_password);
            return;
        }
        // A TreeMap iterates its parameters in key order, here account before password.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("account", account);
        map.put("password", password);
        showProgressDialog();
        HttpUtil.post(UrlConstants.LOGIN, map, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // When AuthentInfo rejects the reply, nothing is shown and the screen stays
                    // open; the dialog still closes in onFinish.
                    if (CreateCode.AuthentInfo(response)) {
                        JSONObject json = StringUtils.parseContent(response);
                        if ("success".equals(json.optString("result"))) {
                            UserConfig.getInstance().setLoginToken(LoginActivity.this,
                                    json.getJSONObject("data").getString("login_token"));
                            EventBus.getDefault().postSticky(EventObject.named("loginIn"));
                            // RESULT_OK lets a caller that started this screen for a result know
                            // the login went through; it is set before finish.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.show(json.optString("description"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.show(R.string.remind_data_parse_exception);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.show(R.string.generic_error);
            }

            @Override
            public void onFinish() {
                // Runs after onSuccess or onFailure, so the dialog shown before the request is
                // dismissed on both paths.
                hideProgressDialog();
            }
        });
    }
}
