/*
 * Builds one equal-width TextView tab per adapter page in setViewPager, then draws dividers and an
 * underline over the tabs itself. A page-change listener copies the pager's page and scroll
 * fraction into position and offset and invalidates, and dispatchDraw reads those two fields to
 * place the underline between the current tab and the next. The underline uses textColor, so
 * setTextColor recolours labels and line together. setViewPager needs a pager that already has its
 * adapter.
 */
package com.alritec.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs over a ViewPager: one tab per page title, a tap selects its page, and a line under the
 * tabs follows the pager as it scrolls. Dividers separate the tabs.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private final Paint paint = new Paint();
    private final int lineHeight;
    private final int dividerPadding;
    private ViewPager pager;
    private int position;
    private float offset;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 3 dp underline and 12 dp divider inset: at density 2 they are 6 px and 24 px.
        lineHeight = (int) (3 * density);
        dividerPadding = (int) (12 * density);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Old tabs are removed first so a repeated call does not append a second set.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop index is copied into a final local that the click listener can capture.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(textColor);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 splits the strip's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Sets the underline under the current page before any scroll callback arrives.
        position = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pixels) {
                position = page;
                offset = pageOffset;
                invalidate();
            }
        });
    }

    public void setDividerColorResource(int resId) {
        dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the dividers and underline land on top of them.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        // Dividers sit only between tabs, count-1 of them, 1 px wide at each tab's right edge and
        // inset by dividerPadding top and bottom.
        for (int i = 0; i < count - 1; i++) {
            int right = getChildAt(i).getRight();
            canvas.drawRect(right, dividerPadding, right + 1, height - dividerPadding, paint);
        }
        // Clamps position in case it exceeds the last tab.
        View tab = getChildAt(Math.min(position, count - 1));
        float left = tab.getLeft();
        float right = tab.getRight();
        // Tab 0 spanning 0–200 and tab 1 spanning 200–400 at offset 0.25 give an underline from 50
        // to 250.
        if (offset > 0 && position < count - 1) {
            View next = getChildAt(position + 1);
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        paint.setColor(textColor);
        // The underline runs along the bottom edge, lineHeight tall.
        canvas.drawRect(left, height - lineHeight, right, height, paint);
    }
}
