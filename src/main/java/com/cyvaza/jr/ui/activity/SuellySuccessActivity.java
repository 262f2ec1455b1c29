/*
 * Shows the result of a successful investment from strings passed in the starting Intent: product
 * name, amount and several times. onCreate reads the extras, binds the views, and sets the title
 * and back image. It then registers the activity as click handler for lookDetail and btn_back.
 * lookDetail opens MineHJLListActivity with FLAG_ACTIVITY_CLEAR_TOP and closes this screen;
 * btn_back closes it only when intype is 1 to 4.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.R;

public class SuellySuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "intype" extra, -1 when absent; the branches in onClick handle values 1 to 4.
     */
    private int intype; // 投资类型

    TextView name_suelly;
    TextView money_suelly;
    TextView now_time_suelly;
    TextView  invest_end_time_suelly,ftime_suelly,end_time_suelly,btn_back;
    private TextView textView10;
    TextView lookDetail;
    private ImageView imageView3;

    /**
     * 初始化控件
     */
    private void initView() {
        name_suelly = (TextView) findViewById(R.id.name_suelly);
        money_suelly = (TextView) findViewById(R.id.money_suelly);
        now_time_suelly = (TextView) findViewById(R.id.now_time_suelly);
        invest_end_time_suelly = (TextView) findViewById(R.id.invest_end_time_suelly);
        ftime_suelly = (TextView) findViewById(R.id.ftime_suelly);
        end_time_suelly = (TextView) findViewById(R.id.end_time_suelly);
        textView10 = (TextView) findViewById(R.id.textView10);
        lookDetail = (TextView) findViewById(R.id.lookDetail);
        btn_back = (TextView)findViewById(R.id.btn_back);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lookDetail:
                // CLEAR_TOP removes activities above an existing MineHJLListActivity in the task,
                // and finish also closes this one.
                startActivity(new Intent(getApplicationContext(),MineHJLListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.btn_back:
                // Every branch calls finish, while any other intype, including the default -1,
                // leaves the screen open.
                if (1 == intype) {
                    // 活期
                    finish();
                } else if (2 == intype) {
                    // 定期
                    finish();
                } else if (3 == intype) {
                    // 增利计划
                    finish();
                } else if (4 == intype) {
                    // 项目直投
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_title);
        String name = getIntent().getStringExtra("name");
        String money = getIntent().getStringExtra("money");
        String now_time = getIntent().getStringExtra("ntime");
        String ftime = getIntent().getStringExtra("ftime");
        String end_time = getIntent().getStringExtra("end_time");
        String invest_end_time = getIntent().getStringExtra("invest_end_time");

        getIntent().getStringExtra("product_name");

        intype = getIntent().getIntExtra("intype", -1);

        // initView must run before the setText calls below, which would otherwise hit null fields.
        initView();

        initTitle("投资成功");
        // The title-bar arrow goes through onBackPressed, unlike btn_back, so it works for any
        // intype.
        setLeftImg(R.drawable.arrow_white_left, new BackClickListener(SuellySuccessActivity.this));
        // A missing name extra shows as "投资null".
        name_suelly.setText("投资"+name);
        money_suelly.setText(money);
        now_time_suelly.setText(now_time);
        invest_end_time_suelly.setText(invest_end_time);
        ftime_suelly.setText(ftime);
        end_time_suelly.setText(end_time);
        lookDetail.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }
}
