/*
 * Binds each loan record in a list to a row of a pull-to-refresh list, showing its next repayment
 * time, name, amount, a fixed in-repayment status and a picture. getView inflates the row layout
 * only when no recycled view is passed in. It caches the child views in a holder stored as the
 * view's tag, so later calls on a reused row skip the lookups. The constructor keeps its own
 * reference to the list it receives and reads row data from it by position.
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

/**
 * br 我的借款－－待还款适配器
 */
public class MyLoanRepaymentAdapter extends QLBaseAdapter<MyLoanListInfo,PullToRefreshListView>{
	private Context context;
	private List<MyLoanListInfo> list;
	/**
	 * One shared loader instance fetches and displays each row's picture from its URL.
	 */
	private ImageLoader imageLoader= ImageLoader.getInstance();

	public MyLoanRepaymentAdapter(Context context, List<MyLoanListInfo> list) {
		super(context, list);
		this.list=list;
		this.context=context;
	}
	@Override
	public View getView(int po, View convertView, ViewGroup parent) {
		Hondler hondler;
		// A null convertView means no row is available for reuse, so the layout is inflated and
		// its children looked up once; otherwise the holder is read back from the tag.
		if (convertView==null){
			hondler=new Hondler();
			convertView=View.inflate(context,R.layout.item_myloan_borrow,null);
			hondler.time	=(TextView) convertView.findViewById(R.id.loan_adapter_interest);
			hondler.status_name	=(TextView) convertView.findViewById(R.id.myloan_status_name);
			hondler.amount	=(TextView) convertView.findViewById(R.id.myloan_adapter_money);
			hondler.status = (TextView) convertView.findViewById(R.id.myloan_status);
			hondler.tes=(TextView) convertView.findViewById(R.id.tes);
			hondler.loan_type_imageView = (ImageView) convertView.findViewById(R.id.loan_type_imageView);
			hondler.view=convertView.findViewById(R.id.view1);
			convertView.setTag(hondler);
		}else{
			hondler=(Hondler) convertView.getTag();
		}
		// The divider is hidden on the last row only. Rows are recycled, so every other position
		// must set it visible again, or a reused former last row would keep it hidden.
		if(po==list.size()-1){
			hondler.view.setVisibility(View.GONE);
		}else{
			hondler.view.setVisibility(View.VISIBLE);
		}
		 // These labels are fixed text, so every row reads as a loan being repaid whatever the
		 // record holds.
		 hondler.tes.setText("下次还款时间");
		 hondler.time.setText(list.get(po).getNext_repay_time());
		 hondler.status_name.setText(list.get(po).getName());
		 hondler.amount.setText(list.get(po).getAmount());
		 hondler.status.setText("还款中");
		 hondler.status.setTextColor(Color.rgb(89, 187, 255));
		 imageLoader.displayImage(list.get(po).getPic(), hondler.loan_type_imageView);
		return convertView;
	}
	
	/**
	 * Holds the child views of one inflated row so they are found only once per row.
	 */
	private class Hondler{
		ImageView loan_type_imageView;
		TextView time,status_name,amount,status,tes;
		View view;
	}

}
