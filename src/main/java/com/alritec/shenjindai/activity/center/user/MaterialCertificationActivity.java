/*
 * On creation binds an empty list to the adapter and at once requests the material list with the
 * stored login token. A "success" reply replaces the list's contents in place and notifies the
 * adapter, so the adapter keeps working on the same list instance it was built with. Other results
 * show the server's description, and a progress dialog covers the request.
 */
package com.alritec.shenjindai.activity.center.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.MaterialCertificationAdapter;
import com.alritec.shenjindai.bean.MaterialCertificationBean;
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

import java.util.ArrayList;
import java.util.TreeMap;

/** Material certification: the user's materials with their status. */
public class MaterialCertificationActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Final and shared with the adapter; it is only cleared and refilled, never replaced, so the
	 * adapter sees every update.
	 */
	private final ArrayList<MaterialCertificationBean> mLists = new ArrayList<MaterialCertificationBean>();
	private MaterialCertificationAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_materialcertification);
		View titlebar = findViewById(R.id.person_information_title_bar);
		titlebar.findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView) titlebar.findViewById(R.id.title_name)).setText(R.string.account_detail_material_certification);
		mAdapter = new MaterialCertificationAdapter(this, mLists);
		((ListView) findViewById(R.id.listView1)).setAdapter(mAdapter);
		requestData();
	}

	private void requestData() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(this));
		showProgressDialog();
		HttpUtil.post(UrlConstants.MATERIAL_LIST, map, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (CreateCode.AuthentInfo(response)) {
						JSONObject json = StringUtils.parseContent(response);
						if ("success".equals(json.optString("result"))) {
							// Clearing first means a repeated request shows only the latest items
							// instead of appending them to the old ones.
							mLists.clear();
							mLists.addAll(MaterialCertificationBean.parseDataLists(json.getJSONObject("data").getJSONArray("items")));
							// The adapter is told only after the list has been refilled.
							mAdapter.notifyDataSetChanged();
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
				hideProgressDialog();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The title bar's back button is the only view registered with this listener.
		if (v.getId() == R.id.title_bar_back) {
			finish();
		}
	}
}
