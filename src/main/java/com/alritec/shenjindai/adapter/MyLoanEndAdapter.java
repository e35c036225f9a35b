/*
 * Binds finished loans to the shared item_myloan_borrow row. Each row shows the interest paid
 * under a fixed label, the loan name, the amount, the type image and a status text. The status
 * text is colored by its name: "已还完" (fully repaid) turns green and reveals the imageView1 badge,
 * "已过期" (expired) turns grey, and any other status turns red. The divider is hidden on the last
 * row, and views are reused through the holder tag.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.MyLoanListInfo;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class MyLoanEndAdapter extends QLBaseAdapter<MyLoanListInfo, PullToRefreshListView>{
	
	private List<MyLoanListInfo> list;
    private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public MyLoanEndAdapter(Context context, List<MyLoanListInfo> list) {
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
			
			// interest is bound to loan_adapter_interest, the same view the other adapters use for
			// credited amount or time.
			hondler.interest = (TextView) v.findViewById(R.id.loan_adapter_interest);
			
			hondler.status_name = (TextView) v.findViewById(R.id.myloan_status_name);
			
			hondler.amount = (TextView) v.findViewById(R.id.myloan_adapter_money);
			
			hondler.imageView1=(ImageView) v.findViewById(R.id.imageView1);
			
			hondler.status=(TextView) v.findViewById(R.id.myloan_status);
			
			hondler.tes=(TextView) v.findViewById(R.id.tes);
			
			hondler.loan_type_imageView=(ImageView) v.findViewById(R.id.loan_type_imageView);
			
			hondler.view = v.findViewById(R.id.view1);
			
			v.setTag(hondler);
			
		}else {
			
			hondler = (Hondler) v.getTag();
			
		}
		
		// With 3 items, only position 2 hides the divider. The visible branch resets rows that
		// were recycled from the last position.
		if(i==list.size()-1){
			hondler.view.setVisibility(View.GONE);
		}else{
			hondler.view.setVisibility(View.VISIBLE);
		}
		// The layout is shared, and MyLoanListAdapter puts its own label in tes, so this adapter
		// sets "借款利息 (元)" (loan interest in yuan) on every bind.
		hondler.tes.setText("借款利息 (元)");
		hondler.interest.setText(list.get(i).getInterest_yes());
		
		hondler.status_name.setText(list.get(i).getName());
		
		hondler.amount.setText(list.get(i).getAmount());
		
		// The constant comes first, so a null status name falls to the final else branch: red text
		// with the badge hidden.
		if ("已还完".equals(list.get(i).getStatus_name())) {
			hondler.imageView1.setVisibility(View.VISIBLE);
			hondler.status.setTextColor(Color.rgb(67, 208, 107));
		}else if("已过期".equals(list.get(i).getStatus_name())){
			// INVISIBLE keeps the badge's space, so rows line up whether or not the badge shows.
			hondler.imageView1.setVisibility(View.INVISIBLE);
			hondler.status.setTextColor(Color.rgb(190, 190, 190));
		}else {
			hondler.imageView1.setVisibility(View.INVISIBLE);
			hondler.status.setTextColor(Color.rgb(244, 63, 61));
		}
		hondler.status.setText(list.get(i).getStatus_name());
		
		imageLoader.displayImage(list.get(i).getPic(), hondler.loan_type_imageView);
		return v;
	}
	

	

	/**
	 * Holds the views of one row. They are found once at inflate time and returned by getTag on
	 * reuse.
	 */
	private class Hondler{
		TextView interest;
		TextView status_name;
		TextView amount;
		ImageView imageView1;
		TextView status;
		TextView tes;
		ImageView loan_type_imageView;
		View view;
	}
	
}
