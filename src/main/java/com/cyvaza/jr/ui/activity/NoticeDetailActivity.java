/*
 * Shows one notice handed over from the list screen as a Serializable TData extra under "notice",
 * rendering its title, content and publish time through Html.fromHtml. The lifecycle overrides
 * only forward to the superclass.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cyvaza.http.response.bean.NoticeResponseBean.TData;
import com.cyvaza.jr.R;

public class NoticeDetailActivity extends BaseActivity {

    TextView notice_title;
    TextView notice_content;
    TextView notice_date;
    private TData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        initTitle("公告详情");
        // Requires the caller to set the "notice" extra; NoticeActivity's row click supplies it
        // with the tapped list item.
        data = (TData) getIntent().getSerializableExtra("notice");
        notice_title = (TextView) findViewById(R.id.notice_title);
        notice_content = (TextView) findViewById(R.id.notice_content);
        notice_date = (TextView) findViewById(R.id.notice_date);
        // Each field is parsed as HTML, so markup sent by the server is displayed as formatted
        // text.
        notice_title.setText(Html.fromHtml(data.getTitle()));
        notice_content.setText(Html.fromHtml(data.getContent()));
        notice_date.setText(Html.fromHtml(data.getPublish_time()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
