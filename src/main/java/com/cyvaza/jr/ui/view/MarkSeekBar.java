/*
 * Draws a progress bar: a grey track, a filled part sized by mProgress, and the percentage text
 * after the track. setProgress clamps the value and redraws, and onMeasure sets the height.
 */
package com.cyvaza.jr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 投资进度条：灰色底条上画出已投比例，并在进度末端标出百分比
 */
public class MarkSeekBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mProgress;

    public MarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * mDensity);
    }

    /** @param progress 百分比 0–100 */
    public void setProgress(int progress) {
        // Clamped to 0–100, e.g. 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 28dp plus vertical padding, and resolveSize lets an exact or tighter parent
        // limit override it.
        int height = (int) (28 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String mark = mProgress + "%";
        float markWidth = mPaint.measureText(mark);
        float left = getPaddingLeft();
        // The track stops before room kept for the text plus a 4dp gap, e.g. width 300px, density
        // 2, text 40px and no padding give right = 300 - 40 - 8 = 252.
        float right = getWidth() - getPaddingRight() - markWidth - 4 * mDensity;
        float barHeight = 4 * mDensity;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - barHeight) / 2;
        mRect.set(left, top, right, top + barHeight);
        mPaint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mPaint);
        // The fill covers that share of the track, e.g. 50% of a 0 to 252 track ends at 126.
        float end = left + (right - left) * mProgress / 100f;
        mRect.set(left, top, end, top + barHeight);
        mPaint.setColor(Color.parseColor("#df2441"));
        canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mPaint);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent centers the text vertically on the track's
        // middle line.
        canvas.drawText(mark, right + 4 * mDensity, top + barHeight / 2 - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
