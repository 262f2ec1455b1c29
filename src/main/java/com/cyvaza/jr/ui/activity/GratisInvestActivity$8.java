package com.cyvaza.jr.ui.activity;

import android.content.Intent;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.GratisResponseBean;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.AlertSureDialog;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;

class GratisInvestActivity$8 extends LaunchResultCallback<GratisResponseBean> {
    final GratisInvestActivity this$0;

    GratisInvestActivity$8(GratisInvestActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onErrorM(Request error) {
        super.onErrorM(error);
        this.this$0.count = 0;
    }

    @Override
    public void onResponse(GratisResponseBean bean) {
        reStatus(bean, this.this$0);
        if (bean.getStatus().intValue() == 1) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long now = System.currentTimeMillis();
            String interestStart = simpleDateFormat.format(Long.valueOf(86400000L + now)) + "开始计算利息";
            String viewHint = simpleDateFormat.format(Long.valueOf(now + 172800000L)) + "进入\"我的-"
                    + this.this$0.name + "\"页面查看";
            if ("0".equals(this.this$0.getIntent().getStringExtra("is_real"))) {
                String repaymentNote = bean.getData().getEnd_time() + "到期，本金返还账户余额";
            } else {
                String repaymentNote = bean.getData().getEnd_time() + "到期，本息返还账户余额";
            }
            this.this$0.startActivity(new Intent(this.this$0, GratisSuccessActivity.class).putExtra("name", this.this$0.good_name).putExtra("money", this.this$0.invest_money).putExtra("ntime", bean.getData().getBuy_time()).putExtra("ftime", this.this$0.profit_time).putExtra("intype", this.this$0.intype).putExtra("end_time", bean.getData().getEnd_time()).putExtra("invest_end_time", this.this$0.invest_end_time).putExtra("product_name", this.this$0.good_name).putExtra("is_real", this.this$0.getIntent().getStringExtra("is_real")).putExtra("cash_rate", this.this$0.cash_rate));
            this.this$0.finish();
        } else if ("余额不足".equals(bean.getDesc())) {
            new AlertDialog(this.this$0).builder().setMsg("余额不足，请先充值").setPositiveButton("去充值", new GratisInvestActivity$8$1(this)).setNegativeButton("取消", null).setCancelable(false).show();
            this.this$0.count = 0;
        } else if ("交易密码不正确".equals(bean.getDesc())) {
            this.this$0.et2.setText("");
            CustomToast.showToast(this.this$0.getApplicationContext(), "交易密码错误", 1000);
            this.this$0.count = 0;
        } else {
            new AlertSureDialog(this.this$0).builder().setMsg(bean.getDesc()).setPositiveButton("确定", new GratisInvestActivity$8$2(this)).show();
        }
    }
}
