/*
 * One list screen serves three levels of place picking, chosen by the "type" extra. The request
 * carries that type together with the pid and cid extras. The reply's items fill the list through
 * an inline QLBaseAdapter that shows each name. A tap wraps the row's id and name in a CityInfo,
 * posts it with the action string for the current type, then finishes, so the opener learns the
 * pick only through the event bus.
 */
package com.alritec.shenjindai.activity.center.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.adapter.QLBaseAdapter;
import com.alritec.shenjindai.bean.CityInfo;
import com.alritec.shenjindai.bean.CityInfoBean;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.base.BaseActivity;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Lists the provinces ("type" 0), the cities of province "pid" (type 1) or the areas of city
 * "cid" (type 2). A tap posts the pick on the de.greenrobot bus, as a CityInfo under "data" with
 * the action of its type, and closes the list.
 */
public class PCAListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Indexed by type: 0 for province, 1 for city, 2 for area; type must be 0, 1 or 2 for the
	 * lookup in onItemClick.
	 */
	private static final String[] ACTIONS = {"accountLoaction_refresh_province",
			"accountLoaction_refresh_city", "accountLoaction_refresh_area"};
	private int type;
	private final List<CityInfoBean> mList = new ArrayList<CityInfoBean>();
	private QLBaseAdapter<CityInfoBean, ListView> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pca_list);
		View titlebar = findViewById(R.id.person_information_title_bar);
		titlebar.findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView) titlebar.findViewById(R.id.title_name)).setText(R.string.area_list_title);
		// Defaults to 0, the province list, when the extra is absent.
		type = getIntent().getIntExtra("type", 0);
		mAdapter = new QLBaseAdapter<CityInfoBean, ListView>(this, mList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled: a new item_city view is inflated only when the list has none
				// to reuse, and its text1 is overwritten on every call.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.item_city, parent, false);
				}
				((TextView) convertView.findViewById(android.R.id.text1)).setText(mList.get(position).name);
				return convertView;
			}
		};
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		requestData();
	}

	private void requestData() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("type", String.valueOf(type));
		// When the opener gives no pid or cid, getStringExtra returns null, and that null is put
		// into the map as it is.
		map.put("pid", getIntent().getStringExtra("pid"));
		map.put("cid", getIntent().getStringExtra("cid"));
		showProgressDialog();
		HttpUtil.post(UrlConstants.AREA_LIST, map, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (CreateCode.AuthentInfo(response)) {
						JSONObject json = StringUtils.parseContent(response);
						if ("success".equals(json.optString("result"))) {
							mList.clear();
							mList.addAll(CityInfoBean.parseDataLists(json.getJSONObject("data").getJSONArray("items")));
							// mList is the same list the adapter was built with, so refreshing
							// after refilling it in place is enough.
							mAdapter.refreshData();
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityInfo info = new CityInfo();
		info.setId(mList.get(position).id);
		info.setName(mList.get(position).name);
		Bundle data = new Bundle();
		data.putSerializable("data", info);
		// Posted, not sticky, so only subscribers registered at this moment receive the pick; the
		// action tells them which level was chosen.
		EventBus.getDefault().post(new EventObject(ACTIONS[type], data));
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_bar_back) {
			finish();
		}
	}
}
