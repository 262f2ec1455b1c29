/*
 * Runs a checkout screen for a zero-price ("0元购") purchase. It reads product, spec and price
 * details from the launching intent, and loads investment details and the user's shipping address
 * from the same endpoint. It then submits the purchase with the user's trade password. getInvest
 * fills shared fields (pid, notice text, balance strings, agreement url, time strings) that later
 * click handlers and the result callback read. getAddress switches between the "add address" and
 * "edit address" panels, and the buy button uses that panel's visibility to block submission.
 * getAuth posts the purchase once, guarded by count, which InvestCallback resets on the failures
 * the user can retry.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.GetInvestmentRequestBean;
import com.cyvaza.http.response.bean.Discount;
import com.cyvaza.http.response.bean.DiscountChooseResponseBean;
import com.cyvaza.http.response.bean.GetAddressResponseBean;
import com.cyvaza.http.response.bean.GetInvestmentResponseBean;
import com.cyvaza.http.response.bean.GratisResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.AlertSureDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GratisInvestActivity extends BaseActivity implements View.OnClickListener {
    GratisDspostitAdpater adpater;
    private ArrayList<Discount> dspostitBeans;
    /**
     * Built from the first entry of the address response and passed to EditorActivity when
     * editing; it stays null until a successful response with at least one address arrives.
     */
    Address address;
    private String query_id;
    private String product_type;
    private boolean acitivty_deposit2 = false;
    Button btn;
    TextView agree, des1, t1, invest_moneys, rate, dur, dur_unit, gratis_address, gratis_editor_text;
    ClearEditText et_password;
    private View inves_mian;
    View gratis_add, gratis_editor;
    String txtyvalue, txty2value;
    TextView txty2;
    private TextView name1;
    String minlimit;
    String pid;
    String start_amount, step, display;
    ImageView help, gratis_add_img, gratis_editor_img;
    String pop_title;
    String pop;
    String invest_money, cash_rate, good_name;
    private String rate_unit, durtion, unit, stantard_desc;
    String name = "";
    double difv;
    private RelativeLayout lv;

    TextView specification;
    protected String profit_time;
    protected String description;
    protected String invest_end_time;
    protected String end_time;
    protected String now_time;
    String url;
    protected String name2;
    protected String product_name;
    private TextView rate_des;

    private Discount ds;

    /**
     * Set back to 0 by InvestCallback only on a network error, an insufficient balance or a wrong
     * password; other server failures leave it raised and close the screen instead.
     */
    int count = 0;//防止此方法执行2次

    /**
     * Read from the "InType" extra in onResume with -1 as the default; it selects a plan title in
     * getInvest and is forwarded to the success screen.
     */
    int intype;

    /**
     * Parsed from the product type string when investment details arrive; a non-numeric type
     * throws inside the response handler and stops the assignments that follow.
     */
    int type;

    /**
     * Copied from the "last_time" extra and sent as style_last_time in the purchase request.
     */
    private String last_time;


    DiscountChooseResponseBean responseinfo;

    /**
     * Requests investment details for one product and fills shared fields when the response
     * arrives. It is called from onCreate, onRestart and several times from onResume, so
     * overlapping requests can be in flight, and each response overwrites the same fields.
     */
    private void getInvest(final String pid, String ptype) {
        new OkHttpRequest.Builder().content(gson.toJson(new GetInvestmentRequestBean(SharedPreUtil.getToken(), ptype, pid))).url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<GetInvestmentResponseBean>() {

            @Override
            public void onErrorM(Request response) {
                CustomToast.showToast(getApplicationContext(),R.string.httperror,1000);
            }

            @Override
            public void onResponse(GetInvestmentResponseBean bean) {
                reStatus(bean,GratisInvestActivity.this);
                // Values 1 to 4 pick a plan title; any other value, including the -1 default,
                // leaves pop_title unchanged here.
                switch (intype) {
                    case 1:
                        pop_title = "活期计划";
                        break;
                    case 2:
                        pop_title = "定期计划";
                        break;
                    case 3:
                        pop_title = "增利计划";
                        break;
                    case 4:
                        pop_title = "项目直投";
                        break;
                }

                try {
                    // Any value other than "0" shows the help icon with a four-line limit summary.
                    // A missing data or pop object throws, and the empty catch swallows it, so the
                    // icon is not made visible and product_name keeps its old value.
                    if (!"0".equals(bean.getData().getShowNotice())) {
                        pop = "您的" + bean.getData().getProduct_name() + "额度：" + bean.getData().getPop().getMaxlimit() + "元\n" + bean.getData().getProduct_name() + "持有金额：" + bean.getData().getPop().getHold_amount() + "元\n剩余可投资金额：" + bean.getData().getPop().getLeft_can() + "元\n" + bean.getData().getProduct_name() + "可投资余额：" + bean.getData().getPop().getLeft_total() + "元";
                        help.setVisibility(View.VISIBLE);
                        // The dialog reads pop_title and pop at click time, so a later response
                        // changes what it shows.
                        help.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                new AlertDialog(GratisInvestActivity.this).builder().setMsg(pop_title)
                                        .setMsg2(pop)
                                        .setPositiveButton("确定", null)
                                        .setCancelable(false).show();
                            }
                        });
                    }
                    product_name = bean.getData().getProduct_name();
                } catch (Exception e) {


                }
                // Stored so getAuth can send it as product_id.
                GratisInvestActivity.this.pid = pid;
                // Replaces the title chosen from intype with the server's pop title; if data or
                // pop is missing, the catch sets it to an empty string.
                try {
                    pop_title = bean.getData().getPop().getPop_title();
                } catch (Exception e) {
                    pop_title = "";
                }
                type = Integer.parseInt(ptype);

                // These reads are outside any try block, so a response without data throws here
                // and no later field in this handler is updated.
                minlimit = bean.getData().getMinlimit();
                start_amount = bean.getData().getStart_amount();
                step = bean.getData().getStep();

                try {
                    if (Double.parseDouble(start_amount) > 0) {
                        if (Double.parseDouble(step) > 0) {

                        }
                    }
                } catch (Exception e) {
                }
                // txty2value is the formatted balance shown on screen, while display keeps the
                // plain balance that RechargeClickListener subtracts from the price.
                txtyvalue = bean.getData().getTotalTrue();
                txty2value = bean.getData().getFormatbalance();
                display = bean.getData().getBalance();
                txty2.setText(txty2value);
                initTitle("投资");
                // Opened by the agreement link; it stays null until this response arrives.
                url = bean.getData().getAgreement();

                end_time = bean.getData().getEnd_time();
                now_time = bean.getData().getNow_time();
                invest_end_time = bean.getData().getInvest_end_time();
                profit_time = bean.getData().getProfit_time();
                description = bean.getData().getDescription();
                name2 = bean.getData().getName();
                des1.setText(description);

            }
        });
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Shows a confirm-only dialog whose button closes this screen.
     */
    void dialog(String str) {
        new AlertSureDialog(this).builder().setMsg(str)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }


    private String coupon_id;


    /**
     * 收货地址
     */
    public void getAddress(){

        // The token is concatenated straight into the JSON text without quoting.
        String s="{\"function\": 10806,\"token\":\"" + SharedPreUtil.getToken() + "\"}";
       new OkHttpRequest.Builder().content(s).url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<GetAddressResponseBean>() {
           @Override
           public void onResponse(GetAddressResponseBean bean) {
                reStatus(bean,GratisInvestActivity.this);
               // Only status 1 is handled. The first address fills the edit panel; an empty or
               // missing list throws, and the catch shows the add panel instead, which makes the
               // buy button refuse to submit.
               if(1==bean.getStatus()){
                   try {
                       address=new Address(bean.getData().get(0).getName(),bean.getData().get(0).getMobile(),bean.getData().get(0).getAddress(),bean.getData().get(0).getProvince(),
                       bean.getData().get(0).getProvince_id(),bean.getData().get(0).getCity(),bean.getData().get(0).getCity_id(),bean.getData().get(0).getArea(),bean.getData().get(0).getArea_id(),
                        bean.getData().get(0).getStreet(),bean.getData().get(0).getStreet_id());

                       gratis_editor_text.setText(address.getName()+" "+address.getMobile()+"\n"+address.getProvince()+" "+address.getCity()+" "+address.getArea()+address.getStreet()+address.getAddress());
                       gratis_editor.setVisibility(View.VISIBLE);
                       gratis_add.setVisibility(View.GONE);

                   }catch (Exception e){
                       gratis_editor.setVisibility(View.GONE);
                       gratis_add.setVisibility(View.VISIBLE);
                   }
                   // When the intent's is_real is "0", both panels are hidden, so the buy button's
                   // address check passes without any address.
                   if("0".equals(getIntent().getStringExtra("is_real"))){
                       gratis_editor.setVisibility(View.GONE);
                       gratis_add.setVisibility(View.GONE);
                   }

               }
           }
       });


    }



    private String stantard_id;
    private String stantard_last_time;

    // 购买登录
    public void getAuth(String dscper) {
        // Only the password goes through JSONObject.quote, which escapes quotes and backslashes.
        // The other values are placed inside quotes as-is, so a null field is sent as the text
        // "null".
        final String s1 = "{\"function\": 10807,\"token\":\"" + SharedPreUtil.getToken() + "\",\"data\":{\"product_id\":\"" + pid + "\",\"style_last_time\":\"" + last_time + "\",\"password\":" + JSONObject.quote(et_password.getText().toString()) + "," +
                "\"standard_id\":\"" + stantard_id + "\",\"standard_last_time\":\"" + stantard_last_time + "\"} }";
        // Read by InvestCallback when it builds the hint about where to view the purchase.
        name = "0" + "元购";

        // The first call sees 0 and posts, leaving count at 1; later taps send nothing until
        // InvestCallback resets it.
        if (count++ < 1) {
            new OkHttpRequest.Builder().content(s1).url("https://api.finance.example/appSignOn/index").post(new InvestCallback(this));
        }
    }

    /**
     * Sets the title text and back icon inside the given view; unlike the overload below, it
     * attaches no back handler.
     */
    public void initTitle(View view, String str) {
        TextView txt = (TextView) view.findViewById(R.id.textTitle);
        txt.setText(str);
        ImageButton backButton = (ImageButton) view.findViewById(R.id.buttonBack);
        backButton.setBackgroundResource(R.mipmap.icon);

    }

    @Override
    public void initTitle(String str) {
        TextView txt = (TextView) findViewById(R.id.textTitle);
        txt.setText(str);
        ImageButton backButton = (ImageButton) findViewById(R.id.buttonBack);
        backButton.setBackgroundResource(R.mipmap.icon);
        // The back area both navigates back and hides the soft keyboard for the tapped view's
        // window.
        findViewById(R.id.lly_backroot).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratis_invest);
        rate_des = (TextView) findViewById(R.id.rate_dess);


        gratis_address = (TextView) findViewById(R.id.gratis_address);
        gratis_add_img = (ImageView) findViewById(R.id.gratis_add_img);
        gratis_editor_text = (TextView) findViewById(R.id.gratis_editor_text);

        gratis_add = findViewById(R.id.gratis_address_add);
        gratis_editor = findViewById(R.id.gratis_address_editor);
        gratis_editor_img = (ImageView) findViewById(R.id.gratis_editor_img);
        invest_moneys = (TextView) findViewById(R.id.gratis_invest_moneys);
        rate = (TextView) findViewById(R.id.tix_invest_rate);
        dur = (TextView) findViewById(R.id.gratis_dur);
        dur_unit = (TextView) findViewById(R.id.gratis_dur_unit);
        // Started before most views are bound, but gratis_editor_text and both address panels are
        // already assigned above, so the response handler can use them.
        getAddress();

        gratis_editor_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GratisInvestActivity.this, EditorActivity.class).putExtra("address",address));

            }
        });

        gratis_add_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GratisInvestActivity.this, EditorActivity.class));

            }
        });




        inves_mian = findViewById(R.id.mian_inves);
        des1 = (TextView) findViewById(R.id.des1);
        name1 = (TextView) findViewById(R.id.good_name);
        specification = (TextView) findViewById(R.id.specification);

        // Any exception here, for example a missing cash_rate extra giving null, is swallowed and
        // skips the remaining setText calls in this block.
        try {
            if("0".equals(getIntent().getStringExtra("is_real"))){
                gratis_editor.setVisibility(View.GONE);
                gratis_add.setVisibility(View.GONE);
            }
            query_id = getIntent().getStringExtra("query_id");
            product_type = getIntent().getStringExtra("product_type");
            invest_money = getIntent().getStringExtra("invest_money");
            unit = getIntent().getStringExtra("unit");
            rate_unit = getIntent().getStringExtra("rate_unit");
            good_name = getIntent().getStringExtra("good_name");
            cash_rate = getIntent().getStringExtra("cash_rate");
            durtion = getIntent().getStringExtra("durtion");
            last_time = getIntent().getStringExtra("last_time");
            stantard_last_time = getIntent().getStringExtra("stantard_last_time");
            stantard_desc = getIntent().getStringExtra("stantard_desc");
            stantard_id = getIntent().getStringExtra("stantard_id");
            // Results arrive asynchronously; the setText calls below use only intent extras, not
            // the response.
            getInvest(query_id, product_type);
            name1.setText(good_name);

            specification.setText("规格:" + stantard_desc);

            invest_moneys.setText(invest_money);

            dur.setText(durtion);

            dur_unit.setText(unit);
            // An empty rate hides both the rate value and its label instead of showing only the
            // unit.
            if (cash_rate.length() > 0) {
                rate.setText(cash_rate + rate_unit);
            } else {
                rate.setVisibility(View.GONE);
                rate_des.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        txty2 = (TextView) findViewById(R.id.txty2);
        // txty2value is set only by the getInvest response, so until that arrives this shows no
        // text; the response handler sets txty2 itself.
        txty2.setText(txty2value);

        agree = (TextView) findViewById(R.id.agree);

        et_password = (ClearEditText) findViewById(R.id.et2);

        t1 = (TextView) findViewById(R.id.bonus_shouyi);
        initTitle("投资");
        btn = (Button) findViewById(R.id.buy_btn2);
        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tap order: throttle repeated taps, log the analytics event, require an address
                // when the add panel is showing, then require a non-blank password before calling
                // getAuth.
                if (!ContinueClickUtils.isFastClick()) {

                    MobclickAgent.onEvent(GratisInvestActivity.this, "invest");

                    if (gratis_add.getVisibility() == View.VISIBLE) {
                        CustomToast.showToast(
                                getApplicationContext(), "请填写收货地址",
                                1000);
                        return;
                    }
                        if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                            CustomToast.showToast(
                                    getApplicationContext(), "交易密码不能为空",
                                    1000);
                            return;
                        } else {
                            getAuth("");
                        }
                }
            }
        });
        help = (ImageView) findViewById(R.id.help);
        // Opens the agreement page with the url taken from the last investment response.
        agree.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(GratisInvestActivity.this, HelpActivity.class)
                        .putExtra("url", url).putExtra("flag", "agree"));

            }
        });
        lv = (RelativeLayout) findViewById(R.id.main_base);
        OtherUtils.Hidekeyboard(getApplicationContext(), lv);


    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reloads investment data and the address after returning, for example from EditorActivity
     * where the address may have changed. onResume runs after this and reloads again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        getInvest(query_id, product_type);

        getAddress();
        txty2 = (TextView) findViewById(R.id.txty2);
        txty2.setText(txty2value);
    }

    @Override
    protected void onResume() {
        super.onResume();

        JPushInterface.onResume(getApplicationContext());
        inves_mian = findViewById(R.id.mian_inves);
        des1 = (TextView) findViewById(R.id.des1);
        name1 = (TextView) findViewById(R.id.good_name);

        try {
            // intype is refreshed before the request so the response handler maps the current
            // value. When no response has yet filled txty2value, or anything throws, the same
            // request is issued again.
            intype = getIntent().getIntExtra("InType", -1);
            query_id = getIntent().getStringExtra("query_id");
            product_type = getIntent().getStringExtra("product_type");
            getInvest(query_id, product_type);
            if(txty2value==null){
                intype = getIntent().getIntExtra("InType", -1);
                query_id = getIntent().getStringExtra("query_id");
                product_type = getIntent().getStringExtra("product_type");
                getInvest(query_id, product_type);
            }
        } catch (Exception e) {
            intype = getIntent().getIntExtra("InType", -1);
            query_id = getIntent().getStringExtra("query_id");
            product_type = getIntent().getStringExtra("product_type");
            getInvest(query_id, product_type);
        }
        txty2 = (TextView) findViewById(R.id.txty2);

        txty2.setText(txty2value);

        agree = (TextView) findViewById(R.id.agree);

        et_password = (ClearEditText) findViewById(R.id.et2);


        t1 = (TextView) findViewById(R.id.bonus_shouyi);


        initTitle("投资");
        btn = (Button) findViewById(R.id.buy_btn2);

        // One more request in each onResume, in addition to those above.
        getInvest(query_id, product_type);

        lv = (RelativeLayout) findViewById(R.id.main_base);
        OtherUtils.Hidekeyboard(getApplicationContext(), lv);

    }


    /**
     * Sends the user to recharge with the shortfall between price and balance. Commas are
     * stripped, and the difference is rounded up to a whole number: price "1,000.50" and balance
     * "200" give 800.5, which is sent as 801.
     */
    class RechargeClickListener implements OnClickListener {

        RechargeClickListener() {

        }

        @Override
        public void onClick(View v) {
            if (!ContinueClickUtils.isFastClick()) {
                // The stripped value is written back to invest_money, so the success screen later
                // receives the comma-free amount.
                invest_money = invest_money.replace(",","");
                display = display.replace(",","");
                difv = Double.parseDouble(invest_money)
                        - Double.parseDouble(display);

                startActivity(new Intent(getApplicationContext(),
                        RechargeActivity.class).putExtra("diffV",(int) Math.ceil(difv)));
            }
        }
    }

    /**
     * Closes the screen; attached to the dialog shown for server errors that have no specific
     * handling.
     */
    class CloseClickListener implements OnClickListener {

        CloseClickListener() {

        }

        @Override
        public void onClick(View v) {
            if (!ContinueClickUtils.isFastClick()) {
                finish();
            }
        }
    }

    /**
     * Handles the purchase result through an explicit reference to the activity instead of an
     * inner-class link.
     */
    static class InvestCallback extends LaunchResultCallback<GratisResponseBean> {
        final GratisInvestActivity activity;

        InvestCallback(GratisInvestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorM(Request error) {
            // A failed request resets the guard so the user can tap buy again.
            super.onErrorM(error);
            this.activity.count = 0;
        }

        @Override
        public void onResponse(GratisResponseBean bean) {
            reStatus(bean, this.activity);
            if (bean.getStatus() == 1) {
                // 86400000 ms is one day and 172800000 ms two days, so these strings name tomorrow
                // and the day after in yyyy-MM-dd form.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                long now = System.currentTimeMillis();
                String interestStart = simpleDateFormat.format(86400000L + now) + "开始计算利息";
                String viewHint = simpleDateFormat.format(now + 172800000L) + "进入\"我的-"
                        + this.activity.name + "\"页面查看";
                // A non-real product ("0") returns only the principal at maturity; others return
                // principal and interest.
                if ("0".equals(this.activity.getIntent().getStringExtra("is_real"))) {
                    String repaymentNote = bean.getData().getEnd_time() + "到期，本金返还账户余额";
                } else {
                    String repaymentNote = bean.getData().getEnd_time() + "到期，本息返还账户余额";
                }
                // Passes the product name, amount, buy and profit times, plan type, end times,
                // is_real and rate to the success screen, then finishes so back does not return to
                // the form.
                this.activity.startActivity(new Intent(this.activity, GratisSuccessActivity.class).putExtra("name", this.activity.good_name).putExtra("money", this.activity.invest_money).putExtra("ntime", bean.getData().getBuy_time()).putExtra("ftime", this.activity.profit_time).putExtra("intype", this.activity.intype).putExtra("end_time", bean.getData().getEnd_time()).putExtra("invest_end_time", this.activity.invest_end_time).putExtra("product_name", this.activity.good_name).putExtra("is_real", this.activity.getIntent().getStringExtra("is_real")).putExtra("cash_rate", this.activity.cash_rate));
                this.activity.finish();
            } else if ("余额不足".equals(bean.getDesc())) {
                // Matches the server's description text exactly; offers a recharge and re-enables
                // buying.
                new AlertDialog(this.activity).builder().setMsg("余额不足，请先充值").setPositiveButton("去充值", this.activity.new RechargeClickListener()).setNegativeButton("取消", null).setCancelable(false).show();
                this.activity.count = 0;
            } else if ("交易密码不正确".equals(bean.getDesc())) {
                // Clears the wrong password and re-enables buying.
                this.activity.et_password.setText("");
                CustomToast.showToast(this.activity.getApplicationContext(), "交易密码错误", 1000);
                this.activity.count = 0;
            } else {
                // Any other failure shows the server message, and confirming closes the screen;
                // count is not reset.
                new AlertSureDialog(this.activity).builder().setMsg(bean.getDesc()).setPositiveButton("确定", this.activity.new CloseClickListener()).show();
            }
        }
    }

    static class NoOpClickListener implements View.OnClickListener {
        final GratisInvestActivity activity;

        NoOpClickListener(GratisInvestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Intentionally does nothing.
        }
    }

}
