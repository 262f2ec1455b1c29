/*
 * Shows one product's details from a single index request and lets the user start an investment
 * from them. onCreate binds the views and listeners, adds an InvestRecodFragment on first
 * creation, then calls RequestM. RequestM's ProductCallback fills the text views and copies the
 * response data into the activity's String and Integer fields. Those fields are shared state: the
 * invest listener passes pid to isAuth, and on success re-runs RequestM and calls queryYue, whose
 * balance reply packs them with the balance into the Intent for InvestActivity. The intro and help
 * listeners both hand the stored hqInfo to DailyFreshActivity.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.HqInfoRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.HqInfo;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.InvestRecodFragment;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DetailAdv;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

/**
 * 活期
 */
public class ManageHqActivity extends BaseActivity {

    /**
     * Last HqInfo received by ProductCallback; it is null until the first response and is passed
     * as the hqInfo extra by the intro and help listeners.
     */
    HqInfo hqInfo;
    /**
     * 认证时送的产品 id：活期产品的 query_id
     */
    String pid;
    Button btn;
    TextView txt1, txt2, txtt, txtn;
    /**
     * Copied from each product response in ProductCallback.onResponse and read by queryYue when it
     * builds the investment Intent; all stay null until a response arrives.
     */
    String minlimit, pop_title, pop, totalf, query_id, product_type;
    /**
     * Copy of getTotalTrue from the last response, sent as the totaltrue extra; a value of 0 is
     * what disables the invest button.
     */
    Integer totaltrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_hq);
        initTitle("活期");

        txt1 = (TextView) findViewById(R.id.txt_hq_rate);
        txt2 = (TextView) findViewById(R.id.txt_hq_left);
        txtt = (TextView) findViewById(R.id.txt_hq_description);
        txtn = (TextView) findViewById(R.id.txt_hq_new);
        btn = (Button) findViewById(R.id.btn);
        // The listeners are static nested classes that each hold a reference to this activity and
        // read its fields directly.
        btn.setOnClickListener(new InvestButtonClickListener(this));
        findViewById(R.id.rl_hq_intro).setOnClickListener(new IntroClickListener(this));
        findViewById(R.id.iv_help_question).setOnClickListener(new HelpClickListener(this));

        if (savedInstanceState == null) {
            // 重建时由 FragmentManager 恢复原来的投资记录
            Fragment records = new InvestRecodFragment();
            Bundle bundle = new Bundle();
            // This screen passes type 1 to the records fragment, while ManageZLActivity passes 2
            // for its own list.
            bundle.putInt("type", 1);
            records.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.hq_records, records).commit();
        }
        // Runs on every creation, including recreation, so the views are refilled from a fresh
        // response rather than from saved state.
        RequestM();
    }

    /**
     * 查询活期产品
     */
    void RequestM() {
        // Posts HqInfoRequestBean with the saved token as JSON; the anonymous ProductCallback
        // subclass adds one step after the shared UI update.
        new OkHttpRequest.Builder().content(gson.toJson(new HqInfoRequestBean(SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new ProductCallback(this) {
                    @Override
                    public void onResponse(HqInfo response) {
                        super.onResponse(response);
                        // Must follow super.onResponse, which is what stores the response's
                        // query_id, so pid ends up equal to the product just received.
                        pid = query_id;
                    }
                });
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        // The request type comes from NetConstans.yue and the token from SharedPreUtil; the fields
        // copied into the Intent are read when the reply arrives, not when the request is sent.
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new LaunchResultCallback<YuEResponseBean>() {
                    @Override
                    public void onErrorM(Request request) {
                        CustomToast.showToast(getApplicationContext(), R.string.net_work_error, 1000);
                    }

                    @Override
                    public void onResponse(YuEResponseBean bean) {
                        reStatus(bean, ManageHqActivity.this);
                        // Status -998 opens LoginActivity, status 1 opens InvestActivity, and any
                        // other status does nothing beyond reStatus.
                        if (bean.getStatus() == -998) {
                            startActivity(new Intent(ManageHqActivity.this, LoginActivity.class));
                        } else if (bean.getStatus() == 1) {
                            Intent intent = new Intent(ManageHqActivity.this, InvestActivity.class);
                            // InType 1 and type 1 identify this screen to InvestActivity;
                            // ManageZLActivity sends InType 3 with the same type.
                            intent.putExtra("InType", 1);
                            intent.putExtra("minlimit", minlimit);
                            intent.putExtra("pop_title", pop_title);
                            intent.putExtra("pop", pop);
                            intent.putExtra("totaltrue", totaltrue);
                            intent.putExtra("totalf", totalf);
                            intent.putExtra("fban", bean.getData().getFormatbalance());
                            intent.putExtra("ban", bean.getData().getBalance());
                            intent.putExtra("pid", pid);
                            intent.putExtra("type", 1);
                            intent.putExtra("query_id", query_id);
                            intent.putExtra("product_type", product_type);
                            startActivity(intent);
                        }
                    }
                });
    }

    /*
     * 跳转至 DailyFreshActivity
     */
    static class IntroClickListener implements View.OnClickListener {

        final ManageHqActivity activity;

        IntroClickListener(ManageHqActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Taps that isFastClick flags are ignored; hqInfo may still be null if no product
            // response has arrived yet.
            if (!ContinueClickUtils.isFastClick()){
                Intent intent=new Intent(activity, DailyFreshActivity.class)
                        .putExtra("hqInfo",activity.hqInfo);
                activity. startActivity(intent);
            }

        }

    }

    static class InvestButtonClickListener implements View.OnClickListener {

        final ManageHqActivity activity;

        InvestButtonClickListener(ManageHqActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            if (!ContinueClickUtils.isFastClick()) {
                MobclickAgent.onEvent(activity, "investcurrent");// 友盟统计
                // pid is whatever the last product response set, so it is null if the first
                // RequestM has not completed. On success the product query and the balance query
                // are sent back to back, and their replies can arrive in either order.
                activity.isAuth(activity. pid,new BaseActivity.IAuthInves() {

                    @Override
                    public void isSuccess() {
                        activity.RequestM();
                        activity.queryYue();
                    }

                });
            }
        }

    }

    /**
     *
     * 跳转至 DailyFreshActivity
     */
    static class HelpClickListener implements View.OnClickListener {

        final ManageHqActivity activity;

        HelpClickListener(ManageHqActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (!ContinueClickUtils.isFastClick()) {
                Intent intent = new Intent(activity, DailyFreshActivity.class)
                .putExtra("hqInfo",activity.hqInfo);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Shared result handler for the product query. Errors show a toast or disable the invest
     * button, and a response updates the views and copies the product data into the activity's
     * fields.
     */
    static class ProductCallback extends LaunchResultCallback<HqInfo> {

        final ManageHqActivity activity;

        ProductCallback(ManageHqActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Request response, Exception exception) {
            super.onError(response, exception);
            CustomToast.showToast(activity.getApplicationContext(),
                    R.string.request_error, 1000);
        }

        @Override
        public void onErrorM(Request resp) {
            // The button stays disabled after this; no code in this file enables it again.
            activity.btn.setEnabled(false);
        }

        @Override
        public void onResponse(HqInfo response) {
            activity.hqInfo = response;
            // An empty ad_pic leaves rel_adv as the layout defines it; otherwise the container is
            // shown and DetailAdv fills it.
            if (response.getData().getAd_pic().length() > 0) {
                View parent = activity.findViewById(R.id.rel_adv);
                parent.setVisibility(View.VISIBLE);
                new DetailAdv(activity, response.getData().getAd_pic(), parent);
            }
            activity.txt1.setText(response.getData().getRate());
            activity.txt2.setText(response.getData().getTotalDisplay());
            activity.txtt.setVisibility(View.VISIBLE);
            activity.txtt.setText(response.getData().getDescription());
            if (response.getData().getIs_newer() == 1) {
                activity.txtn.setVisibility(View.VISIBLE);
            } else {
                activity.txtn.setVisibility(View.GONE);
            }
            // When getTotalTrue is 0 the button shows the update_time text instead of its label
            // and is disabled; a non-zero value leaves the button as it was.
            if ((response.getData().getTotalTrue() == 0)) {
                activity.btn.setText(response.getData().getUpdate_time());
                activity.btn.setEnabled(false);
            }

            activity.minlimit = response.getData().getMinlimit();
            activity.pop_title = response.getData().getPop().getPop_title();


            Intent intent = activity.getIntent();

            String product_name = response.getData().getPop().getProduct_name();
            String maxlimit = response.getData().getPop().getMaxlimit();
            String hold_amount = response.getData().getPop().getHold_amount();
            String left_can = response.getData().getPop().getLeft_can();
            String left_total = response.getData().getPop().getLeft_total();
            // Four newline-separated lines built from the pop data. With product_name X and
            // maxlimit 5000, the first line reads 您的X额度：5000元, and it is followed by lines for
            // hold_amount, left_can and left_total, each ending in 元.
            activity.pop = "您的" + product_name + "额度：" + maxlimit + "元\n" + product_name
                    + "持有金额：" + hold_amount + "元\n剩余可投资金额：" + left_can + "元\n"
                    + product_name + "可投资余额：" + left_total + "元";
            activity.totaltrue = response.getData().getTotalTrue();
            activity.totalf = response.getData().getTotalDisplay();
            // query_id is the last value copied here; the override in RequestM then copies it into
            // pid.
            activity.query_id = response.getData().getQuery_id();
            activity.product_type = response.getData().getProduct_type();
        }
    }
}
