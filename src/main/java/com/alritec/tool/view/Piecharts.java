package com.alritec.tool.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/** The funds detail's pie chart, placed in its layout. */
public class Piecharts extends PieChart {
    public Piecharts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
