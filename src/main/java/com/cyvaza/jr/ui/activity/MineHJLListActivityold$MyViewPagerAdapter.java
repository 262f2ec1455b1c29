package com.cyvaza.jr.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MineHJLListActivityold$MyViewPagerAdapter
  extends PagerAdapter
{
  final MineHJLListActivityold activity;
  private List<View> mListViews;
  
  public MineHJLListActivityold$MyViewPagerAdapter(MineHJLListActivityold activityold,List listViews) {super();
    this.activity = activityold;
    this.mListViews = listViews;
  }
  
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)this.mListViews.get(position));
  }
  
  public int getCount()
  {
    return this.mListViews.size();
  }
  
  public Object instantiateItem(ViewGroup container, int position)
  {
    container.addView((View)this.mListViews.get(position), 0);
    return this.mListViews.get(position);
  }
  
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
