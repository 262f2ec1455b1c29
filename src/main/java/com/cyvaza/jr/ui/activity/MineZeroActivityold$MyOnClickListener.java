package com.cyvaza.jr.ui.activity;

import android.view.View;

class MineZeroActivityold$MyOnClickListener implements View.OnClickListener {
     final MineZeroActivityold activity;
    private int index ;
    public MineZeroActivityold$MyOnClickListener( MineZeroActivityold parent,int position) {

        activity = parent;
        index= 0;

        index = position;
    }

    public void onClick(View view)
    {

        activity.viewPager.setCurrentItem(index);
    }
}
