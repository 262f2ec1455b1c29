package com.cyvaza.jr.ui.activity;

import android.view.View;

class MineZeroDetailActivity$MyOnClickListener implements View.OnClickListener {
      final MineZeroDetailActivity activity;

    public MineZeroDetailActivity$MyOnClickListener( MineZeroDetailActivity parent,int position) {
        activity = parent;
        
        index= 0;
        
        index = position;
    }

    private int index ;

    public void onClick(View view)
    {

         activity.viewPager.setCurrentItem(index);
    }
}
