/*
 * Shows one message using the extras title, content, time and adv sent by InfoListActivity.
 * content is rendered as HTML, and tv1 is visible only when adv is "10". Touching rl_info hides
 * it.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.jr.R;

public class InfoListDetailActivity extends BaseActivity {
    RelativeLayout rl_info;

    private TextView et_title, et_time, et_content,tv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list_detail);
        initTitle("消息详情");

        et_title = (TextView) findViewById(R.id.et_title);
        et_time = (TextView) findViewById(R.id.et_time);
        et_content = (TextView) findViewById(R.id.et_content);
        tv1=(TextView)findViewById(R.id.tv1);
        rl_info = (RelativeLayout) findViewById(R.id.rl_info);
        // Returning false leaves the touch unconsumed, so it still reaches other handlers after
        // rl_info is hidden.
        rl_info.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rl_info.setVisibility(View.GONE);
                return false;
            }
        });
        if ("10".equals(getIntent().getStringExtra("adv"))) {
            tv1.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.GONE);
        }

        et_title.setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        // The content is parsed as HTML, so markup in the message body is rendered rather than
        // shown as text.
        et_content.setText(Html.fromHtml(content));
        et_time.setText(getIntent().getStringExtra("time"));
    }
}
