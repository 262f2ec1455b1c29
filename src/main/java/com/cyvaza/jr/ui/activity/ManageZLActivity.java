/*
 * Shows one product's rates and limits from a single index request, a two-tab pager below them,
 * and an invest button that checks authorization and balance before opening InvestActivity.
 * onCreate wires the button, indicator and ViewPager, then calls requestData, whose
 * ProductCallback fills the views and stores the product data in the activity's fields. A button
 * tap copies query_id into pid and passes it to isAuth; on success it calls queryYue, whose
 * BalanceCallback reads those fields into the Intent. PageScrollListener and the indicator's click
 * hook keep the tab strip and the pager in step.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.request.bean.ZLInfoRequestBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.http.response.bean.ZLResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.InvestRecodFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DetailAdv;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

/**
 * 增利计划
 */
public class ManageZLActivity extends BaseActivity {

    /**
     * Set by ProductCallback.onResponse to the latest product response.
     */
    ZLResponseBean bean;
    TextView txtr1, txtr11, txtr, txtr2, txtrate_info, txtb1, txtb2, txtnew;
    Button btn;
    /**
     * Filled from the product response except pid, which the invest button sets from query_id at
     * tap time; BalanceCallback reads all of them when it builds the Intent.
     */
    String minlimit, pop_title, pop, totalf, query_id, product_type, pid;
    Integer totaltrue;

    SimpleViewPagerIndicator mIndicator;
    SViewPager mViewPager;
    /**
     * The array length sets the pager's page count in getCount, so two titles give two pages.
     */
    String[] mTitles = {"投资记录", "常见问题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_zl);
        initTitle("增利计划");

        txtnew = (TextView) findViewById(R.id.txt_new);
        txtr1 = (TextView) findViewById(R.id.txt_r1);
        txtr11 = (TextView) findViewById(R.id.txt_r11);
        txtr2 = (TextView) findViewById(R.id.txt_r2);
        txtr = (TextView) findViewById(R.id.txt_r);
        txtrate_info = (TextView) findViewById(R.id.txt_rate_info);
        txtb1 = (TextView) findViewById(R.id.txt_b1);
        txtb2 = (TextView) findViewById(R.id.txt_b2);
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(ManageZLActivity.this, "investincreased");
                    // pid takes the query_id of the last product response, so it is null if none
                    // has arrived. Unlike the other product screen, no fresh product query is sent
                    // before the balance check.
                    pid = query_id;
                    isAuth(pid, new IAuthInves() {
                        @Override
                        public void isSuccess() {
                            queryYue();
                        }
                    });
                }
            }
        });

        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setTitles(mTitles);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View v) {
                // The tapped tab's tag must be a String holding a page index such as "1";
                // Integer.parseInt throws on anything else.
                mViewPager.setCurrentItem(Integer.parseInt((String) v.getTag()));
            }
        };
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Page 0 is the investment records list with type 2. Every other position, which
                // with two titles means only page 1, is a help page loaded from the fixed
                // helpDetail URL.
                if (position == 0) {
                    Fragment fragment = new InvestRecodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return TabFragmentRegular.getInstance("https://lending.example//appSignOn/helpDetail?a=6");
            }
        });
        // Only scroll progress is forwarded, which keeps the indicator in step while the user
        // swipes.
        mViewPager.setOnPageChangeListener(new PageScrollListener(this));
        // Sent once per creation; the views keep their layout defaults until the reply arrives.
        requestData();
    }

    /**
     * 查询增利计划
     */
    void requestData() {
        // Posts ZLInfoRequestBean with the saved token as JSON to the index endpoint.
        new OkHttpRequest.Builder().content(gson.toJson(new ZLInfoRequestBean(SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new ProductCallback(this));
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        // Balance request built from NetConstans.yue and the token; BalanceCallback decides where
        // to go from the status.
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new BalanceCallback(this));
    }

    static class ProductCallback extends LaunchResultCallback<ZLResponseBean> {

        final ManageZLActivity activity;

        ProductCallback(ManageZLActivity manageZLActivity) {
            super();
            activity = manageZLActivity;
        }

        /**
         * Unlike the other product screen, nothing is disabled here, so the button keeps its
         * previous state.
         */
        @Override
        public void onErrorM(Request response)
        {
        }

        @Override
        public void onError(Request response, Exception e)
        {
            super.onError(response, e);
            // After the base handling, hides the three rate text views so no rate is left
            // displayed, then shows the error_me toast.
            activity.txtr1.setVisibility(View.GONE);
            activity.txtr11.setVisibility(View.GONE);
            activity.txtr.setVisibility(View.GONE);
            CustomToast.showToast(activity.getApplicationContext(), R.string.error_me, 1000);
        }

        @Override
        public void onResponse(ZLResponseBean bean)
        {
            activity.bean = bean;
            // A non-empty ad_pic reveals lay_top and lets DetailAdv fill it; an empty one leaves
            // lay_top as the layout defines it.
            if (bean.getData().getAd_pic().length() > 0) {
                View view = activity.findViewById(R.id.lay_top);
                view.setVisibility(View.VISIBLE);
                new DetailAdv(activity, bean.getData().getAd_pic(), view);
            }
            // An is_newer value of 1 shows txtnew with the remark text; any other value hides it.
            if (bean.getData().getIs_newer() == 1) {
                activity.txtnew.setVisibility(View.VISIBLE);
                activity.txtnew.setText(bean.getData().getRemark());
            }
            else {
                activity.txtnew.setVisibility(View.GONE);
            }
            // Appending an empty string turns the rate values into text whatever their type.
            activity.txtr1.setText(bean.getData().getRate_min() + "");
            activity.txtr2.setText(bean.getData().getRate_max() + "");
            activity.txtrate_info.setText(bean.getData().getRate_info());
            activity.txtb1.setText(bean.getData().getTotalDisplay());
            activity.txtb2.setVisibility(View.VISIBLE);
            activity.txtb2.setText(bean.getData().getDescription());
            // Both branches set the button, so each response fully decides its state: 0 shows
            // update_time and disables it, and any other value restores the 投资 label and enables
            // it.
            if (bean.getData().getTotalTrue() == 0) {
                activity.btn.setText(bean.getData().getUpdate_time() + "");
                activity.btn.setEnabled(false);
            }
            else {
                activity.btn.setText("投资");
                activity.btn.setEnabled(true);
            }
            activity.minlimit = bean.getData().getMinlimit();
            activity.pop_title = bean.getData().getPop().getPop_title();
            // query_id is only stored here; the button copies it into pid at tap time.
            activity.query_id = bean.getData().getQuery_id();
            activity.product_type = bean.getData().getProduct_type();
            String productName = bean.getData().getPop().getProduct_name();
            String maxLimit = bean.getData().getPop().getMaxlimit();
            String holdAmount = bean.getData().getPop().getHold_amount();
            String leftCan = bean.getData().getPop().getLeft_can();
            String leftTotal = bean.getData().getPop().getLeft_total();
            // Summary text shown in the investment popup
            activity.pop = ("您的" + productName + "额度：" + maxLimit + "元\n" + productName + "持有金额：" + holdAmount + "元\n剩余可投资金额：" + leftCan + "元\n" + productName + "可投资余额：" + leftTotal + "元");
            // totaltrue and totalf are stored so that BalanceCallback can forward them as extras.
            activity.totaltrue = bean.getData().getTotalTrue();
            activity.totalf = bean.getData().getTotalDisplay();
        }
    }

    /**
     * Handles the balance reply. Status -998 opens LoginActivity, status 1 opens InvestActivity
     * with the stored product fields and the returned balance, and any other status does nothing.
     */
    static class BalanceCallback extends LaunchResultCallback<YuEResponseBean> {

        final ManageZLActivity activity;

        BalanceCallback(ManageZLActivity manageZLActivity) {
            super();
            activity = manageZLActivity;
        }

        @Override
        public void onErrorM(Request response)
        {
            CustomToast.showToast(activity.getApplicationContext(), R.string.error_me, 1000);
        }

        @Override
        public void onResponse(YuEResponseBean bean)
        {
            if (bean.getStatus() == -998) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
            else {
                if (bean.getStatus() == 1)
                {
                    Intent intent = new Intent(activity, InvestActivity.class);
                    // InType 3 identifies this product screen to InvestActivity, while type
                    // matches the other screen's value of 1.
                    intent.putExtra("InType", 3);
                    intent.putExtra("minlimit", activity.minlimit);
                    intent.putExtra("pop_title", activity.pop_title);
                    intent.putExtra("pop", activity.pop);
                    intent.putExtra("totaltrue", activity.totaltrue);
                    intent.putExtra("totalf", activity.totalf);
                    // fban and ban carry the formatted and raw balance from this reply; the other
                    // extras come from the last product response.
                    intent.putExtra("fban", bean.getData().getFormatbalance());
                    intent.putExtra("ban", bean.getData().getBalance());
                    intent.putExtra("pid", activity.pid);
                    intent.putExtra("type", 1);
                    intent.putExtra("query_id", activity.query_id);
                    intent.putExtra("product_type", activity.product_type);
                    activity.startActivity(intent);
                    return;
                }
            }
        }
    }

    /**
     * Bridges pager scrolling to the indicator; selection and scroll-state changes are ignored.
     */
    static class PageScrollListener implements ViewPager.OnPageChangeListener {

        final ManageZLActivity activity;

        PageScrollListener(ManageZLActivity manageZLActivity) {
            super();
            activity = manageZLActivity;
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // position is the leftmost visible page and positionOffset is its 0-to-1 fraction
            // toward the next page, so halfway from tab 0 to tab 1 passes 0 and 0.5.
            activity.mIndicator.scroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position)
        {
        }
    }
}
