/*
 * Draws a full ring in the track colour, then an arc in the progress colour over it, starting at
 * the top and going clockwise, and an optional centred text. The text shrinks when it is too wide
 * for the ring. Each setter stores its value and calls invalidate, so the next onDraw picks it up.
 * setProgress clamps its value to 0 to 100.
 */
package com.alritec.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose arc shows a progress of 0 to 100, with a text in its middle. */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float roundWidth;
    private int roundColor = 0xFFE0E0E0;
    private int roundProgressColor = 0xFF1E88E5;
    private int textColor = 0xFF1E88E5;
    private float textSize;
    private double progress;
    private String text;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 4 dp turned into pixels, so the ring has the same thickness on any
        // screen density.
        roundWidth = 4 * getResources().getDisplayMetrics().density;
        // The default text size is 12 sp, so it also follows the user's font scale.
        textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setProgress(double progress) {
        // Clamps out-of-range input, e.g. 130 becomes 100 and -5 becomes 0, so the arc never
        // sweeps more than a full circle and never sweeps backwards.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setRoundProgressColor(int color) {
        roundProgressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A stroke is centred on its path, so half the stroke width is taken off the radius;
        // without this the ring would be clipped at the view's edges.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(roundProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90 degrees, which is the top, and sweeps progress/100 of 360 degrees;
        // e.g. progress 25 sweeps 90 degrees, ending at the right side.
        canvas.drawArc(oval, -90, (float) (progress * 360 / 100), false, paint);
        if (text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            // A text wider than the ring's inside is drawn smaller, so that it fits.
            float inside = 2 * (radius - 2 * roundWidth);
            float width = paint.measureText(text);
            if (width > inside) {
                // The size is scaled by inside/width, since text width grows in proportion to
                // size; e.g. 120 px of text at size 30 with 84 px of room is drawn at size 21.
                paint.setTextSize(textSize * inside / width);
            }
            paint.setTextAlign(Paint.Align.CENTER);
            // Ascent is negative and descent positive, so subtracting their average from cy puts
            // the middle of the glyphs on the centre rather than the baseline.
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
