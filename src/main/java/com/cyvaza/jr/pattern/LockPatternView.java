/*
 * Draws a 3x3 dot grid in a square area and records which dots a single touch passes over. A press
 * clears the last pattern. Each down or move event adds any unvisited dot within a third of a cell
 * of the finger, and on release the visited indexes are joined into a string for the listener.
 * Dots, links and a trailing line to the finger are repainted after every touch event, in red
 * after setError until the next press.
 */
package com.cyvaza.jr.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势图案：按住依次划过各点，抬手时把经过的点序号（0-8）连成的字符串交给监听
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Visited cell indexes in touch order; each index appears at most once because hit skips those
     * already listed.
     */
    private final List<Integer> cells = new ArrayList<Integer>();
    private OnPatternListener listener;
    private float touchX, touchY;
    /**
     * True between press and release or cancel; only then does onDraw draw the line from the last
     * dot to the finger.
     */
    private boolean drawing;
    private boolean error;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        cells.clear();
        error = false;
        invalidate();
    }

    /** 把当前图案显示为错误（红色），下次按下时清除 */
    public void setError() {
        error = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    /**
     * Cell size is a third of the shorter side, e.g. 300 for a 900-pixel square.
     */
    private float step() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cx(int cell) {
        // Centers the three-column grid and returns the middle of column cell % 3; with width 900
        // and step 300, cell 4 is at x = 0 + 300 * 1.5 = 450.
        return (getWidth() - 3 * step()) / 2 + step() * (cell % 3 + 0.5f);
    }

    private float cy(int cell) {
        // Rows use cell / 3, so cell 7 is row 2; in a 900-pixel square its center y is 300 * 2.5 =
        // 750.
        return (getHeight() - 3 * step()) / 2 + step() * (cell / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!cells.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (int cell : cells) {
                        pattern.append(cell);
                    }
                    listener.onPatternDetected(pattern.toString());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                break;
        }
        invalidate();
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }

    private void hit() {
        for (int i = 0; i < 9; i++) {
            // The hit radius is a third of a cell, 100 px when step is 300, so a dot joins only
            // when a sampled finger position lands near its center.
            if (!cells.contains(i) && Math.hypot(touchX - cx(i), touchY - cy(i)) < step() / 3) {
                cells.add(i);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? Color.RED : Color.rgb(0x3d, 0x8b, 0xff);
        // The ring radius is a quarter cell and the filled center a third of that, e.g. 75 and 25
        // px for step 300.
        float radius = step() / 4;
        for (int i = 0; i < 9; i++) {
            boolean on = cells.contains(i);
            paint.setColor(on ? color : Color.LTGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx(i), cy(i), radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx(i), cy(i), radius / 3, paint);
            }
        }
        paint.setColor(color);
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(cx(cells.get(i - 1)), cy(cells.get(i - 1)), cx(cells.get(i)), cy(cells.get(i)), paint);
        }
        if (drawing && !cells.isEmpty()) {
            int last = cells.get(cells.size() - 1);
            canvas.drawLine(cx(last), cy(last), touchX, touchY, paint);
        }
    }
}
