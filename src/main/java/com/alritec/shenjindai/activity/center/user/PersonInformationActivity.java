/*
 * Hosts two fragments looked up by the tags "user" and "basic", and hands the basic one to
 * MyApplication. The save button in the title bar gathers the values each fragment reports through
 * its getters and posts them with the login token. The screen closes when the server answers
 * "success".
 */
package com.alritec.shenjindai.activity.center.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.fragment.center.BasicInformationFragment;
import com.alritec.shenjindai.fragment.center.UserInformationFragment;
import com.alritec.tool.application.MyApplication;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.TreeMap;

/**
 * Personal information: the hometown (UserInformationFragment) above the basic information
 * (BasicInformationFragment); the title bar's save sends what both show.
 */
public class PersonInformationActivity extends BaseActivity implements View.OnClickListener {
	private UserInformationFragment mUserFragment;
	private BasicInformationFragment mBasicFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_information);
		View titlebar = findViewById(R.id.person_information_title_bar);
		titlebar.findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView) titlebar.findViewById(R.id.title_name)).setText(R.string.person_information);
		TextView title_right = (TextView) titlebar.findViewById(R.id.title_right);
		title_right.setText(R.string.person_update);
		title_right.setVisibility(View.VISIBLE);
		title_right.setOnClickListener(this);
		// Looked up once, after setContentView has inflated the layout; submitInformation reads
		// both fields, so both tags must be present in that layout.
		mUserFragment = (UserInformationFragment) getSupportFragmentManager().findFragmentByTag("user");
		mBasicFragment = (BasicInformationFragment) getSupportFragmentManager().findFragmentByTag("basic");
		// DialogUtil's list picks reach the fragment through the application.
		MyApplication.getInstance().setBasicInformationFragment(mBasicFragment);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_bar_back:
				finish();
				break;
			case R.id.title_right:
				submitInformation();
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the hometown, zip code and basic information; an area cleared by a city change is
	 * sent as none.
	 */
	private void submitInformation() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		// Each value is read from the fragment at the moment of the tap, so nothing is cached in
		// this activity.
		map.put("hometown_province", mUserFragment.getModifyStateId());
		map.put("hometown_city", mUserFragment.getModifyCityId());
		map.put("hometown_area", mUserFragment.getModifyAreaId());
		map.put("hometown_post", mUserFragment.getZipcode());
		// Education and marriage come from the basic fragment, the same instance that onCreate
		// registered with MyApplication.
		map.put("education", mBasicFragment.getModifyEducationId());
		map.put("marriage", mBasicFragment.getModifyMarriageId());
		showProgressDialog();
		HttpUtil.post(UrlConstants.PERSON_INFORMATION_SUB, map, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (CreateCode.AuthentInfo(response)) {
						JSONObject json = StringUtils.parseContent(response);
						// On success the screen closes; the server's description is shown either way.
						if ("success".equals(json.optString("result"))) {
							// finish returns at once, so the description toast below still runs on
							// success.
							finish();
						}
						ToastUtil.show(json.optString("description"));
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
				hideProgressDialog();
			}
		});
	}
}
