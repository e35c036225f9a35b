/*
 * Binds each investor tender of the list to one row of item_investmentrecordfragment, showing its
 * date, name and money. The list is the same reference QLBaseAdapter counts, so getView and
 * getCount always read the same rows.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.MyloanborrowBean;
import com.alritec.tool.view.ListViewForScrollView;

import java.util.List;

/**
 * The investors of a raising loan: date, name and money of each tender.
 */
public class MyLoanBorrowAdapter extends QLBaseAdapter<MyloanborrowBean, ListViewForScrollView> {

	/**
	 * The same list object handed to super, so rows read here match the count the base class
	 * reports.
	 */
	private List<MyloanborrowBean> list;
	private Context context;

	public MyLoanBorrowAdapter(Context context, List<MyloanborrowBean> list) {
		super(context, list);
		this.list = list;
		this.context = context;
	}

	@Override
	public View getView(int i, View v, ViewGroup parent) {
		// A recycled row is reused as is. Only a new row is inflated, and every field is then
		// rewritten, so no stale text survives.
		if (v == null) {
			v = View.inflate(context, R.layout.item_investmentrecordfragment, null);
		}
		((TextView) v.findViewById(R.id.textView5)).setText(list.get(i).getDate());
		((TextView) v.findViewById(R.id.text2)).setText(list.get(i).getName());
		((TextView) v.findViewById(R.id.tv_settlement_item_money)).setText(list.get(i).getMoney());
		return v;
	}
}
