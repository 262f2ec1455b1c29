/*
 * Builds the wealth-management home screen. onCreateViewLazy inflates the layout, wires the four
 * zone entries to one shared listener and requests the top advertisement. getadv posts the saved
 * token and, on status 1, either hides the banner or loads its image and stores its action and
 * JSON strings in wap_url and json_url. A tap on the banner then goes to one of three places: a
 * web help screen, a detail screen chosen by IZXAPP_startZTActivity, or an intent built by
 * IZXAPP_startActivity.
 */
package com.cyvaza.jr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.AdvertisementRequesBean;
import com.cyvaza.http.response.bean.AdvertisementResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.ui.activity.HelpActivity;
import com.cyvaza.jr.ui.activity.ManageDqDetailsActivity;
import com.cyvaza.jr.ui.activity.ManageHqActivity;
import com.cyvaza.jr.ui.activity.ManageZLActivity;
import com.cyvaza.jr.ui.activity.ManageZTDetailsActivity;
import com.cyvaza.jr.ui.activity.ManageZTHomeActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 理财管理模块首页  包括活期区、定期区、定投区界面
 */
public class ManageFragment extends BaseFragment {

    ImageView img;
    /**
     * Set from the latest advertisement response and read by the banner listener only at tap time,
     * so a newer response changes where the next tap goes.
     */
    protected String wap_url;
    protected String json_url;
    RelativeLayout txthq;//活期区入口
    RelativeLayout txtdq;//定期区入口
    RelativeLayout txtzl;//定投入口
    RelativeLayout txtzt;//专题入口
    /**
     * These fields hold the last values parsed by IZXAPP_startZTActivity and are overwritten on
     * each banner launch; on the fallback path the time and minlimit fields keep whatever an
     * earlier call left.
     */
    private String product_type;
    private String query_id;
    private String index;
    private String id;
    private String timeDays;
    private String timeMillis;
    private String minlimit;
    /**
     * The given string becomes the intent action, not a class, so whichever component handles that
     * action opens. The "url" extra is a fixed sign-on address independent of the argument. This
     * runs only when the banner action lacks "https" and its JSON is empty.
     */
    public void IZXAPP_startActivity(String url) {
        Intent intent = new Intent(url);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent.putExtra("url","https://finance.example/appSignOn/appActivity"));
    }

    /**
     * Tries the topic detail screen first, which needs id, query_id, product_type, minlimit, t and
     * t2; getString throws JSONException for any absent key, which switches to the fixed-term
     * screen. For example {"id":"7","query_id":"3","product_type":"2","index":"1"} has no
     * minlimit, so ManageDqDetailsActivity opens with index "1".
     */
    public void IZXAPP_startZTActivity( String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            id = jsonObject.getString("id");
            query_id = jsonObject.getString("query_id");
            product_type = jsonObject.getString("product_type");
            minlimit = jsonObject.getString("minlimit");
            timeDays = jsonObject.getString("t");
            timeMillis = jsonObject.getString("t2");
            // t is sent as a float and t2 as a long, so the receiver must read them with those
            // types; a non-numeric value throws NumberFormatException, which the JSONException
            // handler does not catch.
            float days = Float.parseFloat(timeDays);
            long millis = Long.parseLong(timeMillis);
            Intent intent = new Intent(getActivity(), ManageZTDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("id", id);
            intent.putExtra("minlimit", minlimit);
            intent.putExtra("query_id", query_id);
            intent.putExtra("product_type", product_type);
            intent.putExtra("t", days);
            intent.putExtra("t2", millis);
            getActivity().startActivity(intent);
        } catch (JSONException e) {
            // Without the topic fields, open the fixed-term detail screen instead
            try {
                JSONObject jsonObject = new JSONObject(json);
                id = jsonObject.getString("id");
                query_id = jsonObject.getString("query_id");
                product_type = jsonObject.getString("product_type");
                index = jsonObject.getString("index");
                Intent intent = new Intent(getActivity(), ManageDqDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("index",  index);
                intent.putExtra("id", id);
                intent.putExtra("query_id", query_id);
                intent.putExtra("product_type", product_type);
                getActivity().startActivity(intent);
            } catch (JSONException e1) {
                // If even the fallback keys are missing, the tap only prints the trace and opens
                // nothing.
                e1.printStackTrace();
            }

        }
    }

    /**
     * @Description:  理财管理模块首页 顶部的广告活动入口
     */
    void getadv() {
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        // Posts the stored token to the sign-on index endpoint; the response decides both whether
        // the banner shows and where a tap on it leads.
        builder.content(gson.toJson(new AdvertisementRequesBean(SharedPreUtil.getToken(), "1")))
                .url("https://finance.example/appSignOn/index").post(new LaunchResultCallback<AdvertisementResponseBean>() {
            // Both failure callbacks are empty, so after an error the banner keeps its layout
            // default and the placeholder listener from onCreateViewLazy.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onErrorM(Request request) {

            }

            @Override
            public void onResponse(AdvertisementResponseBean response) {
                reStatus(response,getActivity());
                if(response.getStatus()==1){
                    // Financial status "0" means no banner: the image is hidden and no listener
                    // replaces the placeholder.
                    if ("0".equals(response.getData().getFinancial().getStatus())) {
                        img.setVisibility(View.GONE);
                    } else {
                        img.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(response.getData().getFinancial().getUrl(),img);
                        wap_url = response.getData().getFinancial().getAndroid().getAction();
                        json_url = response.getData().getFinancial().getAndroid().getJson();
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!ContinueClickUtils.isFastClick()){
                                    // Routing order: any action containing "https" opens
                                    // HelpActivity with flag "5"; otherwise a non-empty JSON
                                    // string goes to IZXAPP_startZTActivity, and only an empty one
                                    // uses the action as an intent action.
                                    if(wap_url.contains("https")){
                                        getActivity().startActivity(new Intent(getActivity(), HelpActivity.class)
                                                .putExtra("url",wap_url).putExtra("flag","5"));
                                    }else {
                                        if(json_url.length()>0){
                                            IZXAPP_startZTActivity(json_url);
                                        }else {
                                            IZXAPP_startActivity(wap_url);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 跳转区详情界面
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all four zone entries, and each launch is skipped when
            // ContinueClickUtils reports a fast repeat click.
            switch (v.getId()){
                case R.id.rl_manage_hq:  //活期区入口
                    if(!ContinueClickUtils.isFastClick()){
                        Tools.launchActivity(getActivity(), null, ManageHqActivity.class);
                    }
                    break;
                case R.id.rl_manage_dq:  //定期区入口
                    if(!ContinueClickUtils.isFastClick()){
                        Tools.launchActivity(getActivity(), null, ManageDqDetailsActivity.class);
                    }
                    break;
                case R.id.rl_manage_dt: //定投入口
                    if(!ContinueClickUtils.isFastClick()){
                        Tools.launchActivity(getActivity(), null, ManageZLActivity.class);
                    }
                    break;
                case R.id.rl_manage_zt:  // 专题入口
                    if(!ContinueClickUtils.isFastClick()){
                        Tools.launchActivity(getActivity(), null, ManageZTHomeActivity.class);
                    }
                    break;
            }
        }
    };

    /**
     * 初始化数据
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_manage);
        initTitle(R.string.manage_title);
        img = (ImageView) findViewById(R.id.img_thermal_thegain);
        // img is looked up before getadv runs because the response handler dereferences it.
        getadv();
        txthq = (RelativeLayout) findViewById(R.id.rl_manage_hq);
        txtdq = (RelativeLayout) findViewById(R.id.rl_manage_dq);
        txtzl = (RelativeLayout) findViewById(R.id.rl_manage_dt);
        txtzt = (RelativeLayout) findViewById(R.id.rl_manage_zt);
        txthq.setOnClickListener(click);
        txtdq.setOnClickListener(click);
        txtzl.setOnClickListener(click);
        txtzt.setOnClickListener(click);
        // The shared listener has no case for the banner id, so a tap does nothing until a
        // successful advertisement response installs its own listener.
        img.setOnClickListener(click);  //顶端显示广告

    }

    /**
     * Only defers to the base class; nothing reloads here, so the banner is fetched once per view
     * creation.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

}
