/*
 * Lists certification materials. getView inflates a fresh row for each position and fills the
 * name, status text and notice from the bean at that position. The status color is chosen by
 * comparing _class with four constants on MaterialCertificationBean.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.MaterialCertificationBean;

import java.util.ArrayList;

public class MaterialCertificationAdapter extends BaseAdapter{
	private  Context mContext;
	private ArrayList<MaterialCertificationBean> mLists;
	private final LayoutInflater mLayoutInflater;

	public MaterialCertificationAdapter(Context context,ArrayList<MaterialCertificationBean> lists) {
		mContext=context;
		mLists=lists;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// The count comes straight from the list reference given to the constructor, so items
		// added to that list show after the adapter is told its data changed.
		return mLists.size();
	}

	@Override
	public MaterialCertificationBean getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call. So no color or text
		// carries over from another row, and a _class matching none of the constants keeps the
		// layout's own text color.
		View view=mLayoutInflater.inflate(R.layout.materialcertification_item, null);
		TextView tvName=(TextView) view.findViewById(R.id.tv_mc_name);
		TextView tvState=(TextView) view.findViewById(R.id.tv_mc_state);
		TextView tvNotice=(TextView) view.findViewById(R.id.tv_mc_notice);

		MaterialCertificationBean bean = getItem(position);
		tvName.setText(bean.name);
		//未认证
		if (MaterialCertificationBean.CLASS_NO.equals(bean._class)) {
			tvState.setTextColor(mContext.getResources().getColor(R.color.red));
		}
		//已认证
		else if (MaterialCertificationBean.CLASS_YES.equals(bean._class)) {
			tvState.setTextColor(0xff84bd45);
		}
		//正在审核
		else if (MaterialCertificationBean.CLASS_ING.equals(bean._class)) {
			tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
		}
		//未通过
		else if (MaterialCertificationBean.CLASS_FAIL.equals(bean._class)) {
			tvState.setTextColor(mContext.getResources().getColor(R.color.red));
		}
		tvState.setText(bean.status_name);

		tvNotice.setText(bean.edit_name);
		return view;
	}
}
