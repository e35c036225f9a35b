/*
 * Binds loans to the shared item_myloan_borrow row. Each row shows the formatted credited amount,
 * the loan name, the amount, and a type image loaded from its URL. The divider is hidden on the
 * last row. The views are found once per inflated row and are reused through the tag.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;
import com.alritec.tool.util.StringUtils;

import java.util.List;

public class MyLoanBorrowmentAdapter extends QLBaseAdapter<MyLoanListInfo, PullToRefreshListView>{
	
	private List<MyLoanListInfo> list;
    private Context context;
	/**
	 * ImageLoader.getInstance returns the library's singleton. It must be configured with init
	 * before displayImage is called.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public MyLoanBorrowmentAdapter(Context context, List<MyLoanListInfo> list) {
		super(context, list);
		this.list = list;
		this.context = context;
	}

	@Override
	public View getView(int i, View v, ViewGroup arg2) {
		
		Hondler hondler;
		if (v == null) {
			
			hondler = new Hondler();
			
			v = View.inflate(context, R.layout.item_myloan_borrow, null);
			
			hondler.credited_amount = (TextView) v.findViewById(R.id.loan_adapter_interest);
			
			hondler.status_name = (TextView) v.findViewById(R.id.myloan_status_name);
			
			hondler.amount = (TextView) v.findViewById(R.id.myloan_adapter_money);
			
			hondler.loan_type_imageView=(ImageView) v.findViewById(R.id.loan_type_imageView);
			
			hondler.view = v.findViewById(R.id.view1);
			
			v.setTag(hondler);
			
		}else {
			
			hondler = (Hondler) v.getTag();
			
		}
		
		// Only the final row hides its divider. With 3 items, position 2 hides it and positions 0
		// and 1 show it. Both branches are needed because recycled rows keep their old visibility.
		if(i==list.size()-1){
			hondler.view.setVisibility(View.GONE);
		}else{
			hondler.view.setVisibility(View.VISIBLE);
		}
		// The field named credited_amount is bound to loan_adapter_interest and shows the formatted
		// credited amount.
		hondler.credited_amount.setText(StringUtils.getDoubleFormat(list.get(i).getCredited_amount()));
		
		hondler.status_name.setText(list.get(i).getName());
		
		hondler.amount.setText(list.get(i).getAmount());
		
		// The image loads asynchronously into the row's view. Passing the recycled ImageView lets
		// the loader drop an earlier pending load for that view.
		imageLoader.displayImage(list.get(i).getPic(), hondler.loan_type_imageView);
		return v;
	}
	

	

	/**
	 * Holds the views of one row. credited_amount points at the loan_adapter_interest view.
	 */
	private class Hondler{
		TextView credited_amount;
		TextView status_name;
		TextView amount;
		ImageView loan_type_imageView;
		View view;
	}
}
