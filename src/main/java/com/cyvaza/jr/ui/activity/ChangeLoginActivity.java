/*
 * Shows the change-login screen by inflating activity_change_login; nothing else is set up here.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;

import com.cyvaza.jr.R;

public class ChangeLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login);

    }
}
