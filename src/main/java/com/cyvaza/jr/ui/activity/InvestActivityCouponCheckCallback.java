/*
 * Handles the HqInfo request. On a network error it shows the network-error toast for 1000 ms, and
 * a successful response changes nothing.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.HqInfo;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

class InvestActivityCouponCheckCallback extends LaunchResultCallback<HqInfo>
{
  final InvestActivity activity;

  InvestActivityCouponCheckCallback(InvestActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onErrorM(Request error)
  {
    CustomToast.showToast(activity.getApplicationContext(), R.string.error_access_network, 1000);
  }

  @Override
  public void onResponse(HqInfo info)
  {
  }
}
