/*
 * Message screen for when there are no new messages: it sets RESULT_OK as soon as it is created,
 * so the caller receives that result however the screen is closed, and its history entry opens
 * InfoListActivity.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvaza.jr.R;

/**
 * 没有新消息时的消息页，可查看历史消息
 */
public class NewNoMsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_no_msg);
        initTitle("消息");
        // “我的”页收到结果时保持已登录的显示
        setResult(RESULT_OK, new Intent());
        findViewById(R.id.no_msg_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewNoMsgActivity.this, InfoListActivity.class));
            }
        });
    }
}
