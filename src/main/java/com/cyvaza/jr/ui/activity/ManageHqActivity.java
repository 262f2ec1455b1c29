package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

/**
 * 活期
 */
public class ManageHqActivity extends BaseActivity {

    HqInfo hqInfo;
    /**
     * 认证时送的产品 id：活期产品的 query_id
     */
    String pid;
    Button btn;
    TextView txt1, txt2, txtt, txtn;
    String minlimit, pop_title, pop, totalf, query_id, product_type;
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
        btn.setOnClickListener(new ManageHqActivityClosure7(this));
        findViewById(R.id.rl_hq_intro).setOnClickListener(new ManageHqActivityClosure6(this));
        findViewById(R.id.iv_help_question).setOnClickListener(new ManageHqActivityClosure8(this));

        if (savedInstanceState == null) {
            // 重建时由 FragmentManager 恢复原来的投资记录
            Fragment records = new InvestRecodFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            records.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.hq_records, records).commit();
        }
        RequestM();
    }

    /**
     * 查询活期产品
     */
    void RequestM() {
        new OkHttpRequest.Builder().content(gson.toJson(new HqInfoRequestBean(SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new ManageHqActivityClosure9(this) {
                    @Override
                    public void onResponse(HqInfo response) {
                        super.onResponse(response);
                        pid = query_id;
                    }
                });
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new LaunchResultCallback<YuEResponseBean>() {
                    @Override
                    public void onErrorM(Request request) {
                        CustomToast.showToast(getApplicationContext(), R.string.net_work_error, 1000);
                    }

                    @Override
                    public void onResponse(YuEResponseBean bean) {
                        reStatus(bean, ManageHqActivity.this);
                        if (bean.getStatus() == -998) {
                            startActivity(new Intent(ManageHqActivity.this, LoginActivity.class));
                        } else if (bean.getStatus() == 1) {
                            Intent intent = new Intent(ManageHqActivity.this, InvestActivity.class);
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
}
