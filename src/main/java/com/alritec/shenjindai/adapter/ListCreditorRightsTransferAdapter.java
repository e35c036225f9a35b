/*
 * Binds a creditor-rights transfer entry into a reused list row. convert passes both money fields
 * through changeFontSize, then prints the rate and the periods, picks a type image and shows or
 * hides the sold-out marker. changeFontSize shrinks only the last character of its input, so the
 * unit strings that convert appends are what appear smaller. The type image and the sold-out
 * marker get their visibility on every bind, so reused rows carry neither over.
 */
package com.alritec.shenjindai.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.CreditorRightsTransferBean;
import com.alritec.tool.util.DataTools;
import com.alritec.tool.util.ImageUtil;
import com.alritec.tool.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ListCreditorRightsTransferAdapter extends
		BaseQuickAdapter<CreditorRightsTransferBean> {

	/**
	 * Rebuilt on every convert call. It gives two decimals with no grouping, as in "1.50".
	 */
	private DecimalFormat df;

	public ListCreditorRightsTransferAdapter(int layoutResId,
			List<CreditorRightsTransferBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, CreditorRightsTransferBean item) {
		df = new DecimalFormat("######0.00");
		TextView tvTitle = helper.getView(R.id.tv_bid_title);
		TextView change_account = helper.getView(R.id.listcreditorrightstransfer_transferValue);
		TextView Price_account = helper.getView(R.id.listcreditorrightstransfer_transferPrice);
		TextView borrow_apr = helper.getView(R.id.listcreditorrightstransfer_borrowingRates);
		TextView change_period = helper.getView(R.id.listcreditorrightstransfer_transferNper);
		TextView borrow_period = helper.getView(R.id.listcreditorrightstransfer_totalperiods);
		ImageView iv_type = helper.getView(R.id.iv_bid_type);
		ImageView rlSoldoutContainer=helper.getView(R.id.rl_soldoutcontainer);
		tvTitle.setText(item.getLoan_name());
		// An empty value shows "0". A value of 15000 gives "1.50" plus the ten-thousand string,
		// and 500 gives the raw text "500" plus the yuan string, without going through df. A
		// non-empty value that is not numeric makes Double.valueOf throw.
		if(StringUtils.isEmpty(item.getAmount_money())){
			change_account.setText("0");
		}else if(Double.valueOf(item.getAmount_money())/10000>=1){
			change_account.setText(changeFontSize(df.format(Double.valueOf(item.getAmount_money()) / 10000)+getString(R.string.common_ten_thousand)));//自定义方法判断最后一个字体大小
		}else {
			change_account.setText(changeFontSize(item.getAmount_money()+getString(R.string.common_display_yuan_default)));
		}
		if(StringUtils.isEmpty(item.getAmount())){
			Price_account.setText("0");
		}else if(Double.valueOf(item.getAmount())/10000 >=1 ){
			Price_account.setText(changeFontSize(df.format(Double.valueOf(item.getAmount()) / 10000)+getString(R.string.common_ten_thousand)));//自定义方法判断最后一个字体大小
		}else {
			Price_account.setText(changeFontSize(item.getAmount()+getString(R.string.common_display_yuan_default)));
		}
		borrow_apr.setText(StringUtils.getDoubleFormat(item.getBorrow_apr())+"%");
		// Appending "" turns the value into a String, so setText takes it as text and not as a
		// resource id.
		change_period.setText(item.getPeriod()+"");
		borrow_period.setText(item.getTotal_period()+"");
		// A picture URL wins over the category. Otherwise ids "1" to "7" each map to a bundled
		// drawable. Any other id makes the image INVISIBLE, so it still takes up its space in the
		// row.
		if (!StringUtils.isEmpty(item.getPic())) {
			iv_type.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.getPic(), iv_type, ImageUtil.getImageOptions());
		} else if ("1".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_xin);
		} else if ("2".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_jin);
		} else if ("3".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_tian);
		} else if ("4".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_dan);
		} else if ("5".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_di);
		} else if ("6".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_miao);
		} else if ("7".equals(item.getCategory_id())) {

			iv_type.setVisibility(View.VISIBLE);
			iv_type.setImageResource(R.drawable.bid_type_liu);
		} else {
			iv_type.setVisibility(View.INVISIBLE);
		}

		//判断标的筹钱完成后的状态
		if (2==item.getStatus_name()){
			// Here status_name is compared as a number. Only the value 2 shows the sold-out image;
			// any other value hides it.
			rlSoldoutContainer.setVisibility(View.VISIBLE);
		}else {
			rlSoldoutContainer.setVisibility(View.GONE);
		}


	}


	/*
	 * 设置最后一个字的字体大小
	 */
	private Spannable changeFontSize(String str) {
		// The span runs from length - 1 to length, so only the last character takes the 12dp size,
		// converted to pixels by dip2px. For example, in "500元" only "元" shrinks.
		Spannable WordtoSpan = new SpannableString(str);// 可以改变部分字体的大小
		WordtoSpan.setSpan(
				new AbsoluteSizeSpan(DataTools.dip2px(mContext, 12)), str
						.length() - 1, str.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return WordtoSpan;
	}

	/**
	 * Resolves the string through the base adapter's mContext.
	 */
	private String getString(int id) {
		return mContext.getString(id);
	}
}
