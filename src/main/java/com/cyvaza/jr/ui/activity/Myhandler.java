/*
 * Reinitialises the details activity's views when it gets a message whose what is 3 and ignores
 * every other message.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 职责---处理刷新消息
 */
class Myhandler extends Handler {
    /**
     * 版本名称
     */
    private String versionName;
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * 职责---处理刷新消息
     * constructor
     */
    Myhandler(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 系统消息信息--刷新时重新初始化界面
     *
     * @param message --message
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only the what code is read; obj and the args are ignored, so a message with what 3
        // triggers initView whatever it carries.
        switch (message.what) {
            case 3:
                activity.initView();
                break;
            default:
                break;
        }
    }

}
