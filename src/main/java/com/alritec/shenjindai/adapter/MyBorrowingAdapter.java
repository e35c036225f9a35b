/*
 * Backs a list of borrowing entries with a BaseAdapter over the MyBorrowingBean list handed to the
 * constructor. getCount and getItem read that list directly, and getView inflates the
 * myborrowing_invest_item row only when the list has no recycled row to offer. showConfirmDialog
 * builds a yes/no alert asking the user to confirm withdrawing the loan.
 */
package com.alritec.shenjindai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.MyBorrowingBean;
import com.alritec.tool.view.ProgressDialogBar;

import java.util.ArrayList;

public class MyBorrowingAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private ProgressDialogBar progressBar;
	private ArrayList<MyBorrowingBean> beans;

	/**
	 * Keeps references to the caller's objects rather than copies. beans must be non-null, because
	 * getCount calls size on it.
	 */
	public MyBorrowingAdapter(ArrayList<MyBorrowingBean> beans, LayoutInflater mInflater,
			Context mContext, ProgressDialogBar progressBar) {
		super();
		this.mInflater = mInflater;
		this.mContext = mContext;
		this.beans = beans;
		this.progressBar = progressBar;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	/**
	 * The id is the position itself, so an item's id changes when entries are inserted or removed
	 * before it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MyBorrowingBean bean = beans.get(position);
		// A recycled row is returned as it is. Inflating with a null root means the layout_*
		// attributes on the XML root are not applied.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.myborrowing_invest_item,
					null);

		}

		return convertView;
	}


	/**
	 * The dialog is built on mContext. The "否" (no) button has a null listener, so it only
	 * dismisses the dialog.
	 */
	private void showConfirmDialog(final MyBorrowingBean bean) {
		new AlertDialog.Builder(mContext).setTitle("确认").setMessage("确定要撤回这笔借款吗")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNegativeButton("否", null).show();
	}



}
