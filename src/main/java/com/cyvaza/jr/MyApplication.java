/*
 * Sets up process-wide state at startup: a static application Context, an in-memory promotion map
 * and the image loader.
 */
package com.cyvaza.jr;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：全局 Context、用户推广信息、图片加载器
 */
public class MyApplication extends Application {

    public static Context context;

    /** 用户推广信息（我的资产接口返回的 user_promote），只保存在内存中 */
    private static final Map<String, Object> userPro = new HashMap<String, Object>();

    public static Map<String, Object> getUserPro() {
        return userPro;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        userPro.clear();
        // ImageLoader must be initialised before any displayImage call, such as the one in
        // ViewHolder.setImageByUrl. Doing it here runs it before any activity is shown.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
