package com.alritec.tool.view;

import android.content.Context;
import android.util.AttributeSet;

/** The repayment schedule's list inside a ScrollView: as tall as all its rows. */
public class ScrollableListView extends ListViewForScrollView {

    public ScrollableListView(Context context) {
        super(context);
    }

    public ScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
