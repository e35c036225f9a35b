/*
 * Loads the signed-in member's hometown province, city, area and post code from the
 * basic-information endpoint and shows them in a form inside PersonInformationActivity. Tapping a
 * province, city or area row opens PCAListActivity with type 0, 1 or 2 and the parent id. The pick
 * comes back as an EventObject on EventBus and is applied in onEventMainThread, which also clears
 * the lower levels that no longer fit. Public getters expose the current ids and the typed post
 * code. isFirst drives the LoadingLayout: until a load succeeds, each request start shows the
 * loading state and each finish shows the reload text.
 */
package com.alritec.shenjindai.fragment.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.center.user.PCAListActivity;
import com.alritec.shenjindai.activity.center.user.PersonInformationActivity;
import com.alritec.shenjindai.bean.CityInfo;
import com.alritec.shenjindai.bean.EventObject;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONObject;

//用戶信息
public class UserInformationFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener<ScrollView>,View.OnClickListener {

	private View userView;

	/**
	 * The cast requires the host to be PersonInformationActivity; it is also used as the Context
	 * for intents, toasts and the token lookup.
	 */
	private PersonInformationActivity mActivity;

	private PullToRefreshScrollView mScrollView;

	private LoadingLayout user_infromation_loadlayout;
	/**
	 * Cleared only in onSuccess after the data is applied, so onStart and onFinish both see it as
	 * true until the first good response.
	 */
	private boolean isFirst = true;



	private View mBirthpalceStateContainer;//省
	private View mBirthplacecityContainer;//市
	private View mBirthplaceregionContainer;//区
	private EditText mEtBirthplacezipcode;//邮编
	private View mBirthplacezipcodeContainer;//邮编父布局

	private TextView mTvBirthplaceState;//省
	private TextView mTvBirthplacecity;//市
	private TextView mTvBirthplaceregion;//区

	/**
	 * These hold the current picks. They are filled from the server on every successful load and
	 * replaced by PCAListActivity results. The city and area are set to null when another
	 * province is picked, and the area when another city is picked.
	 */
	private CityInfo mCityInfoState;//省
	private CityInfo mCityInfoCity;//市
	private CityInfo mCityInfoArea;//区
	private String mOldStateId;//省
	private String mOldCityId;//市
	private String mOldAreaId;//区

	/**
	 * Holds the server post code after a load, and is overwritten with the field's text whenever
	 * getZipcode runs.
	 */
	private String mOldPost;//邮编


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = ((PersonInformationActivity) getActivity());
		userView = inflater.inflate(R.layout.activity_user_information, null);
		intiView();
		// The first load starts as soon as the view is built, without waiting for onResume.
		requestData();
		return userView;
	}

	private void intiView() {

		mBirthpalceStateContainer = userView.findViewById(R.id.rl_birthplaceState_container);//省
		mBirthplacecityContainer = userView.findViewById(R.id.rl_birthplacecity_container);//市
		mBirthplaceregionContainer = userView.findViewById(R.id.rl_birthplaceregion_container);//区
		mBirthplacezipcodeContainer = userView.findViewById(R.id.rl_birthplacezipcode_container);//邮编父布局

		mTvBirthplaceState = (TextView) userView.findViewById(R.id.tv_birthplaceState);//省
		mTvBirthplacecity = (TextView) userView.findViewById(R.id.tv_birthplacecity);//市
		mTvBirthplaceregion = (TextView) userView.findViewById(R.id.tv_birthplaceregion);//区
		mEtBirthplacezipcode = (EditText) userView.findViewById(R.id.et_birthplacezipcode);//邮编


		mScrollView = (PullToRefreshScrollView) userView
				.findViewById(R.id.user_infromation_scrollView);
		mScrollView.setOnRefreshListener(this);
		user_infromation_loadlayout = (LoadingLayout) userView
				.findViewById(R.id.user_infromation_loadlayout);

		user_infromation_loadlayout.getReloadingTextView().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						requestData();
					}
				});
		// 添加点击事件
		mBirthpalceStateContainer.setOnClickListener(this);
		mBirthplacecityContainer.setOnClickListener(this);
		mBirthplaceregionContainer.setOnClickListener(this);
		mBirthplacezipcodeContainer.setOnClickListener(this);

		// Registered only after every view has been found, so an event delivered right away can
		// set the text views. onEventMainThread is matched by EventBus's method-name convention
		// and runs on the main thread.
		EventBus.getDefault().register(this);
	}

	/**
	 * The picked CityInfo is read from the "data" entry of the event's Bundle, and the action
	 * chooses the level. Example: with province id "10" shown, picking id "11" clears the city and
	 * area, while picking "10" again keeps them and only updates the name.
	 */
	public void onEventMainThread(EventObject object) {

		if (object != null) {
			Bundle extras = object.getData();
			CityInfo newCityInfo = (CityInfo) extras.getSerializable("data");
			if ("accountLoaction_refresh_province".equals(object.getAction())) {
				// Choosing a province other than the one shown clears the city and the area.
				if(mCityInfoState==null||!newCityInfo.getId().equals(mCityInfoState.getId())){
					mCityInfoCity=null;
					mTvBirthplacecity.setText(null);
					mCityInfoArea=null;
					mTvBirthplaceregion.setText(null);
				}
				mCityInfoState = newCityInfo;
				mTvBirthplaceState.setText(mCityInfoState.getName());
			} else if ("accountLoaction_refresh_city".equals(object.getAction())) {
				// The new city is compared with the city shown, the saved one or the previous
				// pick. Choosing another city clears the area.
				if(mCityInfoCity==null||!newCityInfo.getId().equals(mCityInfoCity.getId())){
					mCityInfoArea=null;
					mTvBirthplaceregion.setText(null);
				}
				mCityInfoCity = newCityInfo;
				mTvBirthplacecity.setText(mCityInfoCity.getName());
			} else if ("accountLoaction_refresh_area".equals(object.getAction())) {
				// No level lies below the area, so a new area replaces the old one without any
				// comparison.
				mCityInfoArea = newCityInfo;
				mTvBirthplaceregion.setText(mCityInfoArea.getName());
			}
		}
	}

	/**
	 * 获取省
	 *
	 * @return 返回null的情况，表明user没有修改过
	 */
	public String getModifyStateId() {
		// Null only before any load succeeds and before any province is picked, because nothing
		// clears the province.
		return mCityInfoState != null ? mCityInfoState.getId() : null;
	}

	/**
	 * 获取市
	 *
	 * @return 返回null的情况，表明user没有修改过
	 */
	public String getModifyCityId() {
		// After a successful load this is the server's id. It becomes null again when a different
		// province is picked.
		return mCityInfoCity != null ? mCityInfoCity.getId() : null;
	}

	/**
	 * 获取区
	 *
	 * @return 返回null的情况，表明user没有修改过
	 */
	public String getModifyAreaId() {
		// Null after a different province or city is picked, until an area is chosen.
		return mCityInfoArea != null ? mCityInfoArea.getId() : null;
	}

	/**
	 * 获取邮编
	 */
	public String getZipcode(){
		// Reads the field each time, so the result includes edits; surrounding spaces are trimmed.
		mOldPost=mEtBirthplacezipcode.getText().toString().trim();
		return  mOldPost;
	}

	// 请求个人信息条件
	private void requestData() {
		final TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token",
				UserConfig.getInstance().getLoginToken(mActivity));

		HttpUtil.post(UrlConstants.PERSON_BASIC_INFORMATION, map,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
						if (isFirst) {
							user_infromation_loadlayout
									.setOnLoadingError(mActivity, mScrollView);
						}
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
						try {
							// A rejected response shows the bid_fail message and changes no field.
							if (CreateCode.AuthentInfo(response)) {
								JSONObject content = StringUtils
										.parseContent(response);

								// Exact match, unlike a contains check; any other result shows the
								// server's description.
								if (content.optString("result").equals("success")) {
									// getJSONObject throws when data or member_info is missing.
									// The catch below then shows the parse message, and isFirst
									// stays true, so onFinish shows the reload text.
									JSONObject member_info = content.getJSONObject("data").getJSONObject("member_info");

									// 省份
									mOldStateId = member_info.optString("hometown_province");
								   // All three levels are rebuilt from server values on every
								   // successful load, pull-to-refresh included, so any pick not
								   // yet saved is replaced by the stored one.
								   mCityInfoState=new CityInfo();
									mCityInfoState.setName(member_info.optString("hometown_province_name"));
									mCityInfoState.setId( mOldStateId);
									// 市
									mOldCityId = member_info.optString("hometown_city");
									mCityInfoCity=new CityInfo();
									mCityInfoCity.setName(member_info.optString("hometown_city_name"));
									mCityInfoCity.setId(mOldCityId);
									// 区
									mOldAreaId = member_info.optString("hometown_area");
									mCityInfoArea=new CityInfo();
									mCityInfoArea.setName(member_info.optString("hometown_area_name"));
									mCityInfoArea.setId(mOldAreaId);

									//邮编
									mOldPost=member_info.optString("hometown_post");

									mTvBirthplaceState.setText(mCityInfoState.getName());
									mTvBirthplacecity.setText(mCityInfoCity.getName());
									mTvBirthplaceregion.setText(mCityInfoArea.getName());
									mEtBirthplacezipcode.setText(mOldPost);
									if (isFirst) {
										isFirst = false;
										user_infromation_loadlayout
												.setOnStopLoading(mActivity,
														mScrollView);
									}

								} else {
									ToastUtil.show(content
											.getString("description"));
								}
							} else {
								ToastUtil.show(R.string.bid_fail);
							}
						} catch (Exception e) {
							ToastUtil.show(R.string.remind_data_parse_exception);
							e.printStackTrace();
						}
						super.onSuccess(statusCode, headers, response);
					}

					@Override
					public void onFinish() {
						// Called after both success and failure, so the pull indicator is always
						// released, and a first load that did not succeed shows the reload text.
						mScrollView.onRefreshComplete();
						if (isFirst) {
							user_infromation_loadlayout.setOnLoadingError(mActivity, mScrollView);
						}
						super.onFinish();
					}

					@Override
					public void onStart() {
						// After the first success a refresh calls setOnStopLoading, so the pull
						// indicator alone shows progress instead of the full loading state.
						if (isFirst) {
							user_infromation_loadlayout
									.setOnStartLoading(mScrollView);
						} else {
							user_infromation_loadlayout.setOnStopLoading(mActivity,
									mScrollView);
						}
						super.onStart();
					}

				});

	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		requestData();
	}

	@Override
	public void onClick(View v) {
		// Picks do not come back as activity results; PCAListActivity's choice arrives later
		// through onEventMainThread.
		switch (v.getId()) {
			case R.id.rl_birthplaceState_container://地址(省)
				Intent i = new Intent(mActivity, PCAListActivity.class);
				i.putExtra("type", 0);
				mActivity.startActivity(i);
				break;
			case R.id.rl_birthplacecity_container://地址(市)
				// Null before the first load succeeds if no province has been picked; the city
				// list needs the province id as "pid".
				if (mCityInfoState == null) {
					ToastUtil.show(mActivity.getString(R.string.birthplacestate_noempty));
					break;
				}
				Intent i1 = new Intent(mActivity, PCAListActivity.class);
				i1.putExtra("type", 1);
				i1.putExtra("pid", mCityInfoState.getId());
				mActivity.startActivity(i1);
				break;
			case R.id.rl_birthplaceregion_container://地址(区)
				// Null after a different province is picked, until a city is chosen; the area list
				// needs the city id as "cid".
				if (mCityInfoCity == null) {
					ToastUtil.show(mActivity.getString(R.string.birthplacecity_noempty));
					break;
				}
				Intent i2 = new Intent(mActivity, PCAListActivity.class);
				i2.putExtra("type", 2);
				i2.putExtra("cid", mCityInfoCity.getId());
				mActivity.startActivity(i2);
				break;
		}
	}

	@Override
	public void onDestroy() {
		// Balances the registration made in intiView, so no events reach this fragment after it is
		// destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
