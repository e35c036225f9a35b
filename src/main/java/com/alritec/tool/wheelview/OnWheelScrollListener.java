package com.alritec.tool.wheelview;

import com.alritec.tool.wheel.WheelView;

/**
 * 滚动监听
 */
public interface OnWheelScrollListener {
    /**
     *开始滚动
     * @param wheel the wheel view whose scrolling was started.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束
     * @param wheel the wheel view whose scrolling was ended.
     */
    void onScrollingFinished(WheelView wheel);
}
