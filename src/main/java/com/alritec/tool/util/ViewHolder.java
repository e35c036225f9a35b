package com.alritec.tool.util;

import android.util.SparseArray;
import android.view.View;

/** Finds a child view once and keeps it in a SparseArray held in the parent's tag. */
public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View parent, int id) {
        SparseArray<View> views = (SparseArray<View>) parent.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            parent.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = parent.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
