/*
 * Draws the items around the current one, each moved by the drag offset, over a shaded band that
 * marks the current slot. Touch moves add up in offset. Each time it passes half an item height,
 * the current item steps by one and offset wraps back by an item height. setCurrentItem clamps the
 * index and is where change listeners are told. Scroll listeners hear a start on touch down and a
 * finish on up or cancel, when offset snaps to zero.
 */
package com.alritec.tool.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the adapter's items: the current item sits in the middle band with its neighbours
 * above and below; dragging up or down turns the wheel one item per item height. Changes of the
 * current item go to the OnWheelChangedListeners, and each drag to the OnWheelScrollListeners.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * Set once from the 18 sp text size at 2.2 times that size; it is used for item spacing and
     * for the five-item measured height.
     */
    private final int itemHeight;
    /** How far the items are dragged off their places, less than half an item height. */
    private float offset;
    /**
     * The y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandPaint.setColor(0x22000000);
        itemHeight = (int) (textPaint.getTextSize() * 2.2f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Goes back to the first item without telling the change listeners, because setCurrentItem
        // is bypassed.
        currentItem = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item (kept within the adapter's items) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Keeps the index in range; e.g. with 5 items, 9 becomes 4 and -2 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Listeners fire only on a real change, so setting the current item again is silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five item heights of height; resolveSize lets an exact or smaller size from the
        // parent win.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        // The band is one item high and centred on the view, where the current item is drawn.
        canvas.drawRect(0, center - itemHeight / 2f, getWidth(), center + itemHeight / 2f, bandPaint);
        if (adapter == null) {
            return;
        }
        // Half of ascent plus descent; subtracting it centres each item's text vertically on its
        // slot.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        // Goes from three items above to three below the current one; the extra item on each side
        // fills the gap of up to half an item that opens while dragging.
        for (int i = currentItem - VISIBLE_ITEMS / 2 - 1; i <= currentItem + VISIBLE_ITEMS / 2 + 1; i++) {
            String text = adapter.getItem(i);
            if (text != null) {
                textPaint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
                // Item i sits (i - currentItem) item heights from the centre, moved by offset;
                // e.g. with itemHeight 100 and offset 20, the next item is drawn 120 px below the
                // centre.
                canvas.drawText(text, getWidth() / 2f, center + (i - currentItem) * itemHeight + offset - baseline,
                        textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int target = currentItem;
                // A downward drag beyond half an item moves to the previous item and subtracts an
                // item height, e.g. offset 60 with height 100 becomes -40; the loop stops at the
                // first item.
                while (offset > itemHeight / 2f && target > 0) {
                    target--;
                    offset -= itemHeight;
                }
                // The same for an upward drag, stopping at the last item.
                while (offset < -itemHeight / 2f && target < adapter.getItemsCount() - 1) {
                    target++;
                    offset += itemHeight;
                }
                // At the first or last item the loops cannot wrap offset, so it is held to half an
                // item height either way.
                offset = Math.max(-itemHeight / 2f, Math.min(offset, itemHeight / 2f));
                // Listeners get a single change with the net step, even when one move passes
                // several items.
                setCurrentItem(target);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the items back to their exact places on release.
                offset = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
            default:
                break;
        }
        // Every event is taken while an adapter is set, so the move and up events keep arriving.
        return true;
    }
}
