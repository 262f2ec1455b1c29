/*
 * Keeps a process-wide list of open activities in the order they were added, reached through a
 * lazily created singleton. Callers add and remove entries, and the last entry counts as the
 * current activity. exit finishes every listed activity. exitAccess calls exit only on a second
 * back press within two seconds of the first.
 */
package com.cyvaza.jr;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 栈
 */
public class JrActivityManager {

    private static JrActivityManager instance;
    private final List<Activity> activities = new ArrayList<Activity>();
    private long lastBackTime;

    private JrActivityManager() {
    }

    public static synchronized JrActivityManager getInstance() {
        if (instance == null) {
            instance = new JrActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 栈顶（最后打开）的 Activity，栈空时为 null */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getActivity(int index) {
        return activities.get(index);
    }

    public int getActivitySize() {
        return activities.size();
    }

    /** 关闭所有 Activity */
    public void clearAllActivity() {
        // The list is copied and cleared first, so any removeActivity call triggered while an
        // activity finishes changes the emptied list and not the copy being walked. Activities are
        // finished from newest to oldest.
        List<Activity> copy = new ArrayList<Activity>(activities);
        activities.clear();
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (!copy.get(i).isFinishing()) {
                copy.get(i).finish();
            }
        }
    }

    /** 退出应用：关闭所有页面 */
    public void exit() {
        clearAllActivity();
    }

    /** 两秒内再按一次返回键退出 */
    public void exitAccess(Context context) {
        long now = SystemClock.uptimeMillis();
        // A lastBackTime of 0 means no first press is pending. For example, presses at 1000 ms and
        // 2500 ms are 1500 apart, under 2000, so the app exits. A 3500 ms gap only shows the toast
        // again and starts a new window.
        if (lastBackTime > 0 && now - lastBackTime < 2000) {
            lastBackTime = 0;
            exit();
        } else {
            lastBackTime = now;
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
