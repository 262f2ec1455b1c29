/*
 * Lets the user create or edit a delivery address: it builds a three-level province, city and area
 * picker from the local DataHelper database, fetches the streets for the chosen area from a
 * server, validates the form and posts it. Picker selections and the optional Address extra write
 * ids into the shared fields province, city, area, street and id, and saveAddress sends those
 * fields. The street picker needs id to be set first, either by the prefill or by a region
 * selection. One OptionsPopupWindow serves both pickers, so each opening replaces its data and its
 * select listener.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.SaveAddressRequesBean;
import com.cyvaza.http.request.bean.StreetRequesBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.http.response.bean.StreetResponseBean;
import com.cyvaza.http.response.bean.ZeroChinaCity;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DataHelper;
import com.cyvaza.jr.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class EditorActivity extends BaseActivity {

    String tx;
    /**
     * Whichever picker opened last owns this popup's data and listener.
     */
    OptionsPopupWindow pwOptions;
    /**
     * 地址信息请求集合
     */
    ArrayList<ZeroChinaCity> options1Items = new ArrayList<ZeroChinaCity>();
    /**
     * options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(j) holds the areas of that city, so the three levels stay
     * index-aligned.
     */
    ArrayList<ArrayList<ZeroChinaCity>> options2Items = new ArrayList<ArrayList<ZeroChinaCity>>();
    ArrayList<ArrayList<ArrayList<ZeroChinaCity>>> options3Items = new ArrayList<ArrayList<ArrayList<ZeroChinaCity>>>();

    /**
     * 获取数据结合
     */

    ArrayList<StreetResponseBean.TData.Data> datas;
    /**
     * Street entries from the last server reply; the street select listener reads them by index.
     */
    ArrayList<ZeroChinaCity> chinaCities = new ArrayList<>();
    ClearEditText editor_name, editor_mobile, editor_more;
    View linearLayout3, linearLayout4;
    TextView area_city, street_area;
    Address address;
    /**
     * Set to the chosen area id; getStreet runs only once it is non-empty.
     */
    String id;// id表示选择到的数据的id号码
    String streetid, provinceid, cityid, areaid;
    TimePopupWindow pwTime;
    /**
     * 保存省市区街道
     */
    String province, city, area, street;

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editor);
        ((TextView) findViewById(R.id.title_text)).setText("收货地址");

        // The title menu button acts as the save action.
        findViewById(R.id.titlelin).findViewById(R.id.title_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        cancel();

        area_city = (TextView) findViewById(R.id.area_city);
        street_area = (TextView) findViewById(R.id.street_area);
        linearLayout3 = findViewById(R.id.editor_layout3);
        linearLayout4 = findViewById(R.id.editor_layout4);
        editor_name = (ClearEditText) findViewById(R.id.editor_name);
        editor_mobile = (ClearEditText) findViewById(R.id.editor_mobile);
        editor_more = (ClearEditText) findViewById(R.id.editor_more);

        /**
         * 获取数据库的内容
         */
        final DataHelper dataHelper = new DataHelper(getApplicationContext());


        pwOptions = new OptionsPopupWindow(this);
        // 将地方拼接成三级类别
        List<ZeroChinaCity> provinces = dataHelper.getProvince();

        // A trailing 市 is dropped from province names, e.g. 北京市 becomes 北京; the two-character
        // check below relies on this trim.
        for (int i = 0; i < provinces.size(); i++) {
            if ("市".equals(provinces.get(i).getName().substring(provinces.get(i).getName().length() - 1, provinces.get(i).getName().length()))) {
                provinces.get(i).setName(provinces.get(i).getName().substring(0, provinces.get(i).getName().length() - 1));
                options1Items.add(provinces.get(i));
            } else {
                options1Items.add(provinces.get(i));
            }
        }
        // Provinces are read again so a second-level entry can reuse the province at the same
        // index.
        List<ZeroChinaCity> zeroChinaCities = dataHelper.getProvince();

        for (int i = 0; i < options1Items.size(); i++) {
            // A two-character name gets the province entry itself as its single city; any other
            // province has its cities queried with key i+1, so the province at index 0 is looked
            // up as 1, which ties the query to the order getProvince returns.
            if (options1Items.get(i).getName().length() == 2) {
                ArrayList<ZeroChinaCity> list = new ArrayList<>();
                list.add(zeroChinaCities.get(i));
                options2Items.add(list);
            } else {
                ArrayList<ZeroChinaCity> list = new ArrayList<>();

                List<ZeroChinaCity> cities = dataHelper.getCity("" + (i + 1));
                for (int j = 0; j < cities.size(); j++) {
                    list.add(cities.get(j));
                }
                options2Items.add(list);
            }
        }


        // For each city, its areas are looked up by city id, giving one area list per city at
        // matching indices.
        for (int i = 0; i < options2Items.size(); i++) {
            ArrayList<ArrayList<ZeroChinaCity>> list = new ArrayList<>();
            for (int j = 0; j < options2Items.get(i).size(); j++) {
                List<ZeroChinaCity> area = dataHelper.getArea(options2Items.get(i).get(j).getId());

                ArrayList<ZeroChinaCity> list2 = new ArrayList<>();
                for (int k = 0; k < area.size(); k++) {

                    list2.add(area.get(k));

                }
                list.add(list2);
            }
            options3Items.add(list);
        }

        // Edit-mode prefill; any exception here, such as a missing extra leaving address null,
        // stops the prefill silently and leaves the form blank.
        try {
            address = (Address) getIntent().getSerializableExtra("address");
            editor_name.setText(address.getName());
            editor_mobile.setText(address.getMobile());
            editor_more.setText(address.getAddress());
            area_city.setText(address.getProvince() + address.getCity() + address.getArea());
            street_area.setText(address.getStreet());
            street = address.getStreet_id();
            province = address.getProvince_id();
            city = address.getCity_id();
            area = address.getArea_id();

            // Walks the three levels for the stored area under the stored province and city; on a
            // match, id becomes the area id, so the street picker can open without a new region
            // selection.
            for (int i = 0; i < options1Items.size(); i++) {
                if (province.equals(options1Items.get(i).getId())) {
                    for (int j = 0; j < options2Items.get(i).size(); j++) {
                        if (city.equals(options2Items.get(i).get(j).getId())) {
                            for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                                if (area.equals(options3Items.get(i).get(j).get(k).getId())) {
                                    id = options3Items.get(i).get(j).get(k).getId();
                                    province = options1Items.get(i).getId();
                                    city = options2Items.get(i).get(j).getId();
                                    area = options3Items.get(i).get(j).get(k).getId();
                                }

                            }

                        }


                    }
                }
            }
        } catch (Exception e) {

        }
        // 市县区三级联动
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The region levels are loaded again on each opening because the street picker may
                // have replaced the popup's data.
                pwOptions.setPicker(options1Items, options2Items, options3Items, true);
                pwOptions.setLabels("", "",
                        "");
                // With an address, the rows matching the current ids are preselected; a new
                // address starts at the first entry of each level.
                if (address != null) {
                    for (int i = 0; i < options1Items.size(); i++) {
                        if (province.equals(options1Items.get(i).getId())) {
                            for (int j = 0; j < options2Items.get(i).size(); j++) {
                                if (city.equals(options2Items.get(i).get(j).getId())) {
                                    for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                                        if (area.equals(options3Items.get(i).get(j).get(k).getId())) {
                                            pwOptions.setSelectOptions(i, j, k);
                                            province = options1Items.get(i).getId();
                                            city = options2Items.get(i).get(j).getId();
                                            area = options3Items.get(i).get(j).get(k).getId();
                                            id = options3Items.get(i).get(j).get(k).getId();
                                        }

                                    }

                                }


                            }
                        }
                    }

                } else {
                    pwOptions.setSelectOptions(0, 0, 0);
                }


                // 点击确定调用设置地址
                pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The display text joins the three names without separators, and the
                        // street label is reset to 街道 so saveAddress rejects the form until a
                        // street in the new area is picked.
                        tx = options1Items.get(options1).getName()
                                + options2Items.get(options1).get(option2).getName()
                                + options3Items.get(options1).get(option2).get(options3).getName();
                        id = options3Items.get(options1).get(option2).get(options3).getId();
                        province = options1Items.get(options1).getId();
                        city = options2Items.get(options1).get(option2).getId();
                        area = options3Items.get(options1).get(option2).get(options3).getId();
                        area_city.setText(tx);
                        street_area.setText("街道");
                    }
                });
                pwOptions.showAtLocation(linearLayout3, Gravity.BOTTOM, 0, 0);


            }
        });
        //街道
        linearLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no area chosen yet, tapping the street row does nothing.
                if (id == null || id.length() <= 0) {

                } else {
                    getStreet(id);
                }


            }
        });


    }

    final void saveAddress() {
        // Checks run in this order and only the first failure is shown; the region and street
        // checks compare the labels against their placeholder texts.
        if ("".equals(editor_name.getText().toString().trim()))
            CustomToast.showToast(this, "收货人姓名不能为空", 1000);
        else if ("".equals(editor_mobile.getText().toString().trim()))
            CustomToast.showToast(this, "收货人手机不能为空", 1000);
        else if ("".equals(editor_more.getText().toString().trim()))
            CustomToast.showToast(this, "详细地址不能为空", 1000);
        else if (!editor_mobile.getText().toString().trim().matches("^1[3|4|5|7|8]\\d{9}$")) {
            CustomToast.showToast(this, "请填写正确的手机号", 1000);
        } else if ("省,市,区".equals(area_city.getText().toString().trim()))
            CustomToast.showToast(this, "请选择省市区", 1000);
        else if ("街道".equals(street_area.getText().toString().trim()))
            CustomToast.showToast(this, "请选择街道，如不清楚可选择“其他”", 1000);
        else {
            // Name, mobile and detail are sent as typed, untrimmed, while the region and street go
            // as the id fields set by the pickers or the prefill.
            new OkHttpRequest.Builder()
                    .content(gson.toJson(new SaveAddressRequesBean(SharedPreUtil.getToken(), editor_name.getText().toString(), editor_mobile.getText().toString()
                            , province, city, area, street, editor_more.getText().toString()))).url("https://api.lender.example/appSignOn/index")
                    .post(new LaunchResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onResponse(ResponseBaseBean obj) {
                            // Every reply goes through the inherited reStatus first; status 1
                            // means saved and closes the screen, any other status shows the
                            // server's desc.
                            reStatus(obj, EditorActivity.this);
                            if (obj.getStatus() == 1) {
                                finish();
                                CustomToast.showToast(EditorActivity.this, "保存成功", 1000);
                            } else {
                                CustomToast.showToast(EditorActivity.this, obj.getDesc(), 1000);
                            }

                        }
                    });
        }
    }

    /**
     * The back area opens a confirm dialog instead of leaving at once; confirming goes back and
     * then hides the soft keyboard using the tapped button's window token.
     */
    void cancel() {
        ((ImageButton) findViewById(R.id.title_back)).setBackgroundResource(R.drawable.go_back);
        findViewById(R.id.backlin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(EditorActivity.this)
                        .builder()
                        .setMsg("确认放弃已填写的内容")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditorActivity.this.onBackPressed();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }).setNegativeButton("取消", null)
                        .setCancelable(false).show();
            }
        });

    }

    /**
     * Fetches the streets for an area id, turns each into a ZeroChinaCity carrying only its id and
     * name, and shows them in the shared popup as a one-level picker.
     */
    public void getStreet(String id) {
        new OkHttpRequest.Builder()
                .content(gson.toJson(new StreetRequesBean(SharedPreUtil.getToken(), id))).url("https://api.lender.example/appSignOn/index")
                .post(new LaunchResultCallback<StreetResponseBean>() {
                    @Override
                    public void onResponse(StreetResponseBean obj) {

                        reStatus(obj, EditorActivity.this);
                        try {
                            datas = obj.getData()
                                    .getData();
                            // Cleared first so a new request does not append to the streets of an
                            // earlier area.
                            chinaCities.clear();
                            for (int i = 0; i < datas.size(); i++) {
                                chinaCities.add(new ZeroChinaCity(datas.get(i).getId(), "", datas.get(i).getName(), ""));

                            }
                            pwOptions.setPicker(chinaCities);


                            // In edit mode the row whose id equals the address's stored street id
                            // is preselected, not the current street field; otherwise the first
                            // street is selected.
                            if (address != null) {

                                for (int s = 0; s < chinaCities.size(); s++) {
                                    if (address.getStreet_id().equals(chinaCities.get(s).getId())) {
                                        pwOptions.setSelectOptions(s);
                                    }
                                }
                            } else {
                                pwOptions.setSelectOptions(0);
                            }

                            pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    //返回的分别是三个级别的选中位置
                                    street_area.setText(chinaCities
                                            .get(options1).getName());
                                    // street now holds the chosen street's id, replacing any
                                    // prefilled one.
                                    street = chinaCities.get(options1).getId();
                                }


                            });
                            // The popup is anchored to the region row's window and shown at the
                            // bottom, like the region picker.
                            pwOptions.showAtLocation(linearLayout3, Gravity.BOTTOM, 0, 0);
                        } catch (Exception e) {

                        }
                    }
                });

    }
}
