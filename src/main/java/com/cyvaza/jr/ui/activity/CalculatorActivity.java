/*
 * Computes simple interest from three text fields when the button is tapped: earnings = amount *
 * annual rate % * months / 12. The earnings and the principal-plus-earnings total are shown to two
 * decimals.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;

/**
 * 收益计算器：金额、年化收益率、期限（月）算出预期收益和本息合计
 */
public class CalculatorActivity extends BaseActivity {
    EditText amount, rate, months;
    TextView income, total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        initTitle("收益计算器");
        amount = (EditText) findViewById(R.id.calc_amount);
        rate = (EditText) findViewById(R.id.calc_rate);
        months = (EditText) findViewById(R.id.calc_months);
        income = (TextView) findViewById(R.id.calc_income);
        total = (TextView) findViewById(R.id.calc_total);
        findViewById(R.id.calc_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    compute();
                }
            }
        });
    }

    void compute() {
        double money, yearRate, term;
        try {
            money = Double.parseDouble(amount.getText().toString().trim());
            yearRate = Double.parseDouble(rate.getText().toString().trim());
            term = Double.parseDouble(months.getText().toString().trim());
        } catch (NumberFormatException e) {
            CustomToast.showToast(getApplicationContext(), "请填写投资金额、年化收益率和投资期限", 1000);
            return;
        }
        // Simple, non-compounding interest pro-rated by month, e.g. 10000 at 6 for 12 months gives
        // 10000 * 6 / 100 * 12 / 12 = 600.00, for a total of 10600.00.
        double earn = money * yearRate / 100 * term / 12;
        // String.format uses the default locale, so the decimal separator can differ by device.
        income.setText(String.format("%.2f元", earn));
        total.setText(String.format("%.2f元", money + earn));
    }
}
