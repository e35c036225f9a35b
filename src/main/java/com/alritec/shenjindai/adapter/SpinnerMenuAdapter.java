/*
 * Lists each PivotBean's name as a row of a spinner dropdown, built from the spinner_item layout.
 * A new row is inflated on every call, and no recycled view is reused.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.PivotBean;

import java.util.ArrayList;

/**
 * 选择栏的下拉控件adapter
 */
public class SpinnerMenuAdapter extends BaseAdapter {
	ArrayList<PivotBean> mLists;
	private final LayoutInflater mLayoutInflater;


	public SpinnerMenuAdapter(Context mContext, ArrayList<PivotBean> mLists) {
		this.mLists = mLists;
		// The inflater is fetched from the context once and reused for every row.
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mLists.size();
	}

	@Override
	public PivotBean getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The passed convertView is replaced, not reused, and the row is inflated without a
		// parent.
		convertView = mLayoutInflater.inflate(R.layout.spinner_item,null);
		PivotBean item=getItem(position);
		TextView tvName = (TextView) convertView.findViewById(android.R.id.text1);
		tvName.setText(item.name);
		return convertView;
	}

}
