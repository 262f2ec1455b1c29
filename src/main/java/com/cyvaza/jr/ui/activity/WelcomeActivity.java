/*
 * Welcome screen that offers either to start authentication or to go straight to the home tab.
 * onCreate sets the layout and title and registers the activity itself as click listener for
 * button1 and txtlook. onClick starts the chosen activity and then finishes this one, so back does
 * not return here.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;

// 欢迎界面
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    Button btnauth;
    TextView txtlook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        initTitle(R.string.app_name);

        btnauth = (Button) findViewById(R.id.button1);
        txtlook = (TextView) findViewById(R.id.txtlook);
        btnauth.setOnClickListener(this);
        txtlook.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // welcome=1 marks that authentication began here; TradingPasswordActivity uses that
            // value to send back navigation to TabMainActivity.
            case R.id.button1:        //去认证
                startActivity(new Intent(this, AuthenticationActivity.class).putExtra("welcome", 1));
                finish();
                break;
            case R.id.button2:        //手机号注册
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.txtlook:   //进入首页
                // SINGLE_TOP reuses the home tab if it is already on top instead of stacking
                // another copy.
                startActivity(new Intent(this, TabMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;

            default:
                break;
        }
    }

}
