package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's PieDataSet (2.x API), which no registry serves: the slices'
 * values, their colours by index, and the gap between slices.
 */
public class PieDataSet {
    private final List<Entry> yVals;
    private List<Integer> colors = new ArrayList<Integer>();
    private float sliceSpace;

    /** The label names the set in a legend; this stand-in draws no legend. */
    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    /** The gap between slices, in degrees. */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of the slice at the index; the colours repeat when there are fewer. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** How far a selected slice moves out; slices are never selected in this stand-in. */
    public void setSelectionShift(float shift) {
    }
}
