package com.cyvaza.jr.ui.activity;

/**
 * 刷新页面
 */
class ManageDqDetailsActivityClosure4 implements Runnable {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     *
     * @param activity --友e详情，页面
     */
    ManageDqDetailsActivityClosure4(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新
     */
    @Override
    public void run() {
        if (activity.s < activity.snlayout.getHeight() - 700) {
            activity.snlayout.scrollTo(0, 0);
        } else {
            activity.snlayout.scrollTo(0, activity.snlayout.getHeight() * 2);
            activity.initDatas();
        }
    }
}
