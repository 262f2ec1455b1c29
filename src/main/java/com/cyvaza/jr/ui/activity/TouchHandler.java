/*
 * Detects when a scroll view stops moving after a touch by polling its scroll offset. Each message
 * with the listener's touch event id compares the current offset with the listener's lastY and
 * then either runs the listener's runnable or schedules another check.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cyvaza.jr.ui.activity.ManageDqDetailsActivity.StickyTouchListener;

/**
 * 监听，触摸操作
 */
class TouchHandler extends Handler {
    /**
     * 外部类实例：监听触摸操作
     */
    final StickyTouchListener listener;

    /**
     * constructor
     * 监听触摸操作
     */
    TouchHandler(StickyTouchListener touchListener) {
        listener = touchListener;
    }

    /**
     * 操作处理
     *
     * @param message --handler类
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The cast happens before the what check, so every message's obj must be a View or null.
        View scrollView = (View) message.obj;
        if (message.what == listener.touchEventId) {
            // An unchanged offset means scrolling has stopped, so the runnable runs after 200 ms.
            if (listener.lastY == scrollView.getScrollY()) {
                listener.handler.postDelayed(listener.runnable, 200);

            } else {
                // While the view is still moving, it checks again after 1 ms and stores the new
                // offset in lastY and in the activity's s field.
                listener.handler.sendMessageDelayed(
                        listener.handler.obtainMessage(listener.touchEventId, scrollView), 1);
                listener.lastY = scrollView.getScrollY();
                System.err.println("lastY++++" + listener.lastY);
                listener.activity.s = listener.lastY;
            }

        }
    }
}
