/*
 * Decides which screen the app opens on. On first launch it sets a stored flag and shows a
 * four-page swipe guide; the last page reveals a start button. On later launches it waits five
 * seconds and, if the network is up, requests a launch advert. A shown advert starts a one-second
 * Timer whose ticks MYHandler turns into a skip countdown on the main thread. Every exit path
 * (offline, failed or rejected request, skip tap, countdown end) picks the next screen the same
 * way, from the saved token and isHasGus: unlock gesture, create gesture or the main tabs.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.OkHttpClientManager;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.response.bean.StartResponseBean;
import com.cyvaza.jr.JrActivityManager;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.pattern.CreateGesturePasswordActivity;
import com.cyvaza.jr.pattern.UnlockGesturePasswordActivity;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DBManager;
import com.cyvaza.jr.utils.DataBaseUtil;
import com.cyvaza.jr.utils.DepthPageTransformer;
import com.cyvaza.jr.utils.FileUtils;
import com.cyvaza.jr.utils.J_NetUtil;
import com.cyvaza.jr.utils.L;
import com.cyvaza.jr.utils.MD5;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Advert image and skip label. They are only bound on the non-first-launch path, so the advert
     * callbacks and MYHandler rely on that layout having been set.
     */
    ImageView splash_ad;
    TextView splash_jump;
    //倒计时，默认2秒
    int times = 2;
    /**
     * Fires a tick every second once an advert is shown. Every way out of the countdown cancels it
     * so no tick reaches a finished activity.
     */
    Timer task;
    /**
     * Receives the Timer ticks. It is created on the UI thread, so view updates made from the
     * Timer's background thread end up on the main looper.
     */
    MYHandler handler;
    Button button;
    /**
     * Guide pages. The page listener compares positions against this list's size.
     */
    List<View> lists;
    TextView textView1;
    /**
     * Holds one dot per guide page. initView reads children 0 to 3, so the layout must provide at
     * least four.
     */
    LinearLayout index_dots;

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening and at once closing the database runs whatever setup DBManager performs before
        // other screens query it.
        DBManager dbManager = new DBManager(getApplicationContext());
        dbManager.openDatabase();
        dbManager.closeDatabase();
        String channel;
        try {
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The channel comes from the manifest meta-data. If the package lookup fails, the
            // fixed fallback string is reported instead.
            channel = info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "android101s";
        }
        TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
        String device_id = tm.getDeviceId();
        // Registers the device id as the push alias, so the server can address this handset.
        JPushInterface.setAlias(getApplicationContext(), device_id, null);
        AnalyticsConfig.setChannel(channel);
        // The flag reads false only before the guide has been shown once; the else branch sets it
        // to true, so the guide appears a single time.
        if (SharedPreUtil.getUserConfigDefaultBoolean(this, "config_guide_show")) {
            setContentView(R.layout.launcher_layout);
            splash_ad = (ImageView) findViewById(R.id.splash_ad);
            splash_jump = (TextView) findViewById(R.id.splash_jump);
            task = new Timer();
            handler = new MYHandler();
            // Runs once, five seconds after onCreate. It checks connectivity against the activity
            // currently tracked by JrActivityManager and then either asks for the advert or routes
            // straight on.
            Handler ha = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (JrActivityManager.getInstance().getCurrentActivity() != null && J_NetUtil.isNetConnected(JrActivityManager.getInstance().getCurrentActivity())) {
                        getadv();
                    } else {
                        CustomToast.showToast(getApplicationContext(), "网络不可用,请检查网络设置", 1000);
                        // Routing rule used by every exit: with a non-empty token, go to the
                        // unlock screen if isHasGus is true, otherwise to the create screen. With
                        // no token, go to the main tabs.
                        if (isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                            Intent intent = new Intent(getApplicationContext(), UnlockGesturePasswordActivity.class).
                                    putExtra("islauch", 1).putExtra("username", SharedPreUtil.getUserId());
                            startActivity(intent);
                            finish();
                        } else if (!isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                            Intent intent = new Intent(LauncherActivity.this, CreateGesturePasswordActivity.class);
                            intent.putExtra("welcome", 0);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            };
            ha.sendEmptyMessageDelayed(0, 5000);
        } else {
            SharedPreUtil.setUserConfigDefaultBoolean(this, "config_guide_show", true);
            setContentView(R.layout.launcher_layout_new);
            initView();
        }
    }

    /**
     * Posts the start request with the client timeout lowered to 2 so the splash is not held up.
     * Each callback branch puts it back to 10 before doing anything else, so later requests are
     * not left on the short timeout.
     */
    void getadv() {
        OkHttpClientManager.TIMEOUT = 2;
        new OkHttpRequest.Builder().content(gson.toJson(new RequestBaseBean(NetConstans.STARTLANCHER)))
                .url("https://finance.example/appSignOn/index").post(new LaunchResultCallback<StartResponseBean>() {
            @Override
            public void onErrorM(Request response) {
                super.onErrorM(response);
                OkHttpClientManager.TIMEOUT = 10;
                CustomToast.showToast(getApplicationContext(), R.string.appStart_fail, 1000);
                if (isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                    Intent intent = new Intent(getApplicationContext(), UnlockGesturePasswordActivity.class).
                            putExtra("islauch", 1).putExtra("username", SharedPreUtil.getUserId());
                    startActivity(intent);
                    finish();
                } else if (!isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                    Intent intent = new Intent(LauncherActivity.this, CreateGesturePasswordActivity.class);
                    intent.putExtra("welcome", 0);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onResponse(StartResponseBean response) {
                // Status 1 means an advert is available. Any other status is treated like a
                // network failure and routes on at once.
                if (response.getStatus() == 1) {
                    OkHttpClientManager.TIMEOUT = 10;
                    splash_ad.setVisibility(View.VISIBLE);
                    splash_jump.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(response.getData().getUrl(), splash_ad);
                    // The first tick fires immediately, then once a second. Each tick only posts
                    // message 0; the countdown logic lives in MYHandler.
                    task.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = handler.obtainMessage();
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 1000);
                } else {
                    OkHttpClientManager.TIMEOUT = 10;
                    CustomToast.showToast(getApplicationContext(), R.string.appStart_fail, 1000);
                    if (isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                        Intent intent = new Intent(getApplicationContext(), UnlockGesturePasswordActivity.class).
                                putExtra("islauch", 1).putExtra("username", SharedPreUtil.getUserId());
                        startActivity(intent);
                        finish();
                    } else if (!isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                        Intent intent = new Intent(LauncherActivity.this, CreateGesturePasswordActivity.class);
                        intent.putExtra("welcome", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                        startActivity(intent);
                        finish();
                    }
                }

            }
        });
    }

    /**
     * Counts the advert down and leaves when it runs out. Only message 0 is handled.
     */
    class MYHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The skip listener is set again on every tick. It does nothing until the
                    // first tick arrives, and from then on a tap cancels the Timer and routes like
                    // the countdown end.
                    splash_jump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                                task.cancel();
                                Intent intent = new Intent(getApplicationContext(), UnlockGesturePasswordActivity.class).
                                        putExtra("islauch", 1).putExtra("username", SharedPreUtil.getUserId());
                                startActivity(intent);
                                finish();
                            } else if (!isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                                task.cancel();
                                Intent intent = new Intent(LauncherActivity.this, CreateGesturePasswordActivity.class);
                                intent.putExtra("welcome", 0);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                                task.cancel();
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    // With times starting at 2, the ticks show "2s", "1s" and "0s" and leave times
                    // at -1. The fourth tick, about three seconds after the advert appears,
                    // cancels the Timer and routes.
                    if (times != -1) {
                        splash_jump.setText(times + "s跳过");
                        times--;
                    } else {
                        task.cancel();
                        if (isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                            Intent intent = new Intent(getApplicationContext(), UnlockGesturePasswordActivity.class).
                                    putExtra("islauch", 1).putExtra("username", SharedPreUtil.getUserId());
                            startActivity(intent);
                            finish();
                        } else if (!isHasGus() && !"".equals(SharedPreUtil.getToken())) {
                            Intent intent = new Intent(LauncherActivity.this, CreateGesturePasswordActivity.class);
                            intent.putExtra("welcome", 0);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Copies the bundled database only when DataBaseUtil reports it missing. A copy failure is
     * rethrown as an Error, which ends the process rather than continuing without data.
     */
    private void copyDataBaseToPhone() {
        boolean dbExist = false;
        DataBaseUtil dataBaseUtil = new DataBaseUtil(this);
        dbExist = dataBaseUtil.checkDataBase();
        if (dbExist) {
            L.e("The database is exist.");
        } else {
            try {
                // 复制到手机用的方法
                dataBaseUtil.copyDataBase();
            } catch (IOException e) {
                // Rethrowing as Error keeps the checked IOException out of the signature and stops
                // startup.
                throw new Error("Error copying database");
            }
        }
    }

    private void isExit() {
        JrActivityManager.getInstance().
                exitAccess(getApplicationContext());
    }

    /**
     * Returns true when no user id is stored. Otherwise it returns true only if a non-empty file
     * exists under FileUtils.SDPATH, named by MD5.getMD5 of the user id plus "password". An
     * existing but empty file, or no file, gives false.
     */
    final boolean isHasGus() {
        boolean isFirst = false;
        if ("".equals(SharedPreUtil.getUserId())) {
            isFirst = true;
        } else {
            FileUtils fileUtils = new FileUtils();
            String userId = SharedPreUtil.getUserId();
            try {
                MessageDigest digest = MessageDigest.getInstance("md5");
                // The file name falls back to the raw user id only if the digest lookup above
                // throws before this line runs.
                userId = MD5.getMD5(SharedPreUtil.getUserId() + "password");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            File file = new File(FileUtils.SDPATH+userId);
            if (file.exists()) {
                if (file.length() > 0) {
                    isFirst = true;
                }
            } else {
                isFirst = false;
            }
        }
        return isFirst;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        isExit();
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    /**
     * Builds the first-launch guide: four full-background image pages in a ViewPager with a depth
     * transformer, page dots, a skip text and a start button. The skip text and the start button
     * both record that the first run is done and open the main tabs.
     */
    public void initView() {
        lists = new ArrayList<View>();
        ImageView imageView1 = new ImageView(this);
        imageView1.setBackgroundResource(R.drawable.img_yinyan_one);
        ImageView imageView2 = new ImageView(this);
        imageView2.setBackgroundResource(R.drawable.img_yinyan_two);
        ImageView imageView3 = new ImageView(this);
        imageView3.setBackgroundResource(R.drawable.img_yinyan_three);
        ImageView imageView4 = new ImageView(this);
        imageView4.setBackgroundResource(R.drawable.img_yinyan_four);
        lists.add(imageView1);
        lists.add(imageView2);
        lists.add(imageView3);
        lists.add(imageView4);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setAdapter(new ViewPagerAdapter(lists));
        textView1 = (TextView) findViewById(R.id.text_im_index);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreUtil.saveIsFirst("false");
                Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                startActivity(intent);
                finish();
            }
        });
        index_dots = (LinearLayout) findViewById(R.id.text_index_dot);
        // Only the first dot starts enabled, matching page 0.
        index_dots.getChildAt(0).setEnabled(true);
        index_dots.getChildAt(1).setEnabled(false);
        index_dots.getChildAt(2).setEnabled(false);
        index_dots.getChildAt(3).setEnabled(false);
        button = (Button) findViewById(R.id.start_button);
        // The button is measured with unspecified specs to get its natural width before layout.
        // That width sets the swipe fraction at which it appears.
        float w = getWindowManager().getDefaultDisplay().getWidth();
        button.measure(0, 0);
        // Fraction of the screen the button's right edge covers when centred. Example: w=1080 and
        // measured width 360 give 1 - 720/2/1080 = 0.667.
        final float scale = 1 - (w - button.getMeasuredWidth()) / 2 / w;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreUtil.saveIsFirst("false");
                Intent intent = new Intent(getApplicationContext(), TabMainActivity.class).putExtra("islauch", 1);
                startActivity(intent);
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers which dot is lit, so only that one has to be switched off on the next
            // scroll event.
            int preEnablePositon = 0;

            /*
            * position 当前position
            * positionOffset 滑动时偏移量(0-1)
            * positionOffsetPixels 滑动时偏移量 px值 (0-闪屏幕width)
            */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the lit dot to the page currently at the left edge during a drag, not only
                // when a page settles.
                index_dots.getChildAt(preEnablePositon).setEnabled(false);
                index_dots.getChildAt(position).setEnabled(true);
                preEnablePositon = position;
                // While dragging from the third page toward the last, with the offset above 0.3,
                // the button stays hidden below scale and shows from scale up. With scale 0.667,
                // offset 0.5 hides it and 0.8 shows it. At or below 0.3 the visibility is left
                // unchanged.
                if (position == lists.size() - 2 && positionOffset > 0.3) {
                    if (positionOffset < scale) {
                        button.setVisibility(View.GONE);
                    } else {
                        button.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page index 3 is the last of the four guide pages. Selecting it always shows the
                // start button, and any other page hides it.
                if (position == 3) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves a fixed list of ready-made views. Each page's view is its own key object, which is
     * why isViewFromObject can compare by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public ViewPagerAdapter(List pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added at index 0 of the container and then returned, so the same
            // instance is later removed in destroyItem by position.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
