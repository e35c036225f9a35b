package com.alritec.tool.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when a wheel view starts
 * to scroll.
 * <p>The onScrollingFinished() method is called when the wheel view finishes scrolling
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose scrolling was started.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose scrolling was ended.
     */
    void onScrollingFinished(WheelView wheel);
}
