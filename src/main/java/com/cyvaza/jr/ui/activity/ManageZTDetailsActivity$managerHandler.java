package com.cyvaza.jr.ui.activity;

import android.os.Handler;
import android.os.Message;

public class ManageZTDetailsActivity$managerHandler extends Handler
{
  final ManageZTDetailsActivity activity;

  public ManageZTDetailsActivity$managerHandler(ManageZTDetailsActivity paramManageZTDetailsActivity)
  {
    super();
    this.activity = paramManageZTDetailsActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    System.out.print(paramMessage.what);
    this.activity.getImageDetil(paramMessage.what);
  }
}
