package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters. T is the row bean and Q the list view the adapter serves. The list
 * is kept by reference: callers change it and then call refreshData().
 */
public abstract class QLBaseAdapter<T, Q> extends BaseAdapter {
    private final List<T> list;

    public QLBaseAdapter(Context context, List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void refreshData() {
        notifyDataSetChanged();
    }
}
