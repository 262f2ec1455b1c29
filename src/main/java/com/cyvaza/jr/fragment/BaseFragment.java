/*
 * Base for the app's lazily created fragments: it gives subclasses one shared Gson instance for
 * building request bodies and two helpers that fill the title bar of the fragment's layout. Both
 * helpers cast getActivity() to BaseActivity, so the host activity must be one.
 */
package com.cyvaza.jr.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyvaza.jr.R;
import com.cyvaza.jr.ui.activity.BaseActivity;
import com.shizhefei.fragment.LazyFragment;

public  class BaseFragment extends LazyFragment {

    /**
     * Shared with subclasses, which use it to serialize their request beans into JSON bodies.
     */
    Gson gson = new Gson();

    /**
     * Sets the title from a string resource and hides the back button with GONE, so it takes no
     * space in the bar.
     */
    public void initTitle(int resId) {
        int StatusBarHeight = BaseActivity.getStatusBarHeight(((BaseActivity) getActivity()).getBaseContext());
        View RL = findViewById(R.id.rl_title);
        TextView txt = (TextView) findViewById(R.id.txt_title);
        txt.setText(resId);
        ImageButton imgBtn = (ImageButton) findViewById(R.id.btn_back);
        ImageView imgView=(ImageView)findViewById(R.id.iv_message);
        imgBtn.setVisibility(View.GONE);
    }

    /**
     * Works like the resource version, but uses INVISIBLE, so the hidden back button still holds
     * its place in the bar.
     */
    public void initTitle(String string) {
        int StatusBarHeight = BaseActivity.getStatusBarHeight(((BaseActivity) getActivity()).getBaseContext());
        View RL = findViewById(R.id.rl_title);
        TextView txt = (TextView) findViewById(R.id.txt_title);
        txt.setText(string);
        ImageButton imgBtn = (ImageButton) findViewById(R.id.btn_back);
        ImageView imgView=(ImageView)findViewById(R.id.iv_message);
        imgBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

}
