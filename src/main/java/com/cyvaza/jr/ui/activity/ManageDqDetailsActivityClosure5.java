package com.cyvaza.jr.ui.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 *监听触摸，滑动到中间的时候
 */
class ManageDqDetailsActivityClosure5 implements View.OnTouchListener {

    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;
    /**
     * runnable
     */
    final Runnable runnable;
    /**
     * 最新一次滑动的Y坐标
     */
    int lastY;
    /**
     * 触摸事件ID
     */
    int touchEventId;
    /**
     * handler
     */
    Handler handler;

    /**
     * construtor
     *
     * @param runnable --runnable
     */
    ManageDqDetailsActivityClosure5(ManageDqDetailsActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
        lastY = 0;
        touchEventId = -9983761;
        handler = new TouchHandler(this);
    }

    /**
     * 触摸，点击
     *
     * @param view--View类
     * @param event--MotionEvent类
     * @return 是否，触摸点击
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int ev = event.getAction();
        int y = (int) event.getRawY();
        switch (ev) {
            case MotionEvent.ACTION_DOWN:
                // 按下
                activity.time = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if ((System.currentTimeMillis() - activity.time) > 3000) {
                    // 按住超过3秒，重新查询
                    activity.RequestM();
                    activity.time = 0;
                } else {
                    // 未超过3秒，只重置时间
                    activity.time = 0;
                }
                // 开始检测滚动是否停止
                handler.sendMessageDelayed(handler.obtainMessage(touchEventId, view), 5);
                break;
            default:
                break;
        }
        return false;
    }
}
