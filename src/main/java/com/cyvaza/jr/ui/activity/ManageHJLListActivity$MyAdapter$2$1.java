package com.cyvaza.jr.ui.activity;

class ManageHJLListActivity$MyAdapter$2$1
  implements BaseActivity.IAuthInves
{
  final ManageHJLListActivity$MyAdapter$2 clickListener;
  
  ManageHJLListActivity$MyAdapter$2$1(ManageHJLListActivity$MyAdapter$2 paramClickListener)
  {
    this.clickListener = paramClickListener;
  }
  
  @Override
  public void isSuccess()
  {
    this.clickListener.adapter.activity.queryYue(this.clickListener.adapter.mDatas.get(this.clickListener.position));
  }
}
