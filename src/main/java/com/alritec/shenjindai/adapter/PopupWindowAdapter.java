/*
 * Shows the name of each EducationInfo in the list as a centred row of the popupwindow_item
 * layout. The layout is inflated only when no recycled view is passed in, and its text view is
 * cached in a holder kept as the view's tag.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.EducationInfo;

import java.util.List;

public class PopupWindowAdapter extends QLBaseAdapter<EducationInfo, ListView> {

	private Context context;
	private List<EducationInfo> list;

	public PopupWindowAdapter(Context context,
			List<EducationInfo> list) {
		super(context, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hondler hondler;
		if (convertView == null) {
			hondler = new Hondler();
			convertView = View.inflate(context, R.layout.popupwindow_item,
					null);
			// The layout's text view uses the framework id android.R.id.text1.
			hondler.textView = (TextView) convertView
					.findViewById(android.R.id.text1);
			convertView.setTag(hondler);
		} else {
			hondler = (Hondler) convertView.getTag();
		}
		// Gravity is reapplied on every bind, including on recycled rows.
		hondler.textView.setGravity(Gravity.CENTER);
		hondler.textView.setText(list.get(position).getName());
		return convertView;
	}

	private class Hondler {
		TextView textView;
	}

}
