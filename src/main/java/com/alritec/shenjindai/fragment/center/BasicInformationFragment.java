/*
 * Edits the member's education and marital status. requestData posts the login token to
 * PERSON_BASIC_INFORMATION. The answer refills both choice lists, maps the member's stored ids
 * onto entries of those lists and shows their names. A tap opens a list dialog for education or a
 * wheel dialog for marriage, and a pick flows through updateInfromationUI into mEducation or
 * mMarriage. The enclosing screen reads the chosen ids with getModifyEducationId and
 * getModifyMarriageId. Pull-to-refresh repeats the request, and the loading layout is used only
 * until the first success.
 */
package com.alritec.shenjindai.fragment.center;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.EducationInfo;
import com.alritec.tool.config.UrlConstants;
import com.alritec.tool.config.UserConfig;
import com.alritec.tool.http.HttpUtil;
import com.alritec.tool.pulltorefresh.PullToRefreshBase;
import com.alritec.tool.pulltorefresh.PullToRefreshScrollView;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.util.ToastUtil;
import com.alritec.tool.view.LoadingLayout;
import com.alritec.tool.wheel.DialogUtil;
import com.alritec.tool.wheel.StrericWheelAdapter;
import com.alritec.tool.wheel.WheelView;
import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

//基本信息
public class BasicInformationFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener {
	/** The choice DialogUtil passes back with a pick: which field it is for. */
	public static final int CHOICE_EDUCATION = 1;
	public static final int CHOICE_MARRIAGE = 2;

	private View basicView;
	private PullToRefreshScrollView mScrollView;
	private LoadingLayout basic_infromation_loadlayout;
	/**
	 * Stays true until the first successful answer. While it is true, onStart shows the loading
	 * layout and a failure shows its error view with a reload link. Once it is false, a failed
	 * refresh leaves the shown values as they are and shows no message.
	 */
	private boolean isFirst = true;

	private TextView mTvEducation;//学历
	private TextView mTvMarriage;//婚姻状况
	private Dialog mWheelDialog;

	/** The choices the server offers for each field. */
	private List<EducationInfo> mEducationList = new ArrayList<EducationInfo>();
	private List<EducationInfo> mMarriageList = new ArrayList<EducationInfo>();
	/** The current values: loaded from the server, then replaced by the user's picks. */
	private EducationInfo mEducation;
	/**
	 * Null before loading, or when the stored id matches no entry of the list.
	 */
	private EducationInfo mMarriage;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		basicView = inflater.inflate(R.layout.activity_basic_information, null);
		mTvEducation = (TextView) basicView.findViewById(R.id.tv_education);
		mTvMarriage = (TextView) basicView.findViewById(R.id.tv_marriage);
		mTvEducation.setOnClickListener(this);
		mTvMarriage.setOnClickListener(this);
		mScrollView = (PullToRefreshScrollView) basicView.findViewById(R.id.basic_infromation_scrollView);
		mScrollView.setOnRefreshListener(this);
		basic_infromation_loadlayout = (LoadingLayout) basicView.findViewById(R.id.basic_infromation_loadlayout);
		// The reload link just repeats the request. The loading layout returns in onStart because
		// isFirst is still true.
		basic_infromation_loadlayout.getReloadingTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestData();
			}
		});
		requestData();
		return basicView;
	}

	/**
	 * Shows a pick made in a list or wheel dialog on its field.
	 */
	public void updateInfromationUI(EducationInfo info, int choice) {
		// A choice other than the two constants is ignored. info must not be null, since its name
		// is read.
		if (choice == CHOICE_EDUCATION) {
			mEducation = info;
			mTvEducation.setText(info.getName());
		} else if (choice == CHOICE_MARRIAGE) {
			mMarriage = info;
			mTvMarriage.setText(info.getName());
		}
	}

	/**
	 * 获取学历
	 *
	 * @return null when the field has no value
	 */
	public String getModifyEducationId() {
		// Null before the first answer or when the stored education matches no choice, so the
		// caller must handle null.
		return mEducation != null ? mEducation.getId() : null;
	}

	/**
	 * 获取婚姻状况
	 *
	 * @return null when the field has no value
	 */
	public String getModifyMarriageId() {
		return mMarriage != null ? mMarriage.getId() : null;
	}

	/** The entry of the list with the id, or null. */
	private static EducationInfo find(List<EducationInfo> list, String id) {
		// optString never yields null, so getId is safe to compare. For example, list ids "1" and
		// "3" with id "2" return null. With duplicate ids, the first entry wins.
		for (EducationInfo info : list) {
			if (info.getId().equals(id)) {
				return info;
			}
		}
		return null;
	}

	// 请求基本信息
	private void requestData() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("login_token", UserConfig.getInstance().getLoginToken(getActivity()));

		HttpUtil.post(UrlConstants.PERSON_BASIC_INFORMATION, map,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						if (isFirst) {
							basic_infromation_loadlayout.setOnLoadingError(getActivity(), mScrollView);
						}
						super.onFailure(statusCode, headers, throwable, errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							if (CreateCode.AuthentInfo(response)) {
								JSONObject json = StringUtils.parseContent(response);
								if (json.optString("result").equals("success")) {
									JSONObject data = json.getJSONObject("data");
									JSONObject member_info = data.getJSONObject("member_info");
									// Both lists are refilled in place, not replaced, so the field
									// references stay valid for the dialogs built from them.
									mEducationList.clear();
									mEducationList.addAll(EducationInfo.parseDataLists(data.getJSONArray("education_list")));
									mMarriageList.clear();
									mMarriageList.addAll(EducationInfo.parseDataLists(data.getJSONArray("marriage_list")));
									// Every successful refresh resets both fields to the server's
									// values, which discards picks not yet saved. An id that
									// matches no choice leaves the field null and its text empty.
									mEducation = find(mEducationList, member_info.optString("education"));
									mMarriage = find(mMarriageList, member_info.optString("marriage"));
									mTvEducation.setText(mEducation != null ? mEducation.getName() : null);
									mTvMarriage.setText(mMarriage != null ? mMarriage.getName() : null);
									if (isFirst) {
										isFirst = false;
										basic_infromation_loadlayout.setOnStopLoading(getActivity(), mScrollView);
									}
								} else {
									// getString throws when "description" is missing. That lands
									// in the catch below, which shows the parse-error toast
									// instead.
									ToastUtil.show(json.getString("description"));
								}
							} else {
								// An answer that fails CreateCode.AuthentInfo is not parsed and
								// shows the bid_fail message.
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
						// onFinish runs after both success and failure, so the pull indicator
						// always stops.
						mScrollView.onRefreshComplete();
						super.onFinish();
					}

					@Override
					public void onStart() {
						if (isFirst) {
							basic_infromation_loadlayout.setOnStartLoading(mScrollView);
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
		switch (v.getId()) {
			case R.id.tv_education:// 学历: a list dialog, whose pick comes back via updateInfromationUI
				DialogUtil.createPopupDialog(mEducationList, CHOICE_EDUCATION, getActivity(),
						getString(R.string.person_education)).show();
				break;
			case R.id.tv_marriage:// 婚姻状况: a wheel dialog, taken on sure
				final WheelView wheel = new WheelView(getActivity());
				wheel.setAdapter(new StrericWheelAdapter(mMarriageList));
				if (mMarriage != null) {
					// indexOf finds mMarriage by identity. This works because mMarriage is always
					// an element of mMarriageList: find returns list entries, and picks come from
					// the list. A refresh re-finds it in the refilled list.
					wheel.setCurrentItem(mMarriageList.indexOf(mMarriage));
				}
				mWheelDialog = DialogUtil.createWheelDialog(wheel, getActivity(), true,
						getString(R.string.person_marital_status), true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Guards against an empty list, such as before the first load,
								// where get would throw IndexOutOfBoundsException.
								if (!mMarriageList.isEmpty()) {
									updateInfromationUI(mMarriageList.get(wheel.getCurrentItem()), CHOICE_MARRIAGE);
								}
								// The dialog closes whether or not a pick was applied.
								mWheelDialog.dismiss();
							}
						});
				mWheelDialog.show();
				break;
		}
	}
}
