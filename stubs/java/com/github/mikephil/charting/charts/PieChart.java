package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for the chart library's PieChart (2.x API), which no registry serves. It draws a ring
 * of slices, one per entry in the set's colours and sized by value, from the rotation angle
 * clockwise. Inside the hole radius (a percent of the radius) is the hole, clear when transparent
 * and white otherwise; from there to the transparent circle radius lies a translucent band. Each
 * slice carries its label and value, the value as a share of the sum when percent values are on.
 * A drag turns the ring when rotation is enabled.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat format = new DecimalFormat("###,##0.##");
    private PieData data;
    private boolean holeTransparent;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private float phase = 1f;
    private float touchAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeTransparent = transparent;
        invalidate();
    }

    /** The hole's radius in percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** The outer edge of the translucent band around the hole, in percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** The app sets no centre text, so there is none to draw. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Sweeps the slices open from nothing over the longer of the two durations (ms). */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        float sum = 0;
        for (Entry e : entries) {
            sum += e.getVal();
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (sum <= 0 || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float hole = radius * holeRadius / 100f;
        float band = radius * transparentCircleRadius / 100f;
        float middle = (radius + hole) / 2f;
        // The slices are arcs of a stroke as wide as the ring, so the hole stays clear.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - hole);
        oval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / sum * 360f * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), false, paint);
            angle += sweep;
        }
        if (band > hole) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            paint.setStrokeWidth(band - hole);
            canvas.drawCircle(cx, cy, (band + hole) / 2f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (!holeTransparent) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        angle = rotationAngle;
        for (Entry e : entries) {
            float sweep = e.getVal() / sum * 360f * phase;
            if (e.getVal() > 0) {
                String value = usePercentValues ? format.format(e.getVal() / sum * 100) + " %" : format.format(e.getVal());
                String label = e.getXIndex() < data.getXVals().size() ? data.getXVals().get(e.getXIndex()) : "";
                double mid = Math.toRadians(angle + sweep / 2);
                canvas.drawText(label.isEmpty() ? value : label + " " + value, cx + middle * (float) Math.cos(mid),
                        cy + middle * (float) Math.sin(mid) + paint.getTextSize() / 3, paint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            rotationAngle += angle - touchAngle;
            invalidate();
        }
        touchAngle = angle;
        return true;
    }
}
